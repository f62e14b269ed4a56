/*
 * Wraps LoginModule's login-presenter method as a Dagger Factory. It stores the module and six
 * providers: view, login interactor, user-account interactor, AnalyticsTracker, Context and device
 * interactor. Each get resolves all six in that order and passes them through a static proxy to
 * LoginModule.providesLoginPresenter. The proxy throws a NullPointerException if that returns
 * null. Unlike the delete-account presenter, the Context here comes from the graph through a
 * provider, not from a module field.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class LoginModule_ProvidesLoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  /**
   * Resolved on every get, and its value is passed to the module's logInView parameter.
   */
  private final Provider<LoginView> logInViewProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Resolved from the graph on each get, so the component must bind Context.
   */
  private final Provider<Context> contextProvider;

  /**
   * Resolved last, after Context, which matches the module method's final parameter.
   */
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  public LoginModule_ProvidesLoginPresenterFactory(
      LoginModule module,
      Provider<LoginView> logInViewProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> contextProvider,
      Provider<DeviceInteractor> deviceInteractorProvider) {
    this.module = module;
    this.logInViewProvider = logInViewProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contextProvider = contextProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  /**
   * Each get invokes all six providers once, so any unscoped dependency is rebuilt for each
   * presenter.
   */
  @Override
  public LoginPresenter get() {
    return providesLoginPresenter(
        module,
        logInViewProvider.get(),
        loginInteractorProvider.get(),
        userAccountInteractorProvider.get(),
        analyticsTrackerProvider.get(),
        contextProvider.get(),
        deviceInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the module and six providers in field order.
   */
  public static LoginModule_ProvidesLoginPresenterFactory create(
      LoginModule module,
      Provider<LoginView> logInViewProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> contextProvider,
      Provider<DeviceInteractor> deviceInteractorProvider) {
    return new LoginModule_ProvidesLoginPresenterFactory(
        module,
        logInViewProvider,
        loginInteractorProvider,
        userAccountInteractorProvider,
        analyticsTrackerProvider,
        contextProvider,
        deviceInteractorProvider);
  }

  /** Proxies {@link LoginModule#providesLoginPresenter(LoginView, LoginInteractor, UserAccountInteractor, AnalyticsTracker, Context, DeviceInteractor)}. */
  public static LoginPresenter providesLoginPresenter(
      LoginModule instance,
      LoginView logInView,
      LoginInteractor loginInteractor,
      UserAccountInteractor userAccountInteractor,
      AnalyticsTracker AnalyticsTracker,
      Context context,
      DeviceInteractor deviceInteractor) {
    // A null presenter fails here with a NullPointerException and the message below, rather than
    // at the injection site.
    return Preconditions.checkNotNull(
        instance.providesLoginPresenter(
            logInView,
            loginInteractor,
            userAccountInteractor,
            AnalyticsTracker,
            context,
            deviceInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
