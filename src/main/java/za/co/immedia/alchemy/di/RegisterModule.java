/*
 * Declares how the registration screen's objects are made: a view held by the module, and new
 * presenter, interactor and adapter instances built from bindings the component supplies. The
 * presenter combines the register and device interactors made here with a UserAccountInteractor, a
 * DeviceCreateRequest and a Context, none of which this module provides.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.RegisterInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.RegisterInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.register.RegisterPresenterImpl;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterView;

/**
 * Supplies the registration screen's view, presenter, interactors and profile-field adapter. The
 * no-argument form (DaggerRegisterComponent's default) holds no view.
 */
@dagger.Module
public class RegisterModule {
    /**
     * Stays null when the no-argument constructor is used; nothing in this class sets it
     * afterwards.
     */
    private RegisterView mRegisterView;

    public RegisterModule() {
    }

    public RegisterModule(RegisterView registerView) {
        mRegisterView = registerView;
    }

    @Provides
    RegisterView providesRegisterView() {
        // Returns the stored view as is; through its factory's null check, a null here becomes a
        // NullPointerException when the view or presenter is injected.
        return mRegisterView;
    }

    /**
     * No scope annotation here, so each injection of RegisterPresenter builds a fresh instance and
     * pulls its unscoped dependencies again.
     */
    @Provides
    RegisterPresenter providesRegisterPresenter(RegisterInteractor registerInteractor,
                                                UserAccountInteractor userAccountInteractor,
                                                RegisterView registerView,
                                                DeviceCreateRequest deviceCreateRequest, Context context,
                                                DeviceInteractor deviceInteractor) {
        return new RegisterPresenterImpl(registerInteractor, userAccountInteractor, registerView,
                deviceCreateRequest, context, deviceInteractor);
    }

    @Provides
    RegisterInteractor providesRegisterInteractor(NetworkManager networkManager) {
        return new RegisterInteractorImpl(networkManager);
    }

    /**
     * The CompositeSubscription comes from the component, so whether several interactors share one
     * depends on how that binding is scoped.
     */
    @Provides
    DeviceInteractor providesDeviceInteractor(CompositeSubscription compositeSubscription,
                                              NetworkManager networkManager) {
        return new DeviceInteractorImpl(compositeSubscription, networkManager);
    }

    /**
     * Takes no inputs and returns a new adapter on every call.
     */
    @Provides
    ProfileAdapter providesProfileAdapter() {
        return new ProfileAdapter();
    }
}
