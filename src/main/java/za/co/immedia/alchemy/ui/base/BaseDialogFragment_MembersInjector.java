/*
 * Sets a BaseDialogFragment's analytics tracker from a single provider. injectMembers reads the
 * provider and passes the value to the static setter, which can also be called alone with a
 * tracker obtained elsewhere.
 */
package za.co.immedia.alchemy.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Dagger members injector for BaseDialogFragment: writes each injected field directly.
 */
public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  public BaseDialogFragment_MembersInjector(Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new BaseDialogFragment_MembersInjector(mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice replaces the field
    // with the provider's newest value.
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static void injectMAnalyticsTracker(BaseDialogFragment instance, AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
