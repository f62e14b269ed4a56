/*
 * Produces a ProfileInteractor on each get() by reading a CompositeSubscription and a
 * NetworkManager from their providers and passing them to ProfileModule.providesProfileInteractor,
 * which builds a new ProfileInteractorImpl. Dependencies are fetched only inside get(), never in
 * the constructor or create().
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Asks ProfileModule for a ProfileInteractor on every get(); nothing is cached in this class.
 */
public final class ProfileModule_ProvidesProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final ProfileModule module;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ProfileModule_ProvidesProfileInteractorFactory(ProfileModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Provider order follows the module's parameters, subscription then network manager; a failure
    // in either aborts before the module is called.
    return providesProfileInteractor(module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  public static ProfileModule_ProvidesProfileInteractorFactory create(ProfileModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    // Builds a new factory on each call; the providers are stored unread.
    return new ProfileModule_ProvidesProfileInteractorFactory(module, compositeSubscriptionProvider, networkManagerProvider);
  }

  /** Proxies {@link ProfileModule#providesProfileInteractor(CompositeSubscription, NetworkManager)}. */
  public static ProfileInteractor providesProfileInteractor(ProfileModule instance, CompositeSubscription compositeSubscription, NetworkManager networkManager) {
    // Turns a null module result into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesProfileInteractor(compositeSubscription, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
