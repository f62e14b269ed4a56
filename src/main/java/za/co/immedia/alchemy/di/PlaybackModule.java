/*
 * Holds a playback view fixed at construction and builds a fresh interactor and presenter on each
 * request. The presenter method takes its view and interactor as graph parameters, which this
 * module's own view and interactor bindings can satisfy.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.PlaybackInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.playback.PlaybackPresenterImpl;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;

@dagger.Module
public class PlaybackModule {
    private final PlaybackView mPlaybackView;

    public PlaybackModule(PlaybackView playbackView) {
        mPlaybackView = playbackView;
    }

    @Provides
    PlaybackView providePlaybackView() {
        // Same instance on every call; a null view passed to the constructor surfaces only when
        // the generated factory checks this result.
        return mPlaybackView;
    }

    @Provides
    PlaybackInteractor providePlaybackInteractor(NetworkManager networkManager, CompositeSubscription compositeSubscription) {
        return new PlaybackInteractorImpl(networkManager, compositeSubscription);
    }

    @Provides
    PlaybackPresenter providePlaybackPresenter(PlaybackView playbackView, PlaybackInteractor playbackInteractor) {
        return new PlaybackPresenterImpl(playbackView, playbackInteractor);
    }
}
