/*
 * Builds a LoginInteractor for the dependency graph by pulling five dependencies from their
 * providers and handing them, with the module, to LoginModule.providesLoginInteractor. The
 * constructor and create() only store the module and the providers, so no dependency is fetched
 * until get() runs. The static proxy performs the module call and rejects a null result, so get()
 * either returns a non-null interactor or throws.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Asks LoginModule for a LoginInteractor on every get(); nothing is cached in this class.
 */
public final class LoginModule_ProvidesLoginInteractorFactory implements Factory<LoginInteractor> {
  /**
   * Module whose providesLoginInteractor method does the actual construction; it is passed as the
   * receiver to the static proxy.
   */
  private final LoginModule module;

  /**
   * Each provider field is read once per get() call, so whether the interactor shares a dependency
   * with other objects depends on how that provider is scoped, not on this class.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  public LoginModule_ProvidesLoginInteractorFactory(LoginModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider,
      Provider<SettingsHelper> settingsHelperProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.globalLabsNetworkManagerProvider = globalLabsNetworkManagerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.firebaseNetworkManagerProvider = firebaseNetworkManagerProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public LoginInteractor get() {
    // Java evaluates arguments left to right, so the providers are called in this order; if one
    // throws, the later ones are not asked and no interactor is built.
    return providesLoginInteractor(module, networkManagerProvider.get(), globalLabsNetworkManagerProvider.get(), compositeSubscriptionProvider.get(), firebaseNetworkManagerProvider.get(), settingsHelperProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same argument order; it adds no checks and
   * calls no provider.
   */
  public static LoginModule_ProvidesLoginInteractorFactory create(LoginModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider,
      Provider<SettingsHelper> settingsHelperProvider) {
    return new LoginModule_ProvidesLoginInteractorFactory(module, networkManagerProvider, globalLabsNetworkManagerProvider, compositeSubscriptionProvider, firebaseNetworkManagerProvider, settingsHelperProvider);
  }

  /** Proxies {@link LoginModule#providesLoginInteractor(NetworkManager, GlobalLabsNetworkManager, CompositeSubscription, FirebaseNetworkManager, SettingsHelper)}. */
  public static LoginInteractor providesLoginInteractor(LoginModule instance,
      NetworkManager networkManager, GlobalLabsNetworkManager globalLabsNetworkManager,
      CompositeSubscription compositeSubscription, FirebaseNetworkManager firebaseNetworkManager,
      SettingsHelper settingsHelper) {
    // A null return from the module method raises NullPointerException with this message instead
    // of passing null on to the caller.
    return Preconditions.checkNotNull(instance.providesLoginInteractor(networkManager, globalLabsNetworkManager, compositeSubscription, firebaseNetworkManager, settingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
