package za.co.immedia.alchemy.ui.reports.interfaces

/** The presenter of the reports list (GlobalLabs reports, off for this tenant); it has no calls yet. */
interface ReportsPresenter
