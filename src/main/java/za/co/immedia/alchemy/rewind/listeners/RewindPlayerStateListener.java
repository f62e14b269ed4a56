package za.co.immedia.alchemy.rewind.listeners;

import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;

/**
 * Playback events from RewindMediaPlayerJ. The streamType parameter carries no nullness
 * annotation, so Kotlin implementers may declare it as StreamType or StreamType?.
 */
public interface RewindPlayerStateListener {

    void onStartPlayback();

    void onStopPlayback();

    void onPausePlayback();

    void onResumePlayback();

    void onPlaybackError();

    /**
     * Called when playback of the current item ended.
     */
    boolean checkForStreamData(RewindPlaybackState.StreamType streamType);
}
