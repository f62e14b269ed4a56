/*
 * Drives the report detail screen. fetchReport turns progress on and asks the interactor for the
 * report. On either outcome it turns progress off before passing the report or the error to the
 * view. onDestroy cancels the interactor's work.
 */
package za.co.immedia.alchemy.ui.reports

import javax.inject.Provider
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailView

/** Loads one report, with its departments and tests, into the detail screen. */
class ReportDetailPresenterImpl(
    val view: ReportDetailView,
    val globalLabsInteractorProvider: Provider<GlobalLabsInteractor>,
    val userAccountInteractor: UserAccountInteractor
) : ReportDetailPresenter {

    /**
     * Drawn from the provider on first use, so the interactor is created only when a fetch or a
     * cancel first needs it.
     */
    private val interactor: GlobalLabsInteractor by lazy { globalLabsInteractorProvider.get() }

    override fun fetchReport(reportId: String) {
        view.showProgress(true)
        interactor.fetchReport(reportId, { report ->
            view.showProgress(false)
            view.showReport(report)
        }, { throwable ->
            view.showProgress(false)
            view.showError(throwable)
        })
    }

    override fun onDestroy() {
        interactor.cancel()
    }
}
