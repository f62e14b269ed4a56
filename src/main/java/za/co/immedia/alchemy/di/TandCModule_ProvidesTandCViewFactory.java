/*
 * Supplies the terms-and-conditions view to Dagger: get, create and the static providesTandCView
 * all end in one call to the module's providesTandCView.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCView;

/**
 * Returns the view stored in the module; there are no other dependencies.
 */
public final class TandCModule_ProvidesTandCViewFactory implements Factory<TandCView> {
  private final TandCModule module;

  public TandCModule_ProvidesTandCViewFactory(TandCModule module) {
    this.module = module;
  }

  @Override
  public TandCView get() {
    return providesTandCView(module);
  }

  public static TandCModule_ProvidesTandCViewFactory create(TandCModule module) {
    return new TandCModule_ProvidesTandCViewFactory(module);
  }

  /** Proxies {@link TandCModule#providesTandCView()}. */
  public static TandCView providesTandCView(TandCModule instance) {
    // A null from the module is turned into a NullPointerException carrying the message below
    // instead of being returned to the caller.
    return Preconditions.checkNotNull(
        instance.providesTandCView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
