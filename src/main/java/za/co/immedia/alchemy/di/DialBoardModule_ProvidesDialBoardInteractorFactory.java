/*
 * Supplies a DialBoardInteractor by resolving a NetworkManager and passing it, with the stored
 * module, to the static providesDialBoardInteractor, which calls DialBoardModule and rejects a
 * null return. No result is held between calls, so each get() goes back to the module.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Builds a new DialBoardInteractor through the module on every get().
 */
public final class DialBoardModule_ProvidesDialBoardInteractorFactory implements Factory<DialBoardInteractor> {
  private final DialBoardModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  public DialBoardModule_ProvidesDialBoardInteractorFactory(DialBoardModule module,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public DialBoardInteractor get() {
    // The NetworkManager provider is asked on every call, so the interactor gets whatever instance
    // that provider returns at that moment.
    return providesDialBoardInteractor(module, networkManagerProvider.get());
  }

  public static DialBoardModule_ProvidesDialBoardInteractorFactory create(DialBoardModule module,
      Provider<NetworkManager> networkManagerProvider) {
    return new DialBoardModule_ProvidesDialBoardInteractorFactory(module, networkManagerProvider);
  }

  /** Proxies {@link DialBoardModule#providesDialBoardInteractor(NetworkManager)}. */
  public static DialBoardInteractor providesDialBoardInteractor(DialBoardModule instance, NetworkManager networkManager) {
    // Being static, this can be called with an already-resolved NetworkManager without a factory
    // object, and the null check applies either way.
    return Preconditions.checkNotNull(
        instance.providesDialBoardInteractor(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
