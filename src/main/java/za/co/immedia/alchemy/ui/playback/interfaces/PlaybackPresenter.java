package za.co.immedia.alchemy.ui.playback.interfaces;

public interface PlaybackPresenter {

    /** Asks the server for the live stations and hands them to the view. */
    void fetchLiveStreams();

    void onDestroy();
}
