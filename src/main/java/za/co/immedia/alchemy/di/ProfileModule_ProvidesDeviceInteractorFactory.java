/*
 * Produces a DeviceInteractor on each get() by reading the subscription and network providers and
 * calling ProfileModule.providesDeviceInteractor, which constructs a new DeviceInteractorImpl. It
 * matches the OtpModule factory for the same binding but is tied to ProfileModule, so which one
 * runs depends on the module the component holds.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Asks ProfileModule for a DeviceInteractor on every get(); nothing is cached in this class.
 */
public final class ProfileModule_ProvidesDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final ProfileModule module;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ProfileModule_ProvidesDeviceInteractorFactory(ProfileModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public DeviceInteractor get() {
    // Subscription provider first, network provider second; an exception in the first stops the
    // second.
    return providesDeviceInteractor(module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is invoked here.
   */
  public static ProfileModule_ProvidesDeviceInteractorFactory create(ProfileModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    return new ProfileModule_ProvidesDeviceInteractorFactory(module, compositeSubscriptionProvider, networkManagerProvider);
  }

  /** Proxies {@link ProfileModule#providesDeviceInteractor(CompositeSubscription, NetworkManager)}. */
  public static DeviceInteractor providesDeviceInteractor(ProfileModule instance, CompositeSubscription compositeSubscription, NetworkManager networkManager) {
    // Null from the module becomes NullPointerException with this message, so get() never returns
    // null.
    return Preconditions.checkNotNull(instance.providesDeviceInteractor(compositeSubscription, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
