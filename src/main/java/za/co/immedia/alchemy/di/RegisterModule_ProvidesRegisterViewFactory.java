/*
 * Hands out the RegisterView that the RegisterModule was built with and checks it for null on
 * every request.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.register.interfaces.RegisterView;

/**
 * Returns the view stored in the module; there are no other dependencies.
 */
public final class RegisterModule_ProvidesRegisterViewFactory implements Factory<RegisterView> {
  private final RegisterModule module;

  public RegisterModule_ProvidesRegisterViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterView get() {
    // No other input is needed; the module's stored view is the only source.
    return providesRegisterView(module);
  }

  public static RegisterModule_ProvidesRegisterViewFactory create(RegisterModule module) {
    return new RegisterModule_ProvidesRegisterViewFactory(module);
  }

  /** Proxies {@link RegisterModule#providesRegisterView()}. */
  public static RegisterView providesRegisterView(RegisterModule instance) {
    // With a RegisterModule made by its no-argument constructor the view is null, so this throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
