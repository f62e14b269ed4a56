/*
 * Returns the view stored in a PlaybackModule on each get(), always the same instance, after
 * checking it is not null.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PlaybackView, from PlaybackModule.providePlaybackView.
 */
public final class PlaybackModule_ProvidePlaybackViewFactory implements Factory<PlaybackView> {
  private final PlaybackModule module;

  public PlaybackModule_ProvidePlaybackViewFactory(PlaybackModule module) {
    this.module = module;
  }

  @Override
  public PlaybackView get() {
    return providePlaybackView(module);
  }

  public static PlaybackModule_ProvidePlaybackViewFactory create(PlaybackModule module) {
    return new PlaybackModule_ProvidePlaybackViewFactory(module);
  }

  public static PlaybackView providePlaybackView(PlaybackModule instance) {
    // The check runs on each get() call, so a null view is reported when first requested rather
    // than when the module or factory is created.
    return Preconditions.checkNotNull(instance.providePlaybackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
