package za.co.immedia.alchemy.ui.reports.interfaces

/** The presenter of the reports list. */
interface ReportsPresenter {
    fun fetchReports()

    fun onDestroy()
}
