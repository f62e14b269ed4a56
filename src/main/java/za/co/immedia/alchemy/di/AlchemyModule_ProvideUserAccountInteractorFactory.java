/*
 * Builds the UserAccountInteractor from a NetworkManager, a SettingsHelper and a
 * FirebaseNetworkManager, each taken from its own provider and passed to the module's
 * provideUserAccountInteractor. Constructing one therefore pulls in the SettingsHelper chain
 * (Context and Gson) and the FirebaseNetworkManager. The FirebaseNetworkManager's own instance id
 * and SMS client stay unresolved providers.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for UserAccountInteractor, from AlchemyModule.provideUserAccountInteractor.
 */
public final class AlchemyModule_ProvideUserAccountInteractorFactory implements Factory<UserAccountInteractor> {
  private final AlchemyModule module;

  /**
   * Source of the NetworkManager, which is resolved first in get().
   */
  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Source of the SettingsHelper, whose factory in turn needs a Context and a Gson.
   */
  private final Provider<SettingsHelper> settingsHelperProvider;

  /**
   * Source of the FirebaseNetworkManager. Calling it runs that factory, which only stores its own
   * two providers inside the module's result.
   */
  private final Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider;

  public AlchemyModule_ProvideUserAccountInteractorFactory(AlchemyModule module, Provider<NetworkManager> networkManagerProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.firebaseNetworkManagerProvider = firebaseNetworkManagerProvider;
  }

  @Override
  public UserAccountInteractor get() {
    // Resolves NetworkManager, then SettingsHelper, then FirebaseNetworkManager on every call, and
    // asks the module for a result each time. This factory keeps nothing.
    return provideUserAccountInteractor(module, networkManagerProvider.get(), settingsHelperProvider.get(), firebaseNetworkManagerProvider.get());
  }

  public static AlchemyModule_ProvideUserAccountInteractorFactory create(AlchemyModule module, Provider<NetworkManager> networkManagerProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    return new AlchemyModule_ProvideUserAccountInteractorFactory(module, networkManagerProvider, settingsHelperProvider, firebaseNetworkManagerProvider);
  }

  public static UserAccountInteractor provideUserAccountInteractor(AlchemyModule instance, NetworkManager networkManager, SettingsHelper settingsHelper, FirebaseNetworkManager firebaseNetworkManager) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUserAccountInteractor(networkManager, settingsHelper, firebaseNetworkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
