/*
 * Produces a PlaybackInteractor on every get() by reading a NetworkManager and a
 * CompositeSubscription from their providers and passing them to
 * PlaybackModule.providePlaybackInteractor. Nothing is stored beyond the module and the two
 * providers, and the module builds a new interactor per call.
 */
package za.co.immedia.alchemy.di;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PlaybackInteractor, from PlaybackModule.providePlaybackInteractor.
 */
public final class PlaybackModule_ProvidePlaybackInteractorFactory implements Factory<PlaybackInteractor> {
  private final PlaybackModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public PlaybackModule_ProvidePlaybackInteractorFactory(PlaybackModule module, Provider<NetworkManager> networkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public PlaybackInteractor get() {
    // The network provider is called before the subscription provider, the reverse of the Otp and
    // Profile interactor factories; the module's parameter order decides it.
    return providePlaybackInteractor(module, networkManagerProvider.get(), compositeSubscriptionProvider.get());
  }

  public static PlaybackModule_ProvidePlaybackInteractorFactory create(PlaybackModule module, Provider<NetworkManager> networkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new PlaybackModule_ProvidePlaybackInteractorFactory(module, networkManagerProvider, compositeSubscriptionProvider);
  }

  public static PlaybackInteractor providePlaybackInteractor(PlaybackModule instance, NetworkManager networkManager, CompositeSubscription compositeSubscription) {
    // A null from the module is turned into a NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.providePlaybackInteractor(networkManager, compositeSubscription), "Cannot return null from a non-@Nullable @Provides method");
  }
}
