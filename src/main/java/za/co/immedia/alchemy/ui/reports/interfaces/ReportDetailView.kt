package za.co.immedia.alchemy.ui.reports.interfaces

import za.co.immedia.alchemy.models.reports.GlobalLabsReport

/** The view of the report detail screen. */
interface ReportDetailView {
    fun showProgress(show: Boolean)

    fun showReport(report: GlobalLabsReport)

    fun showError(throwable: Throwable)
}
