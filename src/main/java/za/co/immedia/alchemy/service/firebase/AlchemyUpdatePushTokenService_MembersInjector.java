/*
 * Dagger's members injector for AlchemyUpdatePushTokenService. It keeps a Provider for each of the
 * CompositeSubscription, NetworkManager and UserAccountInteractor fields. When injectMembers runs,
 * it copies a value from each provider into the service. The fields are written by direct
 * assignment, so they must stay non-private and reachable from this package.
 */
package za.co.immedia.alchemy.service.firebase;

import rx.subscriptions.CompositeSubscription;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Dagger members injector for AlchemyUpdatePushTokenService: writes each injected field directly.
 */
public final class AlchemyUpdatePushTokenService_MembersInjector implements MembersInjector<AlchemyUpdatePushTokenService> {
  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  private final Provider<NetworkManager> mNetworkManagerProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  public AlchemyUpdatePushTokenService_MembersInjector(Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<NetworkManager> mNetworkManagerProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider) {
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
    this.mNetworkManagerProvider = mNetworkManagerProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor with the same three providers.
   */
  public static MembersInjector<AlchemyUpdatePushTokenService> create(Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<NetworkManager> mNetworkManagerProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider) {
    return new AlchemyUpdatePushTokenService_MembersInjector(mCompositeSubscriptionProvider, mNetworkManagerProvider, mUserAccountInteractorProvider);
  }

  @Override
  public void injectMembers(AlchemyUpdatePushTokenService instance) {
    // Fields are filled in a fixed order: subscription, then network manager, then account
    // interactor. Each get() runs only at injection time, so the providers are not consulted again
    // afterwards.
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
    injectMNetworkManager(instance, mNetworkManagerProvider.get());
    injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
  }

  /**
   * These static setters can fill one field without building an injector instance, and each one
   * overwrites whatever the field held before.
   */
  public static void injectMCompositeSubscription(AlchemyUpdatePushTokenService instance, CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }

  public static void injectMNetworkManager(AlchemyUpdatePushTokenService instance, NetworkManager mNetworkManager) {
    instance.mNetworkManager = mNetworkManager;
  }

  public static void injectMUserAccountInteractor(AlchemyUpdatePushTokenService instance, UserAccountInteractor mUserAccountInteractor) {
    instance.mUserAccountInteractor = mUserAccountInteractor;
  }
}
