/*
 * Produces a DeviceInteractor by resolving a CompositeSubscription and a NetworkManager from their
 * providers and passing both to RegisterModule.providesDeviceInteractor. Both dependencies are
 * fetched again on each get(), so they are shared only if their own providers cache.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Asks RegisterModule for a DeviceInteractor on every get(); nothing is cached in this class.
 */
public final class RegisterModule_ProvidesDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final RegisterModule module;

  /**
   * Resolved inside get(), not at construction, so the subscription is whatever the component
   * hands out at injection time.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public RegisterModule_ProvidesDeviceInteractorFactory(RegisterModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public DeviceInteractor get() {
    // Arguments are fetched left to right: the subscription first, then the network manager.
    return providesDeviceInteractor(module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  public static RegisterModule_ProvidesDeviceInteractorFactory create(RegisterModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    return new RegisterModule_ProvidesDeviceInteractorFactory(module, compositeSubscriptionProvider, networkManagerProvider);
  }

  /** Proxies {@link RegisterModule#providesDeviceInteractor(CompositeSubscription, NetworkManager)}. */
  public static DeviceInteractor providesDeviceInteractor(RegisterModule instance, CompositeSubscription compositeSubscription, NetworkManager networkManager) {
    // A null from the module becomes a NullPointerException carrying the message below, rather
    // than a null injected into the caller.
    return Preconditions.checkNotNull(instance.providesDeviceInteractor(compositeSubscription, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
