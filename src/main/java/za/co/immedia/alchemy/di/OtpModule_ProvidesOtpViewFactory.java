/*
 * Hands out the view stored in an OtpModule, checking on each get() that it is non-null; the field
 * is final, so the same instance comes back every time.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.register.interfaces.OtpView;

/**
 * Returns the view stored in the module; there are no other dependencies.
 */
public final class OtpModule_ProvidesOtpViewFactory implements Factory<OtpView> {
  private final OtpModule module;

  public OtpModule_ProvidesOtpViewFactory(OtpModule module) {
    this.module = module;
  }

  @Override
  public OtpView get() {
    return providesOtpView(module);
  }

  public static OtpModule_ProvidesOtpViewFactory create(OtpModule module) {
    return new OtpModule_ProvidesOtpViewFactory(module);
  }

  /** Proxies {@link OtpModule#providesOtpView()}. */
  public static OtpView providesOtpView(OtpModule instance) {
    // A module built with a null view fails here with NullPointerException when the view is
    // requested, not when the module is constructed.
    return Preconditions.checkNotNull(instance.providesOtpView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
