/*
 * Fetches the tenant's live stations through PlaybackInteractor and passes them to the
 * PlaybackView, which is the fragment. A fetch is attempted only when the device is online;
 * failures are only logged. onDestroy releases the interactor's work.
 */
package za.co.immedia.alchemy.ui.playback;

import java.util.List;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;
import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.helperkit.utils.NetworkUtils;

public class PlaybackPresenterImpl implements PlaybackPresenter {

    private final PlaybackView mPlaybackView;
    private final PlaybackInteractor mPlaybackInteractor;

    public PlaybackPresenterImpl(PlaybackView playbackView, PlaybackInteractor playbackInteractor) {
        this.mPlaybackView = playbackView;
        this.mPlaybackInteractor = playbackInteractor;
    }

    @Override
    public void fetchLiveStreams() {
        // When offline, nothing reaches the view and nothing here retries, so no station list
        // arrives until another fetch.
        if (!NetworkUtils.isOnline(App.getAppContext())) {
            return;
        }
        mPlaybackInteractor.fetchLiveStream(new GetLiveStreamOnFinishedListener() {
            @Override
            public void onSuccess(List<LiveResponse> liveResponses) {
                // The list goes to the view as received; the view turns null into an empty list.
                mPlaybackView.setMultiStreamResponses(liveResponses);
            }

            @Override
            public void onError(Throwable throwable) {
                // The error is only logged; the view is not told.
                FileLog.e("Unable to fetch the live streams", throwable);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Called from the fragment's onDestroy so that a reply arriving later is not handled.
        mPlaybackInteractor.clear();
    }
}
