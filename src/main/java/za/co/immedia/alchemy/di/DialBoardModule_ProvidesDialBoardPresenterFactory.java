/*
 * Adapts a DialBoardPresenterImpl, taken from the injected provider, to the DialBoardPresenter
 * interface by passing it to DialBoardModule.providesDialBoardPresenter and rejecting a null
 * result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;

/**
 * Hands out the scoped implementation under the interface.
 */
public final class DialBoardModule_ProvidesDialBoardPresenterFactory implements Factory<DialBoardPresenter> {
  private final DialBoardModule module;

  /**
   * Source of the implementation. Whether two get() calls here see the same presenter depends
   * entirely on this provider, since this factory adds no caching.
   */
  private final Provider<DialBoardPresenterImpl> dialBoardPresenterProvider;

  public DialBoardModule_ProvidesDialBoardPresenterFactory(DialBoardModule module,
      Provider<DialBoardPresenterImpl> dialBoardPresenterProvider) {
    this.module = module;
    this.dialBoardPresenterProvider = dialBoardPresenterProvider;
  }

  @Override
  public DialBoardPresenter get() {
    // The implementation is resolved first, so a failure while building it surfaces before the
    // module mapping runs.
    return providesDialBoardPresenter(module, dialBoardPresenterProvider.get());
  }

  public static DialBoardModule_ProvidesDialBoardPresenterFactory create(DialBoardModule module,
      Provider<DialBoardPresenterImpl> dialBoardPresenterProvider) {
    return new DialBoardModule_ProvidesDialBoardPresenterFactory(module, dialBoardPresenterProvider);
  }

  /** Proxies {@link DialBoardModule#providesDialBoardPresenter(DialBoardPresenterImpl)}. */
  public static DialBoardPresenter providesDialBoardPresenter(DialBoardModule instance, DialBoardPresenterImpl dialBoardPresenter) {
    // Throws a NullPointerException with the message below when the module maps the implementation
    // to null.
    return Preconditions.checkNotNull(
        instance.providesDialBoardPresenter(dialBoardPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
