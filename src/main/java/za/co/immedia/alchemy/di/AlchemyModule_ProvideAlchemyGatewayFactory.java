/*
 * Turns AlchemyModule.provideAlchemyGateway into a Dagger Factory that needs only a Context. get()
 * resolves the Context provider and hands the result to the static helper, which calls the module
 * and throws NullPointerException on a null result.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AlchemyGateway, from AlchemyModule.provideAlchemyGateway.
 */
public final class AlchemyModule_ProvideAlchemyGatewayFactory implements Factory<AlchemyGateway> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideAlchemyGatewayFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlchemyGateway get() {
    // Nothing is kept between calls; the module method runs again each time.
    return provideAlchemyGateway(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideAlchemyGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideAlchemyGatewayFactory(module, contextProvider);
  }

  public static AlchemyGateway provideAlchemyGateway(AlchemyModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAlchemyGateway(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
