/*
 * Fetches one patient's reports for the history view, with showProgress(true) before the call and
 * showProgress(false) on either outcome. An empty result goes to showEmptyView and any other to
 * showPatientReports, so the view never receives an empty list. Failures go to showError.
 * onDestroy cancels the interactor.
 */
package za.co.immedia.alchemy.ui.reports

import javax.inject.Provider
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsHistoryPresenter
import za.co.immedia.alchemy.ui.reports.interfaces.ReportHistoryView

/** Loads one patient's reports into the history screen. */
class ReportsHistoryPresenterImpl(
    val view: ReportHistoryView,
    val globalLabsInteractorProvider: Provider<GlobalLabsInteractor>,
    val userAccountInteractor: UserAccountInteractor
) : ReportsHistoryPresenter {

    /**
     * Drawn from the provider on first use, so the interactor is created only when a fetch or a
     * cancel first needs it.
     */
    private val interactor: GlobalLabsInteractor by lazy { globalLabsInteractorProvider.get() }

    override fun fetchPatientReports(patientId: String) {
        view.showProgress(true)
        interactor.fetchPatientReports(patientId, { reports ->
            view.showProgress(false)
            if (reports.isEmpty()) view.showEmptyView() else view.showPatientReports(reports)
        }, { throwable ->
            view.showProgress(false)
            view.showError(throwable)
        })
    }

    override fun onDestroy() {
        interactor.cancel()
    }
}
