/*
 * Exposes the CMView stored in ContentModerationModule. get() forwards the module to the static
 * proxy, which reads mCMView through providesCMView() and checks that it is not null.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView;

/**
 * Hands out the module's view on every get().
 */
public final class ContentModerationModule_ProvidesCMViewFactory implements Factory<CMView> {
  private final ContentModerationModule module;

  public ContentModerationModule_ProvidesCMViewFactory(ContentModerationModule module) {
    this.module = module;
  }

  @Override
  public CMView get() {
    return providesCMView(module);
  }

  public static ContentModerationModule_ProvidesCMViewFactory create(ContentModerationModule module) {
    return new ContentModerationModule_ProvidesCMViewFactory(module);
  }

  /** Proxies {@link ContentModerationModule#providesCMView()}. */
  public static CMView providesCMView(ContentModerationModule instance) {
    // A module constructed with a null view makes every injection of CMView fail here with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providesCMView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
