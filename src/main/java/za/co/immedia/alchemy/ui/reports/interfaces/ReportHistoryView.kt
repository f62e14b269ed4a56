package za.co.immedia.alchemy.ui.reports.interfaces

import za.co.immedia.alchemy.models.reports.GlobalLabsReport

/** The view of a patient's report history screen. */
interface ReportHistoryView {
    fun showProgress(show: Boolean)

    fun showPatientReports(reports: List<GlobalLabsReport>)

    fun showEmptyView()

    fun showError(throwable: Throwable)
}
