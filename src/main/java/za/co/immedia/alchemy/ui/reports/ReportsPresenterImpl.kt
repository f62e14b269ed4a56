/*
 * Decides what the reports list shows. Each fetchReports call first checks sign-in. If the user is
 * signed out, it stops progress and shows the sign-in panel without touching the interactor.
 * Otherwise it fetches, stops progress on either outcome, and sends an empty list to showEmptyView
 * and any other to showReports.
 */
package za.co.immedia.alchemy.ui.reports

import javax.inject.Provider
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsPresenter
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsView

/**
 * Loads the signed-in user's reports into the list; a signed-out user is asked to sign in and
 * nothing is fetched.
 */
class ReportsPresenterImpl(
    val view: ReportsView,
    val globalLabsInteractorProvider: Provider<GlobalLabsInteractor>,
    val userAccountInteractor: UserAccountInteractor
) : ReportsPresenter {

    private val interactor: GlobalLabsInteractor by lazy { globalLabsInteractorProvider.get() }

    override fun fetchReports() {
        if (!userAccountInteractor.isUserSignedIn) {
            // Progress is stopped here too, since a pull may have started the spinner before this
            // early return.
            view.showProgress(false)
            view.showSignIn()
            return
        }
        view.showProgress(true)
        interactor.fetchReports({ reports ->
            view.showProgress(false)
            if (reports.isEmpty()) view.showEmptyView() else view.showReports(reports)
        }, { throwable ->
            view.showProgress(false)
            view.showError(throwable)
        })
    }

    override fun onDestroy() {
        interactor.cancel()
    }
}
