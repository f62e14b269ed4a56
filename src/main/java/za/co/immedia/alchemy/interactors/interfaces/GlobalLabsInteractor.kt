package za.co.immedia.alchemy.interactors.interfaces

/** GlobalLabs reports work for the presenters (off for this tenant); it has no calls yet. */
interface GlobalLabsInteractor
