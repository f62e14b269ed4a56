/*
 * Wires AlchemyGloballabsModule.providesGlobalLabsNetworkManager into Dagger. The manager depends
 * on both gateways, so get() resolves the plain GlobalLabsGateway provider first and then the
 * authorized one, and passes them in that order to the module through the static helper. Whether
 * the manager receives new or shared gateways is decided by the providers handed to the
 * constructor, not by this class.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;

/**
 * Asks AlchemyGloballabsModule for a GlobalLabsNetworkManager on every get(); nothing is cached in this class.
 */
public final class AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory implements Factory<GlobalLabsNetworkManager> {
  private final AlchemyGloballabsModule module;

  private final Provider<GlobalLabsGateway> globalLabsGatewayProvider;

  private final Provider<GlobalLabsAuthorizedGateway> globalLabsAuthorizedGatewayProvider;

  public AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory(AlchemyGloballabsModule module, Provider<GlobalLabsGateway> globalLabsGatewayProvider, Provider<GlobalLabsAuthorizedGateway> globalLabsAuthorizedGatewayProvider) {
    this.module = module;
    this.globalLabsGatewayProvider = globalLabsGatewayProvider;
    this.globalLabsAuthorizedGatewayProvider = globalLabsAuthorizedGatewayProvider;
  }

  @Override
  public GlobalLabsNetworkManager get() {
    // Argument order matters: the first provider's result becomes the module's GlobalLabsGateway
    // parameter and the second becomes its GlobalLabsAuthorizedGateway parameter.
    return providesGlobalLabsNetworkManager(module, globalLabsGatewayProvider.get(), globalLabsAuthorizedGatewayProvider.get());
  }

  public static AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory create(AlchemyGloballabsModule module, Provider<GlobalLabsGateway> globalLabsGatewayProvider, Provider<GlobalLabsAuthorizedGateway> globalLabsAuthorizedGatewayProvider) {
    return new AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory(module, globalLabsGatewayProvider, globalLabsAuthorizedGatewayProvider);
  }

  /** Proxies {@link AlchemyGloballabsModule#providesGlobalLabsNetworkManager(GlobalLabsGateway, GlobalLabsAuthorizedGateway)}. */
  public static GlobalLabsNetworkManager providesGlobalLabsNetworkManager(AlchemyGloballabsModule instance, GlobalLabsGateway globalLabsGateway, GlobalLabsAuthorizedGateway globalLabsAuthorizedGateway) {
    // A null manager from the module is rejected here with NullPointerException; a non-null one is
    // returned unchanged.
    return Preconditions.checkNotNull(instance.providesGlobalLabsNetworkManager(globalLabsGateway, globalLabsAuthorizedGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
