/*
 * Lets Dagger obtain the AboutView held by an AboutModule: get() delegates to the static helper,
 * which calls the module and throws NullPointerException if it returns null, as happens when the
 * module was constructed with a null view.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

/**
 * Returns the view stored in AboutModule; there are no other dependencies.
 */
public final class AboutModule_ProvidesAboutViewFactory implements Factory<AboutView> {
  private final AboutModule module;

  public AboutModule_ProvidesAboutViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutView get() {
    return providesAboutView(module);
  }

  public static AboutModule_ProvidesAboutViewFactory create(AboutModule module) {
    return new AboutModule_ProvidesAboutViewFactory(module);
  }

  /** Proxies {@link AboutModule#providesAboutView()}. */
  public static AboutView providesAboutView(AboutModule instance) {
    return Preconditions.checkNotNull(instance.providesAboutView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
