/*
 * Builds the business detail screen's presenter and interactor, which depend on each other: the
 * presenter takes a provider of the interactor, and the interactor takes the presenter as its
 * listener. Because the presenter reaches the interactor only through that provider, the presenter
 * can be built without first building an interactor. All four bindings are @ActivityScope, so one
 * scoped component keeps a single instance of each.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.SDBusinessDetailInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailPresenter;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailView;
import za.co.immedia.alchemy.ui.services.listeners.SDBusinessDetailInteractorListener;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Wires the business detail screen. One presenter instance serves as the SDBusinessDetailPresenter
 * and as the interactor's listener; the view and the tracker are the ones the screen passes in.
 */
@dagger.Module
public class SDBusinessDetailModule {
    /**
     * Passed to the presenter only; the interactor never receives it.
     */
    private final AnalyticsTracker analyticsTracker;
    private final SDBusinessDetailView sdBusinessDetailView;

    public SDBusinessDetailModule(AnalyticsTracker analyticsTracker, SDBusinessDetailView sdBusinessDetailView) {
        this.analyticsTracker = analyticsTracker;
        this.sdBusinessDetailView = sdBusinessDetailView;
    }

    /**
     * The listener argument is the scoped presenter, so asking for the interactor first still
     * builds the presenter before the interactor.
     */
    @Provides
    @ActivityScope
    SDBusinessDetailInteractor provideSDBusinessDetailInteractor(SDBusinessDetailInteractorListener sdBusinessDetailInteractorListener,
                                                                 Provider<CompositeSubscription> compositeSubscriptionProvider, NetworkManager networkManager) {
        // The CompositeSubscription goes in as a provider, leaving the interactor to decide when
        // and how often to obtain one.
        return new SDBusinessDetailInteractorImpl(sdBusinessDetailInteractorListener, compositeSubscriptionProvider, networkManager);
    }

    @Provides
    @ActivityScope
    SDBusinessDetailPresenterImpl provideSDBusinessDetailPresenterImpl(Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider,
                                                                       SettingsHelper settingsHelper, ResourceHelper resourceHelper) {
        // The view and tracker are read from this module's fields, the only place they enter the
        // graph.
        return new SDBusinessDetailPresenterImpl(sdBusinessDetailView, analyticsTracker, sdBusinessDetailInteractorProvider, settingsHelper, resourceHelper);
    }

    @Provides
    @ActivityScope
    SDBusinessDetailInteractorListener provideSDBusinessDetailInteractorListener(SDBusinessDetailPresenterImpl sdBusinessDetailPresenterImpl) {
        // Returns the same object it receives; no wrapper is built.
        return sdBusinessDetailPresenterImpl;
    }

    @Provides
    @ActivityScope
    SDBusinessDetailPresenter provideSDBusinessDetailPresenter(SDBusinessDetailPresenterImpl sdBusinessDetailPresenterImpl) {
        return sdBusinessDetailPresenterImpl;
    }
}
