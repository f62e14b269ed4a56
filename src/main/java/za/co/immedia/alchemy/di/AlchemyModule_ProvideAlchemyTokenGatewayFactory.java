/*
 * Supplies the TokenApi by passing a Context and a TenantConfigurationHelper to the module's
 * provideAlchemyTokenGateway, each taken from its own Provider. The constructor and create() only
 * store the module and the providers. Nothing is resolved until get() runs.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for TokenApi, from AlchemyModule.provideAlchemyTokenGateway.
 */
public final class AlchemyModule_ProvideAlchemyTokenGatewayFactory implements Factory<TokenApi> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  /**
   * The same TenantConfigurationHelper binding is also requested by the Matomo tracker factory in
   * this package.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider;

  public AlchemyModule_ProvideAlchemyTokenGatewayFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tenantConfigurationHelperProvider = tenantConfigurationHelperProvider;
  }

  @Override
  public TokenApi get() {
    // Resolves both dependencies in argument order, Context first, on every call. The module
    // method runs again each time, and this factory holds no instance between calls.
    return provideAlchemyTokenGateway(module, contextProvider.get(), tenantConfigurationHelperProvider.get());
  }

  public static AlchemyModule_ProvideAlchemyTokenGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider) {
    return new AlchemyModule_ProvideAlchemyTokenGatewayFactory(module, contextProvider, tenantConfigurationHelperProvider);
  }

  public static TokenApi provideAlchemyTokenGateway(AlchemyModule instance, Context context, TenantConfigurationHelper tenantConfigurationHelper) {
    // Throws a NullPointerException with this message instead of returning null if the module
    // yields no gateway.
    return Preconditions.checkNotNull(instance.provideAlchemyTokenGateway(context, tenantConfigurationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
