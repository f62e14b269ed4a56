/*
 * Keeps the HomeView given at construction and, on each request, builds a new HomeInteractorImpl,
 * DeviceInteractorImpl or HomePresenterImpl from dependencies resolved in the graph. The presenter
 * needs a SettingsHelper and a UserAccountInteractor that this module does not provide.
 * NetworkManager and CompositeSubscription also come from outside, so the component must bind all
 * four.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.HomeInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.home.HomePresenterImpl;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.ui.home.interfaces.HomeView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@dagger.Module
public class HomeModule {
    /**
     * Returned as-is by providesHomeView. The constructor does not check it, so a null view only
     * fails when HomeView is injected through its factory's null check.
     */
    private final HomeView mHomeView;

    public HomeModule(HomeView homeView) {
        mHomeView = homeView;
    }

    @Provides
    HomeView providesHomeView() {
        return mHomeView;
    }

    @Provides
    HomeInteractor providesHomeInteractor(NetworkManager networkManager) {
        return new HomeInteractorImpl(networkManager);
    }

    /**
     * Receives the CompositeSubscription from the graph rather than creating one, so interactors
     * built here share it only if that binding returns the same object.
     */
    @Provides
    DeviceInteractor providesDeviceInteractor(CompositeSubscription compositeSubscription, NetworkManager networkManager) {
        return new DeviceInteractorImpl(compositeSubscription, networkManager);
    }

    /**
     * The view comes through the HomeView binding rather than the field directly, so a component
     * override of HomeView would reach the presenter.
     */
    @Provides
    HomePresenter providesHomePresenter(HomeView homeView, SettingsHelper settingsHelper, HomeInteractor homeInteractor,
                                        DeviceInteractor deviceInteractor, UserAccountInteractor userAccountInteractor) {
        return new HomePresenterImpl(homeView, settingsHelper, homeInteractor, deviceInteractor, userAccountInteractor);
    }
}
