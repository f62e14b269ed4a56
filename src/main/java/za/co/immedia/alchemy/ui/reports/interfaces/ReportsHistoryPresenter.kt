package za.co.immedia.alchemy.ui.reports.interfaces

/** The presenter of a patient's report history (GlobalLabs reports, off for this tenant); it has no calls yet. */
interface ReportsHistoryPresenter
