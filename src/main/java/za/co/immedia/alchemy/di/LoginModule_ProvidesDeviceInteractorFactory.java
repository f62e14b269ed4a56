/*
 * Wraps LoginModule's device-interactor method as a Dagger Factory, mirroring the delete-account
 * version over a different module. Each get resolves a CompositeSubscription and then a
 * NetworkManager. It passes them through a static proxy to LoginModule.providesDeviceInteractor
 * and rejects a null result. The factory holds no instance, so whether repeated gets share an
 * interactor depends on the module method and on how the component wraps this factory.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class LoginModule_ProvidesDeviceInteractorFactory implements Factory<DeviceInteractor> {
  /**
   * Module whose method performs the construction; it is shared by every get call on this factory.
   */
  private final LoginModule module;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public LoginModule_ProvidesDeviceInteractorFactory(
      LoginModule module,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * The provider calls follow the module method's parameter order: subscription first, then
   * network manager.
   */
  @Override
  public DeviceInteractor get() {
    return providesDeviceInteractor(
        module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static LoginModule_ProvidesDeviceInteractorFactory create(
      LoginModule module,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new LoginModule_ProvidesDeviceInteractorFactory(
        module, compositeSubscriptionProvider, networkManagerProvider);
  }

  /** Proxies {@link LoginModule#providesDeviceInteractor(CompositeSubscription, NetworkManager)}. */
  public static DeviceInteractor providesDeviceInteractor(
      LoginModule instance,
      CompositeSubscription compositeSubscription,
      NetworkManager networkManager) {
    // Rejects a null interactor with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.providesDeviceInteractor(compositeSubscription, networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
