/*
 * Adapts LoginModule's providesLoginView to Dagger's Factory interface. Each get() asks the module
 * again and returns its view after a null check.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.login.interfaces.LoginView;

public final class LoginModule_ProvidesLoginViewFactory implements Factory<LoginView> {
  /**
   * The view comes from this module, so what get() returns depends entirely on how the module was
   * built.
   */
  private final LoginModule module;

  public LoginModule_ProvidesLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    return providesLoginView(module);
  }

  /**
   * Only forwards to the constructor and adds nothing.
   */
  public static LoginModule_ProvidesLoginViewFactory create(LoginModule module) {
    return new LoginModule_ProvidesLoginViewFactory(module);
  }

  /** Proxies {@link LoginModule#providesLoginView()}. */
  public static LoginView providesLoginView(LoginModule instance) {
    // A module built without a view fails here, when a LoginView is asked for.
    return Preconditions.checkNotNull(
        instance.providesLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
