package za.co.immedia.alchemy.interactors.interfaces;

import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;

/**
 * Calls the player makes. Results reach the listener on the main thread.
 */
public interface PlaybackInteractor {

    void fetchLiveStream(GetLiveStreamOnFinishedListener getLiveStreamOnFinishedListener);

    /** Cancels the calls still running. */
    void clear();
}
