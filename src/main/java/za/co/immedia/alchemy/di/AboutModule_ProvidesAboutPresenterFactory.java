/*
 * Connects AboutModule's presenter method to Dagger: get() first resolves the AboutView provider,
 * then calls the module through the static helper, which rejects a null result with a
 * NullPointerException.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

/**
 * Builds a new AboutPresenter for the module's view on every get().
 */
public final class AboutModule_ProvidesAboutPresenterFactory implements Factory<AboutPresenter> {
  private final AboutModule module;

  private final Provider<AboutView> aboutViewProvider;

  public AboutModule_ProvidesAboutPresenterFactory(AboutModule module, Provider<AboutView> aboutViewProvider) {
    this.module = module;
    this.aboutViewProvider = aboutViewProvider;
  }

  @Override
  public AboutPresenter get() {
    // The view is fetched from its provider on every call rather than stored, so each presenter
    // gets whatever that provider returns at that moment.
    return providesAboutPresenter(module, aboutViewProvider.get());
  }

  public static AboutModule_ProvidesAboutPresenterFactory create(AboutModule module, Provider<AboutView> aboutViewProvider) {
    return new AboutModule_ProvidesAboutPresenterFactory(module, aboutViewProvider);
  }

  /** Proxies {@link AboutModule#providesAboutPresenter(AboutView)}. */
  public static AboutPresenter providesAboutPresenter(AboutModule instance, AboutView aboutView) {
    // checkNotNull passes a non-null presenter through unchanged and throws NullPointerException
    // with this message otherwise.
    return Preconditions.checkNotNull(instance.providesAboutPresenter(aboutView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
