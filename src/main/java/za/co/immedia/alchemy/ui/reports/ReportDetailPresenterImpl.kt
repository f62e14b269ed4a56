package za.co.immedia.alchemy.ui.reports

import javax.inject.Provider
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailView

/**
 * Holds what AlchemyGloballabsModule gives it. GlobalLabs reports are off for this tenant, so it
 * has no calls yet.
 */
class ReportDetailPresenterImpl(
    val view: ReportDetailView,
    val globalLabsInteractorProvider: Provider<GlobalLabsInteractor>,
    val userAccountInteractor: UserAccountInteractor
) : ReportDetailPresenter
