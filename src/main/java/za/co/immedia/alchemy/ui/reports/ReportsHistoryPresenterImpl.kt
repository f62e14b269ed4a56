package za.co.immedia.alchemy.ui.reports

import javax.inject.Provider
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsHistoryPresenter
import za.co.immedia.alchemy.ui.reports.interfaces.ReportHistoryView

/**
 * Holds what AlchemyGloballabsModule gives it. GlobalLabs reports are off for this tenant, so it
 * has no calls yet.
 */
class ReportsHistoryPresenterImpl(
    val view: ReportHistoryView,
    val globalLabsInteractorProvider: Provider<GlobalLabsInteractor>,
    val userAccountInteractor: UserAccountInteractor
) : ReportsHistoryPresenter
