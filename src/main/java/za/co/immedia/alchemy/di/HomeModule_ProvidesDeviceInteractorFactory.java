/*
 * Supplies a DeviceInteractor. get() resolves a CompositeSubscription and a NetworkManager, and
 * the static proxy calls HomeModule.providesDeviceInteractor with them and rejects null. That
 * module method constructs a new DeviceInteractorImpl each time and this factory caches nothing,
 * so every get() returns a separate interactor.
 */
package za.co.immedia.alchemy.di;

import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DeviceInteractor, from HomeModule.providesDeviceInteractor.
 */
public final class HomeModule_ProvidesDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final HomeModule module;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public HomeModule_ProvidesDeviceInteractorFactory(HomeModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public DeviceInteractor get() {
    // The CompositeSubscription is resolved before the NetworkManager. Each get() asks both
    // providers again, so the interactor shares a subscription with others only if that provider
    // returns the same object.
    return providesDeviceInteractor(module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  public static HomeModule_ProvidesDeviceInteractorFactory create(HomeModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    return new HomeModule_ProvidesDeviceInteractorFactory(module, compositeSubscriptionProvider, networkManagerProvider);
  }

  public static DeviceInteractor providesDeviceInteractor(HomeModule instance, CompositeSubscription compositeSubscription, NetworkManager networkManager) {
    // For HomeModule as shown the check cannot trip, but it still guards a subclass that overrides
    // the method to return null.
    return Preconditions.checkNotNull(instance.providesDeviceInteractor(compositeSubscription, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
