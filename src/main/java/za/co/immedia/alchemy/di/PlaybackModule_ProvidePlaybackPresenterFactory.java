/*
 * Builds a PlaybackPresenter per get() call by fetching a view and an interactor from their
 * providers and passing both to PlaybackModule.providePlaybackPresenter, which creates a new
 * PlaybackPresenterImpl. The static proxy applies the non-null check, so get() either returns a
 * presenter or throws.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PlaybackPresenter, from PlaybackModule.providePlaybackPresenter.
 */
public final class PlaybackModule_ProvidePlaybackPresenterFactory implements Factory<PlaybackPresenter> {
  private final PlaybackModule module;

  private final Provider<PlaybackView> playbackViewProvider;

  private final Provider<PlaybackInteractor> playbackInteractorProvider;

  public PlaybackModule_ProvidePlaybackPresenterFactory(PlaybackModule module, Provider<PlaybackView> playbackViewProvider, Provider<PlaybackInteractor> playbackInteractorProvider) {
    this.module = module;
    this.playbackViewProvider = playbackViewProvider;
    this.playbackInteractorProvider = playbackInteractorProvider;
  }

  @Override
  public PlaybackPresenter get() {
    // The view is fetched before the interactor; if either provider throws, the module is never
    // called.
    return providePlaybackPresenter(module, playbackViewProvider.get(), playbackInteractorProvider.get());
  }

  /**
   * Only stores the module and providers; building the factory fetches nothing.
   */
  public static PlaybackModule_ProvidePlaybackPresenterFactory create(PlaybackModule module, Provider<PlaybackView> playbackViewProvider, Provider<PlaybackInteractor> playbackInteractorProvider) {
    return new PlaybackModule_ProvidePlaybackPresenterFactory(module, playbackViewProvider, playbackInteractorProvider);
  }

  public static PlaybackPresenter providePlaybackPresenter(PlaybackModule instance, PlaybackView playbackView, PlaybackInteractor playbackInteractor) {
    // NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providePlaybackPresenter(playbackView, playbackInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
