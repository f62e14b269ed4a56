/*
 * Holds a profile view fixed at construction and builds the presenter, two interactors and adapter
 * on demand. The presenter method receives the view, profile interactor, device interactor and
 * user-account interactor as graph parameters; the first three can come from this module, while no
 * UserAccountInteractor binding is declared here. Each method apart from providesView returns a
 * new object per call.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.ProfileInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.settings.ProfilePresenterImpl;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;

/**
 * Supplies the profile screen's view, presenter, interactors and profile-field adapter.
 */
@dagger.Module
public class ProfileModule {
    private final ProfileView mProfileView;

    public ProfileModule(ProfileView profileView) {
        mProfileView = profileView;
    }

    @Provides
    ProfileView providesView() {
        // Same view instance on every call; a null view is only caught when the graph requests it.
        return mProfileView;
    }

    @Provides
    ProfilePresenter providesProfilePresenter(ProfileView profileView, ProfileInteractor profileInteractor,
                                              DeviceInteractor deviceInteractor,
                                              UserAccountInteractor userAccountInteractor) {
        return new ProfilePresenterImpl(profileView, profileInteractor, deviceInteractor, userAccountInteractor);
    }

    @Provides
    ProfileInteractor providesProfileInteractor(CompositeSubscription compositeSubscription, NetworkManager networkManager) {
        return new ProfileInteractorImpl(compositeSubscription, networkManager);
    }

    /**
     * Identical to OtpModule.providesDeviceInteractor, so the two modules cannot be installed in
     * the same component without a duplicate DeviceInteractor binding.
     */
    @Provides
    DeviceInteractor providesDeviceInteractor(CompositeSubscription compositeSubscription, NetworkManager networkManager) {
        return new DeviceInteractorImpl(compositeSubscription, networkManager);
    }

    @Provides
    ProfileAdapter providesProfileAdapter() {
        return new ProfileAdapter();
    }
}
