/*
 * Wires the support screen for Dagger. The view passed to the constructor and an interactor built
 * over NetworkManager combine with a CompositeSubscription into the presenter. The
 * SupportPresenter binding forwards the @ActivityScope instance from provideDialboardPresenter, so
 * within one scoped component every request for either presenter type gets the same object.
 */
package za.co.immedia.alchemy.di

import dagger.Module
import dagger.Provides
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.di.annotations.ActivityScope
import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor
import za.co.immedia.alchemy.interactors.interfaces.SupportInteractorImpl
import za.co.immedia.alchemy.network.NetworkManager
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter
import za.co.immedia.alchemy.ui.support.interfaces.SupportView
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl

@Module
class SupportModule(private val supportView: SupportView) {

    @Provides
    internal fun providesSupportView(): SupportView {
        return supportView
    }

    @Provides
    internal fun providesSupportInteractor(networkManager: NetworkManager): SupportInteractor {
        return SupportInteractorImpl(networkManager)
    }

    @Provides
    internal fun providesSupportPresenter(supportPresenter: SupportPresenterImpl): SupportPresenter {
        return supportPresenter
    }

    @Provides
    @ActivityScope
    internal fun provideDialboardPresenter(
        supportView: SupportView,
        supportInteractor: SupportInteractor,
        compositeSubscription: CompositeSubscription
    ): SupportPresenterImpl {
        return SupportPresenterImpl(supportView, supportInteractor, compositeSubscription)
    }
}
