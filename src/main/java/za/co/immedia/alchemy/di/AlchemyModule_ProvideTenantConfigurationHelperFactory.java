/*
 * Supplies the TenantConfigurationHelper by resolving a UrlHelper and passing it to the module's
 * provideTenantConfigurationHelper. The token gateway and Matomo tracker factories here take the
 * result, so they depend on the UrlHelper binding through this factory.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for TenantConfigurationHelper, from AlchemyModule.provideTenantConfigurationHelper.
 */
public final class AlchemyModule_ProvideTenantConfigurationHelperFactory implements Factory<TenantConfigurationHelper> {
  private final AlchemyModule module;

  /**
   * Source of the single UrlHelper argument, called once per get().
   */
  private final Provider<UrlHelper> urlHelperProvider;

  public AlchemyModule_ProvideTenantConfigurationHelperFactory(AlchemyModule module, Provider<UrlHelper> urlHelperProvider) {
    this.module = module;
    this.urlHelperProvider = urlHelperProvider;
  }

  @Override
  public TenantConfigurationHelper get() {
    // The UrlHelper is resolved and the module called again on every call, and the factory holds
    // no instance.
    return provideTenantConfigurationHelper(module, urlHelperProvider.get());
  }

  public static AlchemyModule_ProvideTenantConfigurationHelperFactory create(AlchemyModule module, Provider<UrlHelper> urlHelperProvider) {
    return new AlchemyModule_ProvideTenantConfigurationHelperFactory(module, urlHelperProvider);
  }

  public static TenantConfigurationHelper provideTenantConfigurationHelper(AlchemyModule instance, UrlHelper urlHelper) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTenantConfigurationHelper(urlHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
