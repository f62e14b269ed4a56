/*
 * Supplies an AlchemyStaticGateway by calling the module's provideAlchemyStaticGateway with a
 * Context taken from contextProvider. Each get() resolves the Context again and calls the module
 * again, and the factory keeps no gateway of its own.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AlchemyStaticGateway, from AlchemyModule.provideAlchemyStaticGateway.
 */
public final class AlchemyModule_ProvideAlchemyStaticGatewayFactory implements Factory<AlchemyStaticGateway> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideAlchemyStaticGatewayFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlchemyStaticGateway get() {
    return provideAlchemyStaticGateway(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideAlchemyStaticGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideAlchemyStaticGatewayFactory(module, contextProvider);
  }

  public static AlchemyStaticGateway provideAlchemyStaticGateway(AlchemyModule instance, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a caller never receives a null gateway.
    return Preconditions.checkNotNull(instance.provideAlchemyStaticGateway(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
