package za.co.immedia.alchemy.ui.reports.interfaces

/** The presenter of the report detail screen (GlobalLabs reports, off for this tenant); it has no calls yet. */
interface ReportDetailPresenter
