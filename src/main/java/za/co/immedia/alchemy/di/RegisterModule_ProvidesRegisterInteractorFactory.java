/*
 * Produces a RegisterInteractor by resolving a NetworkManager and passing it to
 * RegisterModule.providesRegisterInteractor, which wraps it in a new RegisterInteractorImpl.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.RegisterInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Asks RegisterModule for a RegisterInteractor on every get(); nothing is cached in this class.
 */
public final class RegisterModule_ProvidesRegisterInteractorFactory implements Factory<RegisterInteractor> {
  private final RegisterModule module;

  /**
   * Queried once per get(); whether successive interactors share a NetworkManager depends on that
   * provider's own scoping.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  public RegisterModule_ProvidesRegisterInteractorFactory(RegisterModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RegisterInteractor get() {
    // The network manager is looked up first, so an exception from its provider leaves no
    // interactor built.
    return providesRegisterInteractor(module, networkManagerProvider.get());
  }

  /**
   * Same as the constructor; both keep the references without checking them for null.
   */
  public static RegisterModule_ProvidesRegisterInteractorFactory create(RegisterModule module, Provider<NetworkManager> networkManagerProvider) {
    return new RegisterModule_ProvidesRegisterInteractorFactory(module, networkManagerProvider);
  }

  /** Proxies {@link RegisterModule#providesRegisterInteractor(NetworkManager)}. */
  public static RegisterInteractor providesRegisterInteractor(RegisterModule instance, NetworkManager networkManager) {
    // Throws NullPointerException with the message below if the module ever returns null.
    return Preconditions.checkNotNull(instance.providesRegisterInteractor(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
