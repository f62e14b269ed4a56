/*
 * Produces an OtpInteractor per get() call by reading the three network-manager providers and
 * passing the results, with the module, to OtpModule.providesOtpInteractor. The module method
 * builds a new OtpInteractorImpl each time, so two get() calls give two distinct interactors even
 * when the providers return shared managers. The null check in the static proxy is the only
 * validation.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Asks OtpModule for an OtpInteractor on every get(); nothing is cached in this class.
 */
public final class OtpModule_ProvidesOtpInteractorFactory implements Factory<OtpInteractor> {
  /**
   * Receiver for providesOtpInteractor; apart from it the factory holds only the three providers.
   */
  private final OtpModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider;

  private final Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider;

  public OtpModule_ProvidesOtpInteractorFactory(OtpModule module, Provider<NetworkManager> networkManagerProvider, Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.globalLabsNetworkManagerProvider = globalLabsNetworkManagerProvider;
    this.firebaseNetworkManagerProvider = firebaseNetworkManagerProvider;
  }

  @Override
  public OtpInteractor get() {
    // Providers are invoked in argument order, plain network manager, then global-labs, then
    // Firebase; an exception from any of them stops the later calls.
    return providesOtpInteractor(module, networkManagerProvider.get(), globalLabsNetworkManagerProvider.get(), firebaseNetworkManagerProvider.get());
  }

  public static OtpModule_ProvidesOtpInteractorFactory create(OtpModule module, Provider<NetworkManager> networkManagerProvider, Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    // Returns a new factory on each call; the providers are stored, not invoked.
    return new OtpModule_ProvidesOtpInteractorFactory(module, networkManagerProvider, globalLabsNetworkManagerProvider, firebaseNetworkManagerProvider);
  }

  /** Proxies {@link OtpModule#providesOtpInteractor(NetworkManager, GlobalLabsNetworkManager, FirebaseNetworkManager)}. */
  public static OtpInteractor providesOtpInteractor(OtpModule instance, NetworkManager networkManager, GlobalLabsNetworkManager globalLabsNetworkManager, FirebaseNetworkManager firebaseNetworkManager) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesOtpInteractor(networkManager, globalLabsNetworkManager, firebaseNetworkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
