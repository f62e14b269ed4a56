/*
 * Builds the AnalyticsTracker by handing a Matomo Tracker and a Context, both taken from
 * providers, to the module's provideAnalyticsTracker. The result is checked for null before it is
 * returned.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import org.matomo.sdk.Tracker;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AnalyticsTracker, from AlchemyModule.provideAnalyticsTracker.
 */
public final class AlchemyModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AlchemyModule module;

  /**
   * Source of the Matomo Tracker, which is resolved before the Context on each get().
   */
  private final Provider<Tracker> matomoTrackerProvider;

  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideAnalyticsTrackerFactory(AlchemyModule module, Provider<Tracker> matomoTrackerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Each call resolves both providers and asks the module for a result. The factory stores
    // nothing between calls.
    return provideAnalyticsTracker(module, matomoTrackerProvider.get(), contextProvider.get());
  }

  public static AlchemyModule_ProvideAnalyticsTrackerFactory create(AlchemyModule module, Provider<Tracker> matomoTrackerProvider, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideAnalyticsTrackerFactory(module, matomoTrackerProvider, contextProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(AlchemyModule instance, Tracker matomoTracker, Context context) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(matomoTracker, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
