/*
 * Assembles an OtpPresenter by pulling the view, the OTP, user-account and device interactors and
 * the analytics tracker from their providers, then calling OtpModule.providesOtpPresenter, which
 * also passes in the module's stored Context. Constructing the factory fetches nothing; the
 * providers are only read inside get(). Each get() yields whatever the module method builds, here
 * a new OtpPresenterImpl.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.OtpView;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Supplies OtpPresenter by calling the module on every get().
 */
public final class OtpModule_ProvidesOtpPresenterFactory implements Factory<OtpPresenter> {
  /**
   * The module supplies both the provide method and the Context the presenter receives.
   */
  private final OtpModule module;

  private final Provider<OtpView> otpViewProvider;

  private final Provider<OtpInteractor> otpInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public OtpModule_ProvidesOtpPresenterFactory(OtpModule module, Provider<OtpView> otpViewProvider, Provider<OtpInteractor> otpInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.otpViewProvider = otpViewProvider;
    this.otpInteractorProvider = otpInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public OtpPresenter get() {
    // Five provider calls run left to right before the module is reached; a failure in any of them
    // throws before a presenter exists.
    return providesOtpPresenter(module, otpViewProvider.get(), otpInteractorProvider.get(), userAccountInteractorProvider.get(), deviceInteractorProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order; no provider is called here.
   */
  public static OtpModule_ProvidesOtpPresenterFactory create(OtpModule module, Provider<OtpView> otpViewProvider, Provider<OtpInteractor> otpInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new OtpModule_ProvidesOtpPresenterFactory(module, otpViewProvider, otpInteractorProvider, userAccountInteractorProvider, deviceInteractorProvider, analyticsTrackerProvider);
  }

  /** Proxies {@link OtpModule#providesOtpPresenter(OtpView, OtpInteractor, UserAccountInteractor, DeviceInteractor, AnalyticsTracker)}. */
  public static OtpPresenter providesOtpPresenter(OtpModule instance, OtpView otpView, OtpInteractor otpInteractor, UserAccountInteractor userAccountInteractor, DeviceInteractor deviceInteractor, AnalyticsTracker analyticsTracker) {
    // Rejects a null presenter from the module with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesOtpPresenter(otpView, otpInteractor, userAccountInteractor, deviceInteractor, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
