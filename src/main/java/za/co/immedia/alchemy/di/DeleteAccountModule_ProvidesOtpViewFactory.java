/*
 * Exposes DeleteAccountModule's stored view as a Dagger Factory, and each get reads the module
 * field through a null-checked proxy.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountView;

public final class DeleteAccountModule_ProvidesOtpViewFactory implements Factory<DeleteAccountView> {
  private final DeleteAccountModule module;

  public DeleteAccountModule_ProvidesOtpViewFactory(DeleteAccountModule module) {
    this.module = module;
  }

  @Override
  public DeleteAccountView get() {
    return providesOtpView(module);
  }

  public static DeleteAccountModule_ProvidesOtpViewFactory create(DeleteAccountModule module) {
    return new DeleteAccountModule_ProvidesOtpViewFactory(module);
  }

  /** Proxies {@link DeleteAccountModule#providesOtpView()}. */
  public static DeleteAccountView providesOtpView(DeleteAccountModule instance) {
    // With a module built by the Context-only constructor the field is null, so this throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesOtpView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
