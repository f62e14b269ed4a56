/*
 * Holds a view and an Android Context fixed at construction and builds the OTP screen's presenter
 * and interactors from graph dependencies. The presenter method receives the OtpView as a graph
 * parameter, which this module's own providesOtpView can satisfy, and takes the Context from the
 * stored field. The presenter and both interactor methods return a fresh object on each call.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.OtpInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.register.OtpPresenterImpl;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.OtpView;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Supplies the OTP screen's view, presenter and interactors.
 */
@dagger.Module
public class OtpModule {
    private final OtpView mOtpView;
    /**
     * The Context is not a graph binding; it reaches the presenter only through this field.
     */
    private final Context mContext;

    public OtpModule(OtpView otpView, Context context) {
        mOtpView = otpView;
        mContext = context;
    }

    @Provides
    OtpView providesOtpView() {
        // Returns the same instance on every call; a module built with a null view makes the
        // generated factory throw when an OtpView is requested.
        return mOtpView;
    }

    @Provides
    OtpPresenter providesOtpPresenter(OtpView otpView, OtpInteractor otpInteractor,
                                      UserAccountInteractor userAccountInteractor,
                                      DeviceInteractor deviceInteractor, AnalyticsTracker analyticsTracker) {
        return new OtpPresenterImpl(otpView, otpInteractor, userAccountInteractor, deviceInteractor,
                analyticsTracker, mContext);
    }

    @Provides
    OtpInteractor providesOtpInteractor(NetworkManager networkManager,
                                        GlobalLabsNetworkManager globalLabsNetworkManager,
                                        FirebaseNetworkManager firebaseNetworkManager) {
        return new OtpInteractorImpl(networkManager, globalLabsNetworkManager, firebaseNetworkManager);
    }

    /**
     * ProfileModule declares an identical DeviceInteractor binding, so installing both modules in
     * one component would give a duplicate binding.
     */
    @Provides
    DeviceInteractor providesDeviceInteractor(CompositeSubscription compositeSubscription,
                                              NetworkManager networkManager) {
        return new DeviceInteractorImpl(compositeSubscription, networkManager);
    }
}
