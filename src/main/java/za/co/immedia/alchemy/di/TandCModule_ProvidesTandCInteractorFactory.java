/*
 * Produces a TandCInteractor by resolving a NetworkManager and passing it to
 * TandCModule.providesTandCInteractor.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCInteractor;

/**
 * Builds a new TandCInteractor through the module on every get().
 */
public final class TandCModule_ProvidesTandCInteractorFactory implements Factory<TandCInteractor> {
  private final TandCModule module;

  /**
   * Resolved on every get(); whether interactors share a NetworkManager depends on this provider's
   * own scoping.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  public TandCModule_ProvidesTandCInteractorFactory(TandCModule module,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public TandCInteractor get() {
    // One NetworkManager lookup per call; nothing is held between calls.
    return providesTandCInteractor(module, networkManagerProvider.get());
  }

  public static TandCModule_ProvidesTandCInteractorFactory create(TandCModule module,
      Provider<NetworkManager> networkManagerProvider) {
    return new TandCModule_ProvidesTandCInteractorFactory(module, networkManagerProvider);
  }

  /** Proxies {@link TandCModule#providesTandCInteractor(NetworkManager)}. */
  public static TandCInteractor providesTandCInteractor(TandCModule instance,
      NetworkManager networkManager) {
    // The check raises NullPointerException with the message below only if the module returns
    // null, and TandCModule's method always returns a new object.
    return Preconditions.checkNotNull(
        instance.providesTandCInteractor(networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
