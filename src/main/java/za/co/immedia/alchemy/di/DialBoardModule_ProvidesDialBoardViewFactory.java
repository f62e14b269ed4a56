/*
 * Returns the DialBoardView that DialBoardModule.providesDialBoardView() yields. It has no
 * provider dependencies, so get() only forwards the stored module to the static proxy.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardView;

/**
 * Returns the view stored in the module; there are no other dependencies.
 */
public final class DialBoardModule_ProvidesDialBoardViewFactory implements Factory<DialBoardView> {
  private final DialBoardModule module;

  public DialBoardModule_ProvidesDialBoardViewFactory(DialBoardModule module) {
    this.module = module;
  }

  @Override
  public DialBoardView get() {
    return providesDialBoardView(module);
  }

  public static DialBoardModule_ProvidesDialBoardViewFactory create(DialBoardModule module) {
    return new DialBoardModule_ProvidesDialBoardViewFactory(module);
  }

  /** Proxies {@link DialBoardModule#providesDialBoardView()}. */
  public static DialBoardView providesDialBoardView(DialBoardModule instance) {
    // A null view from the module fails here with a NullPointerException at the point of
    // injection, so no consumer of DialBoardView is handed null.
    return Preconditions.checkNotNull(
        instance.providesDialBoardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
