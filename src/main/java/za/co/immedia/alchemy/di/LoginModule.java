/*
 * providesLoginPresenter builds a LoginPresenterImpl from a view, a LoginInteractor, a
 * UserAccountInteractor, a tracker, a Context and a DeviceInteractor. The two interactor methods
 * here create those interactors from network managers, a CompositeSubscription and settings. The
 * view and context fields are filled only by the two-argument constructor. Every provides method
 * except providesLoginView returns a new object per call.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.LoginInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.LoginPresenterImpl;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Supplies the login screens' view, presenter and interactors. The no-argument form (LoginActivity)
 * holds no view, so it serves only injections that ask for no LoginView.
 */
@dagger.Module
public class LoginModule {
    private LoginView mLoginView;
    /**
     * Optional override for the presenter's Context. When it is null, the Context bound in the
     * graph is used instead.
     */
    private Context mContext;

    public LoginModule() {
    }

    public LoginModule(LoginView loginView, Context context) {
        mLoginView = loginView;
        mContext = context;
    }

    @Provides
    LoginView providesLoginView() {
        // Returns null for a module built with the no-argument constructor.
        return mLoginView;
    }

    @Provides
    LoginPresenter providesLoginPresenter(LoginView loginView, LoginInteractor loginInteractor,
                                          UserAccountInteractor userAccountInteractor,
                                          AnalyticsTracker analyticsTracker, Context context,
                                          DeviceInteractor deviceInteractor) {
        // The constructor's Context wins over the injected one. With new LoginModule(view, ctx),
        // ctx is passed even though a Context is still resolved from the graph. With the
        // no-argument module, mContext is null and the graph's Context is used.
        return new LoginPresenterImpl(loginView, loginInteractor, userAccountInteractor, analyticsTracker,
                mContext != null ? mContext : context, deviceInteractor);
    }

    @Provides
    LoginInteractor providesLoginInteractor(NetworkManager networkManager,
                                            GlobalLabsNetworkManager globalLabsNetworkManager,
                                            CompositeSubscription compositeSubscription,
                                            FirebaseNetworkManager firebaseNetworkManager,
                                            SettingsHelper settingsHelper) {
        // The argument order differs from this method's parameter list: the CompositeSubscription
        // goes first, then the three network managers, then settings.
        return new LoginInteractorImpl(compositeSubscription, networkManager, globalLabsNetworkManager,
                firebaseNetworkManager, settingsHelper);
    }

    @Provides
    DeviceInteractor providesDeviceInteractor(CompositeSubscription compositeSubscription,
                                              NetworkManager networkManager) {
        // Same construction as HomeModule.providesDeviceInteractor, so both modules give a
        // DeviceInteractorImpl built the same way from the same two bindings.
        return new DeviceInteractorImpl(compositeSubscription, networkManager);
    }
}
