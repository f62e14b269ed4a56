/*
 * Adapts DeleteAccountModule's presenter provider method to Dagger's Factory interface. It holds
 * the module plus providers for the view, the delete-account interactor, the device interactor and
 * the user-account interactor. On get, it resolves all four in parameter order and passes them
 * through the static proxy to the module, which adds its own stored Context. The proxy turns a
 * null presenter into an immediate NullPointerException. This class keeps no instance, so any
 * reuse of one presenter has to come from how the component wraps this factory.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DeleteAccountInteractor;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountPresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountView;

public final class DeleteAccountModule_ProvidesDeleteAccountPresenterFactory implements Factory<DeleteAccountPresenter> {
  /**
   * Supplies the Context held in its field; that value is not one of the providers below.
   */
  private final DeleteAccountModule module;

  /**
   * DeleteAccountModule binds this type to its stored view, so an unset view surfaces as a failure
   * when this provider is resolved.
   */
  private final Provider<DeleteAccountView> deleteAccountViewProvider;

  private final Provider<DeleteAccountInteractor> deleteAccountInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public DeleteAccountModule_ProvidesDeleteAccountPresenterFactory(
      DeleteAccountModule module,
      Provider<DeleteAccountView> deleteAccountViewProvider,
      Provider<DeleteAccountInteractor> deleteAccountInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.deleteAccountViewProvider = deleteAccountViewProvider;
    this.deleteAccountInteractorProvider = deleteAccountInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  /**
   * Each provider is called once per get. Whether that yields a new object depends on its binding:
   * DeleteAccountModule, for instance, builds a new interactor on every call.
   */
  @Override
  public DeleteAccountPresenter get() {
    return providesDeleteAccountPresenter(
        module,
        deleteAccountViewProvider.get(),
        deleteAccountInteractorProvider.get(),
        deviceInteractorProvider.get(),
        userAccountInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same five arguments in the same order.
   */
  public static DeleteAccountModule_ProvidesDeleteAccountPresenterFactory create(
      DeleteAccountModule module,
      Provider<DeleteAccountView> deleteAccountViewProvider,
      Provider<DeleteAccountInteractor> deleteAccountInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountPresenterFactory(
        module,
        deleteAccountViewProvider,
        deleteAccountInteractorProvider,
        deviceInteractorProvider,
        userAccountInteractorProvider);
  }

  /** Proxies {@link DeleteAccountModule#providesDeleteAccountPresenter(DeleteAccountView, DeleteAccountInteractor, DeviceInteractor, UserAccountInteractor)}. */
  public static DeleteAccountPresenter providesDeleteAccountPresenter(
      DeleteAccountModule instance,
      DeleteAccountView deleteAccountView,
      DeleteAccountInteractor deleteAccountInteractor,
      DeviceInteractor deviceInteractor,
      UserAccountInteractor userAccountInteractor) {
    // Rejects a null presenter with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.providesDeleteAccountPresenter(
            deleteAccountView, deleteAccountInteractor, deviceInteractor, userAccountInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
