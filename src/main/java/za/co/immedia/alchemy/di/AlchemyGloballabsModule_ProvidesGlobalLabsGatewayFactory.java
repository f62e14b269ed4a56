/*
 * Exposes AlchemyGloballabsModule.providesGlobalLabsGateway as a Dagger Factory that needs only a
 * Context. get() fetches the Context from its provider and hands it to the static helper, which
 * calls the module and refuses a null result.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;

/**
 * Builds a GlobalLabsGateway through the module on every get().
 */
public final class AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory implements Factory<GlobalLabsGateway> {
  private final AlchemyGloballabsModule module;

  private final Provider<Context> contextProvider;

  public AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory(AlchemyGloballabsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalLabsGateway get() {
    // The Context is resolved on every call rather than captured at construction.
    return providesGlobalLabsGateway(module, contextProvider.get());
  }

  public static AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory create(AlchemyGloballabsModule module, Provider<Context> contextProvider) {
    return new AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory(module, contextProvider);
  }

  /** Proxies {@link AlchemyGloballabsModule#providesGlobalLabsGateway(Context)}. */
  public static GlobalLabsGateway providesGlobalLabsGateway(AlchemyGloballabsModule instance, Context context) {
    // Throws NullPointerException with this message when the module returns null; otherwise
    // returns the gateway as is.
    return Preconditions.checkNotNull(instance.providesGlobalLabsGateway(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
