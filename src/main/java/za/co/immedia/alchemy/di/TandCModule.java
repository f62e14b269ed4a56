/*
 * Builds the terms-and-conditions check: the presenter joins the view held by this module, an
 * interactor made here from a NetworkManager, and a UserAccountInteractor taken from the
 * component.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCInteractor;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCInteractorImpl;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCPresenter;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCPresenterImpl;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCView;

/**
 * Supplies the chat screen's updated-terms check: its view, interactor and presenter.
 */
@dagger.Module
public class TandCModule {
    /**
     * Final and set only by the constructor, so the view cannot be swapped once the module exists;
     * a null passed in is kept as null.
     */
    private final TandCView mTandCView;

    public TandCModule(TandCView tandCView) {
        mTandCView = tandCView;
    }

    @Provides
    TandCView providesTandCView() {
        return mTandCView;
    }

    /**
     * Unscoped, so each presenter built through this module gets its own interactor.
     */
    @Provides
    TandCInteractor providesTandCInteractor(NetworkManager networkManager) {
        return new TandCInteractorImpl(networkManager);
    }

    @Provides
    TandCPresenter providesTandCPresenter(TandCView tandCView, TandCInteractor tandCInteractor, UserAccountInteractor userAccountInteractor) {
        return new TandCPresenterImpl(tandCView, tandCInteractor, userAccountInteractor);
    }
}
