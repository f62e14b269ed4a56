/*
 * Supplies a CompetitionInteractor. get() first pulls a NetworkManager from its provider, then
 * passes it with the stored module to the static providesCompetitionInteractor, which calls the
 * module and refuses null. Nothing is cached here, so every get() asks the NetworkManager provider
 * and the module again.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Builds a new CompetitionInteractor through the module on every get().
 */
public final class CompetitionModule_ProvidesCompetitionInteractorFactory implements Factory<CompetitionInteractor> {
  private final CompetitionModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  public CompetitionModule_ProvidesCompetitionInteractorFactory(CompetitionModule module,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CompetitionInteractor get() {
    // The NetworkManager provider is called before the module method, so an exception while
    // resolving that dependency leaves get() before the module is reached.
    return providesCompetitionInteractor(module, networkManagerProvider.get());
  }

  public static CompetitionModule_ProvidesCompetitionInteractorFactory create(CompetitionModule module,
      Provider<NetworkManager> networkManagerProvider) {
    return new CompetitionModule_ProvidesCompetitionInteractorFactory(module, networkManagerProvider);
  }

  /** Proxies {@link CompetitionModule#providesCompetitionInteractor(NetworkManager)}. */
  public static CompetitionInteractor providesCompetitionInteractor(CompetitionModule instance, NetworkManager networkManager) {
    // Being static, this can be called with an already-resolved NetworkManager without building a
    // factory object, and the null check applies on both paths.
    return Preconditions.checkNotNull(
        instance.providesCompetitionInteractor(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
