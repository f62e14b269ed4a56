/*
 * Supplies the Matomo Tracker by resolving a Context and a TenantConfigurationHelper and passing
 * both to the module's provideMatomoTracker. The AnalyticsTracker factory in this package takes a
 * Tracker as its first dependency.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import org.matomo.sdk.Tracker;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for Tracker, from AlchemyModule.provideMatomoTracker.
 */
public final class AlchemyModule_ProvideMatomoTrackerFactory implements Factory<Tracker> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider;

  public AlchemyModule_ProvideMatomoTrackerFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tenantConfigurationHelperProvider = tenantConfigurationHelperProvider;
  }

  @Override
  public Tracker get() {
    // Resolves the Context first, then the TenantConfigurationHelper, and calls the module again
    // on every get().
    return provideMatomoTracker(module, contextProvider.get(), tenantConfigurationHelperProvider.get());
  }

  public static AlchemyModule_ProvideMatomoTrackerFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider) {
    return new AlchemyModule_ProvideMatomoTrackerFactory(module, contextProvider, tenantConfigurationHelperProvider);
  }

  public static Tracker provideMatomoTracker(AlchemyModule instance, Context context, TenantConfigurationHelper tenantConfigurationHelper) {
    // Every other factory in this package wraps its result in Preconditions.checkNotNull, but this
    // one returns the result unchecked, so a null Tracker from the module reaches the caller
    // unchanged.
    return instance.provideMatomoTracker(context, tenantConfigurationHelper);
  }
}
