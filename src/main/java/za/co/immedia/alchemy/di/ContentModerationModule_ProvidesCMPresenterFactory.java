/*
 * Turns ContentModerationModule.providesCMPresenter into a Factory. get() resolves a CMView and a
 * NetworkManager from its providers, and the static proxy calls the module with them and rejects
 * null. The module constructs a new CMPresenterImpl per call and this factory caches nothing, so
 * every get() yields a distinct presenter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView;

/**
 * Builds a new CMPresenter for the module's view on every get().
 */
public final class ContentModerationModule_ProvidesCMPresenterFactory implements Factory<CMPresenter> {
  private final ContentModerationModule module;

  private final Provider<CMView> cmViewProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ContentModerationModule_ProvidesCMPresenterFactory(ContentModerationModule module,
      Provider<CMView> cmViewProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.cmViewProvider = cmViewProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CMPresenter get() {
    // Both dependencies are resolved afresh on each call. An exception from either provider leaves
    // get() before any presenter is built.
    return providesCMPresenter(module, cmViewProvider.get(), networkManagerProvider.get());
  }

  public static ContentModerationModule_ProvidesCMPresenterFactory create(ContentModerationModule module,
      Provider<CMView> cmViewProvider, Provider<NetworkManager> networkManagerProvider) {
    return new ContentModerationModule_ProvidesCMPresenterFactory(module, cmViewProvider, networkManagerProvider);
  }

  /** Proxies {@link ContentModerationModule#providesCMPresenter(CMView, NetworkManager)}. */
  public static CMPresenter providesCMPresenter(ContentModerationModule instance, CMView cmView,
      NetworkManager networkManager) {
    // The module as shown always returns a new object, but the check still covers a subclass that
    // overrides providesCMPresenter to return null.
    return Preconditions.checkNotNull(instance.providesCMPresenter(cmView, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
