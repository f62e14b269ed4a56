/*
 * Sets a BasePopupWindow's analytics tracker from a single provider: injectMembers reads it and
 * passes the value to the static setter, which callers may also use alone.
 */
package za.co.immedia.alchemy.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Dagger members injector for BasePopupWindow: writes each injected field directly.
 */
public final class BasePopupWindow_MembersInjector implements MembersInjector<BasePopupWindow> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public BasePopupWindow_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<BasePopupWindow> create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new BasePopupWindow_MembersInjector(analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(BasePopupWindow instance) {
    // Read on each call, so a popup injected twice ends up with the provider's latest value.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAnalyticsTracker(BasePopupWindow instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
