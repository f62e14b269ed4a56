package za.co.immedia.alchemy.ui.reports.interfaces

/** The presenter of the report detail screen. */
interface ReportDetailPresenter {
    fun fetchReport(reportId: String)

    fun onDestroy()
}
