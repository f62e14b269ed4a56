package za.co.immedia.alchemy.ui.reports.interfaces

/** The view of a patient's report history screen (GlobalLabs reports, off for this tenant); it has no calls yet. */
interface ReportHistoryView
