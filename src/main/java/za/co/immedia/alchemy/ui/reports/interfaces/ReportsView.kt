package za.co.immedia.alchemy.ui.reports.interfaces

/** The view of the reports list screen (GlobalLabs reports, off for this tenant); it has no calls yet. */
interface ReportsView
