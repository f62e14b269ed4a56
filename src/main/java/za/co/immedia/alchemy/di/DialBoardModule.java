/*
 * Supplies the dial-board screen's dependencies, together with those of a panic-button view hosted
 * on the same screen. The two views come in through the constructor and are returned as bindings.
 * The dial-board presenter is built once as the concrete DialBoardPresenterImpl under
 * @ActivityScope. The interface binding then simply returns that instance, so both types resolve
 * to the same object. The network manager, user-account and panic-button interactors, the
 * CompositeSubscription and the AnalyticsTracker have to be bound by another module of the
 * component.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.DialBoardInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardView;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

@dagger.Module
public class DialBoardModule {
    private DialBoardView dialBoardView;
    private PanicButtonView mPanicButtonView;

    public DialBoardModule(DialBoardView dialBoardView, PanicButtonView mPanicButtonView) {
        this.dialBoardView = dialBoardView;
        this.mPanicButtonView = mPanicButtonView;
    }

    @Provides
    DialBoardView providesDialBoardView() {
        return dialBoardView;
    }

    /**
     * Unscoped: each request creates a new DialBoardInteractorImpl.
     */
    @Provides
    DialBoardInteractor providesDialBoardInteractor(NetworkManager networkManager) {
        return new DialBoardInteractorImpl(networkManager);
    }

    /**
     * Binds the concrete type, so that providesDialBoardPresenter can expose this scoped instance
     * under the interface.
     */
    @Provides
    @ActivityScope
    DialBoardPresenterImpl provideDialBoardPresenter(DialBoardView dialBoardView, DialBoardInteractor dialBoardInteractor, UserAccountInteractor userAccountInteractor) {
        return new DialBoardPresenterImpl(dialBoardView, dialBoardInteractor,userAccountInteractor);
    }

    @Provides
    PanicButtonView providesPanicAlert() {
        return mPanicButtonView;
    }

    /**
     * Takes the view from the module field rather than from a parameter, and builds a new
     * presenter on each request because it has no scope annotation.
     */
    @Provides
    PanicButtonPresenter providesPanicButtonPresenter(PanicButtonInteractor panicButtonInteractor, UserAccountInteractor
            userAccountInteractor, CompositeSubscription compositeSubscription, AnalyticsTracker mAnalyticsTracker) {
        return new PanicButtonPresenterImpl(mPanicButtonView, panicButtonInteractor, userAccountInteractor, compositeSubscription, mAnalyticsTracker);
    }

    @Provides
    DialBoardPresenter providesDialBoardPresenter(DialBoardPresenterImpl dialBoardPresenter){
        return dialBoardPresenter;
    }
}
