/*
 * Produces a NetworkManager for the graph: the factory holds the module and one provider per
 * constructor argument, and get() resolves all five providers before delegating to the module.
 * Since the module caches its manager, only the first resolved set of context and gateways ends up
 * inside it; later calls still resolve every provider, but their results are discarded.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;

public final class AlchemyModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final AlchemyModule module;

  /**
   * Providers are kept unresolved until get(), so nothing is built when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AlchemyGateway> alchemyServiceProvider;

  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<AlchemyAuthorizedGateway> alchemyAuthorizedGatewayProvider;

  private final Provider<AlchemyStaticGateway> alchemyStaticGatewayProvider;

  public AlchemyModule_ProvideNetworkManagerFactory(AlchemyModule module,
      Provider<Context> contextProvider, Provider<AlchemyGateway> alchemyServiceProvider,
      Provider<TokenApi> tokenApiProvider,
      Provider<AlchemyAuthorizedGateway> alchemyAuthorizedGatewayProvider,
      Provider<AlchemyStaticGateway> alchemyStaticGatewayProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.alchemyServiceProvider = alchemyServiceProvider;
    this.tokenApiProvider = tokenApiProvider;
    this.alchemyAuthorizedGatewayProvider = alchemyAuthorizedGatewayProvider;
    this.alchemyStaticGatewayProvider = alchemyStaticGatewayProvider;
  }

  @Override
  public NetworkManager get() {
    // Arguments are resolved in constructor order: context, main gateway, token API, authorized
    // gateway, then static gateway.
    return provideNetworkManager(module, contextProvider.get(), alchemyServiceProvider.get(), tokenApiProvider.get(), alchemyAuthorizedGatewayProvider.get(), alchemyStaticGatewayProvider.get());
  }

  /**
   * Equivalent to calling the constructor; offered as a static entry point.
   */
  public static AlchemyModule_ProvideNetworkManagerFactory create(AlchemyModule module,
      Provider<Context> contextProvider, Provider<AlchemyGateway> alchemyServiceProvider,
      Provider<TokenApi> tokenApiProvider,
      Provider<AlchemyAuthorizedGateway> alchemyAuthorizedGatewayProvider,
      Provider<AlchemyStaticGateway> alchemyStaticGatewayProvider) {
    return new AlchemyModule_ProvideNetworkManagerFactory(module, contextProvider, alchemyServiceProvider, tokenApiProvider, alchemyAuthorizedGatewayProvider, alchemyStaticGatewayProvider);
  }

  public static NetworkManager provideNetworkManager(AlchemyModule instance, Context context,
      AlchemyGateway alchemyService, TokenApi alchemyTokenGateway,
      AlchemyAuthorizedGateway alchemyAuthorizedGateway,
      AlchemyStaticGateway alchemyStaticGateway) {
    // Throws a NullPointerException with this message if the module returns null; the module's
    // method hands back either a new manager or its cached one.
    return Preconditions.checkNotNull(instance.provideNetworkManager(context, alchemyService, alchemyTokenGateway, alchemyAuthorizedGateway, alchemyStaticGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
