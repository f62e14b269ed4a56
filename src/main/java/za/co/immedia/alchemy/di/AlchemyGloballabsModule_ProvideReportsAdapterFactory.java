/*
 * Builds a ReportsAdapter on demand: get() pulls an AnalyticsTracker from its provider and passes
 * it to the module's provideReportsAdapter, rejecting a null result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.ReportsAdapter;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class AlchemyGloballabsModule_ProvideReportsAdapterFactory implements Factory<ReportsAdapter> {
  private final AlchemyGloballabsModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AlchemyGloballabsModule_ProvideReportsAdapterFactory(AlchemyGloballabsModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ReportsAdapter get() {
    // A tracker is requested from the provider on every call, before the module is asked for an
    // adapter.
    return provideReportsAdapter(module, analyticsTrackerProvider.get());
  }

  /**
   * Stores the module and provider without resolving anything yet.
   */
  public static AlchemyGloballabsModule_ProvideReportsAdapterFactory create(
      AlchemyGloballabsModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AlchemyGloballabsModule_ProvideReportsAdapterFactory(module, analyticsTrackerProvider);
  }

  public static ReportsAdapter provideReportsAdapter(AlchemyGloballabsModule instance,
      AnalyticsTracker AnalyticsTracker) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, since the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideReportsAdapter(AnalyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
