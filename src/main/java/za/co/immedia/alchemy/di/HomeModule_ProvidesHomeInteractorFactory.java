/*
 * Supplies a HomeInteractor by resolving a NetworkManager and passing it, with the stored
 * HomeModule, to the static proxy, which calls providesHomeInteractor and throws if the result is
 * null.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for HomeInteractor, from HomeModule.providesHomeInteractor.
 */
public final class HomeModule_ProvidesHomeInteractorFactory implements Factory<HomeInteractor> {
  private final HomeModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  public HomeModule_ProvidesHomeInteractorFactory(HomeModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public HomeInteractor get() {
    // HomeModule constructs a new HomeInteractorImpl on each call and nothing is cached here, so
    // two get() calls never return the same interactor.
    return providesHomeInteractor(module, networkManagerProvider.get());
  }

  public static HomeModule_ProvidesHomeInteractorFactory create(HomeModule module, Provider<NetworkManager> networkManagerProvider) {
    return new HomeModule_ProvidesHomeInteractorFactory(module, networkManagerProvider);
  }

  public static HomeInteractor providesHomeInteractor(HomeModule instance, NetworkManager networkManager) {
    // A null return fails with this message as a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(instance.providesHomeInteractor(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
