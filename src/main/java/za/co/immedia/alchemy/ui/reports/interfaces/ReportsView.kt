package za.co.immedia.alchemy.ui.reports.interfaces

import za.co.immedia.alchemy.models.reports.GlobalLabsReport

/** The view of the reports list screen. */
interface ReportsView {
    fun showProgress(show: Boolean)

    fun showReports(reports: List<GlobalLabsReport>)

    /** The user has no reports. */
    fun showEmptyView()

    /** The user is signed out: the list asks them to sign in. */
    fun showSignIn()

    fun showError(throwable: Throwable)
}
