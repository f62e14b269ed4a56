/*
 * Wraps DeleteAccountModule's device-interactor method as a Dagger Factory. Each get resolves a
 * CompositeSubscription and a NetworkManager from their providers, then calls the module through
 * the static proxy, which refuses a null result. Since the module builds a new
 * DeviceInteractorImpl on each call and nothing is cached here, each get produces a separate
 * interactor.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class DeleteAccountModule_ProvidesDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final DeleteAccountModule module;

  /**
   * Resolved on each get, so whether interactors share one subscription container depends on how
   * CompositeSubscription is bound.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public DeleteAccountModule_ProvidesDeviceInteractorFactory(
      DeleteAccountModule module,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * The subscription is fetched before the network manager, matching the module method's parameter
   * order.
   */
  @Override
  public DeviceInteractor get() {
    return providesDeviceInteractor(
        module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static DeleteAccountModule_ProvidesDeviceInteractorFactory create(
      DeleteAccountModule module,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new DeleteAccountModule_ProvidesDeviceInteractorFactory(
        module, compositeSubscriptionProvider, networkManagerProvider);
  }

  /** Proxies {@link DeleteAccountModule#providesDeviceInteractor(CompositeSubscription, NetworkManager)}. */
  public static DeviceInteractor providesDeviceInteractor(
      DeleteAccountModule instance,
      CompositeSubscription compositeSubscription,
      NetworkManager networkManager) {
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesDeviceInteractor(compositeSubscription, networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
