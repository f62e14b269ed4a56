/*
 * Adapts DeleteAccountModule's interactor provider method to Dagger's Factory interface. The
 * constructor or create captures the module and one Provider per network manager. Each get call
 * pulls an instance from every provider, in the order NetworkManager, GlobalLabs, Firebase, and
 * hands them to the static proxy. The proxy calls the module method and rejects a null result.
 * Nothing is cached here, so each get returns whatever the module method builds, which for this
 * binding is a new DeleteAccountInteractorImpl.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DeleteAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;

public final class DeleteAccountModule_ProvidesDeleteAccountInteractorFactory implements Factory<DeleteAccountInteractor> {
  /**
   * Module instance whose method does the actual construction; any state it holds is shared by
   * every get call.
   */
  private final DeleteAccountModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider;

  private final Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider;

  public DeleteAccountModule_ProvidesDeleteAccountInteractorFactory(
      DeleteAccountModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider,
      Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.globalLabsNetworkManagerProvider = globalLabsNetworkManagerProvider;
    this.firebaseNetworkManagerProvider = firebaseNetworkManagerProvider;
  }

  /**
   * Dependencies are resolved only when an interactor is requested, not when the factory is
   * created.
   */
  @Override
  public DeleteAccountInteractor get() {
    return providesDeleteAccountInteractor(
        module,
        networkManagerProvider.get(),
        globalLabsNetworkManagerProvider.get(),
        firebaseNetworkManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, matching the create methods of the other factories.
   */
  public static DeleteAccountModule_ProvidesDeleteAccountInteractorFactory create(
      DeleteAccountModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider,
      Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountInteractorFactory(
        module,
        networkManagerProvider,
        globalLabsNetworkManagerProvider,
        firebaseNetworkManagerProvider);
  }

  /** Proxies {@link DeleteAccountModule#providesDeleteAccountInteractor(NetworkManager, GlobalLabsNetworkManager, FirebaseNetworkManager)}. */
  public static DeleteAccountInteractor providesDeleteAccountInteractor(
      DeleteAccountModule instance,
      NetworkManager networkManager,
      GlobalLabsNetworkManager globalLabsNetworkManager,
      FirebaseNetworkManager firebaseNetworkManager) {
    // A null from the module method fails here with a NullPointerException carrying the message
    // below, rather than later at the injection site.
    return Preconditions.checkNotNull(
        instance.providesDeleteAccountInteractor(
            networkManager, globalLabsNetworkManager, firebaseNetworkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
