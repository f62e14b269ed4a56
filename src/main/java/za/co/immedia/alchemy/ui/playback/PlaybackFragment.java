/*
 * Turns play requests from other screens into a filled RewindPlaybackState and hands it to
 * RewindMediaPlayerService. The service is bound on first use, and until it connects the state
 * waits in pendingPlayback, which onServiceConnected then starts. The list last given to
 * startPlayback is the queue, with playbackQueueIndex as the current position; next, previous and
 * the end of an advert (checkForStreamData) all call startPlayback again with a neighbouring
 * index. Live stations come from the presenter, which onCreate asks once; they arrive in
 * setMultiStreamResponses, and the station id kept in settings marks the current one for the play
 * button and for next and previous station. Player callbacks only swap the play and pause icon,
 * and every view write checks binding, because data can arrive before onCreateView or after the
 * view is gone.
 */
package za.co.immedia.alchemy.ui.playback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentPlaybackBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.PlaybackModule;
import za.co.immedia.alchemy.di.interfaces.DaggerPlaybackComponent;
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.rewind.model.Stream;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * The mini player at the foot of the home screen (tag "PlaybackFragment"): it plays the streams the
 * content screens hand it through the bound RewindMediaPlayerService and shows what plays, with a
 * play/pause button. It shows once the tenant's live stations arrive (play then starts the saved or
 * first station); tapping it opens the expanded player.
 */
public class PlaybackFragment extends BaseFragment implements RewindPlayerStateListener, PlaybackView {

    /**
     * onStart also uses this as the key when it registers the fragment as a podcast player
     * listener.
     */
    public static final String TAG = "PlaybackFragment";
    /**
     * Sent with no extras by startPlayback each time it sets a new title.
     */
    static final String ACTION_TITLE_CHANGE = "fm.fabrik.votc_sw.action.ACTION_PLAYING_AUDIO_TITLE_CHANGE";

    /**
     * Filled in onCreate through DaggerPlaybackComponent, so it is null before that; onCreate uses
     * it to fetch the stations and onDestroy uses it to release its work.
     */
    @Inject
    PlaybackPresenter playbackPresenter;
    @Inject
    Provider<CompositeSubscription> compositeSubscriptionProvider;

    /**
     * Null until onCreateView, so every method that writes to the view checks it first; values
     * that arrive earlier are kept in fields such as streamInfo and applied when the view is
     * created.
     */
    private FragmentPlaybackBinding binding;
    /**
     * Set by connection once the bind completes and cleared on disconnect; while it is null,
     * pause, stop and resume go straight to the RewindMediaPlayerJ singleton.
     */
    private RewindMediaPlayerService rewindMediaPlayerService;
    /**
     * A state that is waiting for the service to connect; while it is set, isPlaying reports true.
     */
    private RewindPlaybackState pendingPlayback;
    /** The service is bound when the first item plays, and stays bound while this lives. */
    private boolean bound;

    private MixedTabSettings mixTab = new MixedTabSettings();
    /**
     * Copied into the state as the unique podcast ID when an on-demand item starts, so callers
     * must set it before startPlayback.
     */
    private String podcastId;
    /** Which kind of screen started what plays (a TelemetryOrigin name). */
    private String playingItemFragment;
    /**
     * The queue; setAudioStreamResponseList replaces it without resetting playbackQueueIndex.
     */
    private List<Stream> audioStreamResponseList = new ArrayList<>();
    /** The list startPlayback was last given is the queue; this is the position playing in it. */
    private int playbackQueueIndex;
    /** The tenant's live stations, and the streams of the one chosen. */
    private List<LiveResponse> multiStreamResponses = new ArrayList<>();
    private List<Stream> liveStreamResponses = new ArrayList<>();
    /** What plays: the item's title or the station's name. */
    private String streamInfo = "";

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            rewindMediaPlayerService = ((RewindMediaPlayerService.MediaPlayerServiceBinder) service).getService();
            // The parked state starts once the service connects and is then cleared, so a later
            // reconnect does not start it again and isPlaying stops counting it.
            if (pendingPlayback != null) {
                rewindMediaPlayerService.startPlayback(pendingPlayback);
                pendingPlayback = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bound stays true here: with BIND_AUTO_CREATE the binding remains, and Android calls
            // onServiceConnected again when the service comes back.
            rewindMediaPlayerService = null;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before fetchLiveStreams, because the presenter field is empty until injection;
        // it also fills BaseFragment's gson, which savedLiveResponse needs.
        DaggerPlaybackComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .playbackModule(new PlaybackModule(this))
                .build()
                .inject(this);
        // The reply can come before onCreateView has run, which is why setMultiStreamResponses
        // checks binding.
        playbackPresenter.fetchLiveStreams();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPlaybackBinding.inflate(inflater, container, false);
        // There are three cases: something plays, so it pauses; the shared state is PAUSED, so it
        // resumes; otherwise the saved station starts if stations are known. With no stations and
        // nothing paused, a tap does nothing.
        binding.playbackButton.setOnClickListener(v -> {
            if (isPlaying()) {
                pausePlayback();
            } else if (RewindPlaybackState.getInstance().getStreamState() == RewindPlaybackState.State.PAUSED) {
                resumePodcastPlayback();
            } else if (!multiStreamResponses.isEmpty()) {
                // If the saved id matches no station, savedLiveResponse falls back to the first
                // one, so with stations [A, B] and a stale id, A plays.
                onLiveAudioItemClick(savedLiveResponse(), savedLiveResponse().id);
            }
        });
        binding.getRoot().setOnClickListener(v -> openExpandedPlayer(PlaybackTab.NOW));
        binding.multistreamIndicator.setOnClickListener(v -> openExpandedPlayer(PlaybackTab.LIVE));
        // Shown only when there is a choice; with one station the indicator is hidden.
        binding.multistreamIndicator.setVisibility(multiStreamResponses.size() > 1 ? View.VISIBLE : View.GONE);
        // Applies a title that was set before the view existed.
        binding.streamTitleTextView.setText(streamInfo);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this fragment for the player state callbacks below, which swap the play and
        // pause icon.
        RewindMediaPlayerJ.getInstance().setPlayerStateListenerPlayback(this);
        // The player tells its podcast listeners when an advert before an item ends.
        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this, TAG, false);
    }

    private void openExpandedPlayer(PlaybackTab tab) {
        // Only HomeActivity can show the expanded player; under any other host the taps are
        // ignored.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showExpandedPlayer(tab);
        }
    }

    @Override
    public void onDestroy() {
        playbackPresenter.onDestroy();
        // bound holds what bindService returned, so unbindService is called only for a binding
        // that succeeded.
        if (bound) {
            requireContext().unbindService(connection);
            bound = false;
        }
        super.onDestroy();
    }

    /**
     * Plays streams[position]: an on-demand item (a PodcastStreamItem, from its local file when
     * downloaded) or a live stream.
     */
    public void startPlayback(List<Stream> streams, boolean isLiveStream, boolean downloaded, int position) {
        // The caller's list is stored as given, not copied, and becomes the queue that the next
        // and previous methods walk.
        audioStreamResponseList = streams;
        playbackQueueIndex = position;
        // position must be a valid index of streams; List.get throws otherwise.
        Stream stream = streams.get(position);
        RewindPlaybackState state = RewindPlaybackState.getInstance();
        String title;
        // The advert test has to come before the plain item branch, because that branch would also
        // match an advert.
        if (stream instanceof PodcastStreamItem && !isLiveStream && "Advert".equals(((PodcastStreamItem) stream).type)) {
            PodcastStreamItem item = (PodcastStreamItem) stream;
            state.setStreamType(RewindPlaybackState.StreamType.ADVERT);
            state.setIsLiveStream(false);
            state.setContainsAdvert(true);
            state.setAdvertUrl(item.hlsUrl);
            state.setAdvertTitle(item.title);
            state.setAdvertArtist(item.author);
            title = item.title;
        } else if (stream instanceof PodcastStreamItem && !isLiveStream) {
            PodcastStreamItem item = (PodcastStreamItem) stream;
            state.setStreamType(RewindPlaybackState.StreamType.PODCAST);
            state.setIsLiveStream(false);
            state.setPodcastUrl(item.hlsUrl);
            state.setPodcastTitle(item.title);
            state.setPodcastArtist(item.author);
            state.setUniquePodcastID(podcastId);
            state.setLocalMedia(downloaded);
            state.setPodcastDescription(item.metadata != null && item.metadata.description != null ? item.metadata.description : "");
            state.setPodcastImage(item.metadata != null && item.metadata.image != null ? item.metadata.image : "");
            title = item.title;
        } else {
            state.setStreamType(RewindPlaybackState.StreamType.LIVESTREAM);
            state.setIsLiveStream(true);
            state.setLocalMedia(false);
            state.setLiveStreamURL(stream.url);
            LiveResponse station = liveResponseOf(stream.url);
            state.setPodcastDescription(station != null && station.description != null ? station.description : "");
            title = station != null && station.name != null ? station.name : getString(R.string.Live);
        }
        // A null title becomes "", so the isEmpty check in setMultiStreamResponses cannot meet
        // null from here.
        streamInfo = title == null ? "" : title;
        if (binding != null) {
            binding.streamTitleTextView.setText(streamInfo);
        }
        // Sent after streamInfo is updated, so getStreamInfo already returns the new title when
        // the broadcast goes out.
        sendBroadcast(new Intent(ACTION_TITLE_CHANGE));
        // The bar is shown even if the stations never arrived, for example when the fragment was
        // created offline.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showPlaybackBar();
        }
        // Calls made before the service connects each replace pendingPlayback; after three quick
        // taps only the last state plays once the service connects.
        if (rewindMediaPlayerService != null) {
            rewindMediaPlayerService.startPlayback(state);
        } else {
            pendingPlayback = state;
            if (!bound) {
                // If the bind fails, bound stays false and the next call tries to bind again.
                bound = requireContext().bindService(new Intent(requireContext(), RewindMediaPlayerService.class), connection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * Treats the item as streamed (downloaded false), never as a local file.
     */
    public void startPlayback(List<Stream> streams, boolean isLiveStream, int position) {
        startPlayback(streams, isLiveStream, false, position);
    }

    /**
     * This method and the next two work the same way: through the service when it is connected,
     * otherwise directly on the player singleton.
     */
    public void pausePlayback() {
        if (rewindMediaPlayerService != null) {
            rewindMediaPlayerService.pausePlayback();
        } else {
            RewindMediaPlayerJ.getInstance().pause();
        }
    }

    public void stopPlayback() {
        if (rewindMediaPlayerService != null) {
            rewindMediaPlayerService.stopPlayback();
        } else {
            RewindMediaPlayerJ.getInstance().stop();
        }
    }

    public void resumePodcastPlayback() {
        if (rewindMediaPlayerService != null) {
            rewindMediaPlayerService.resumePlayback();
        } else {
            RewindMediaPlayerJ.getInstance().resume();
        }
    }

    /**
     * Read from the shared state of what last started, so the queue methods play the next item
     * from a local file exactly when the current one was local.
     */
    public boolean isLocalMedia() {
        return RewindPlaybackState.getInstance().isLocalMedia();
    }

    public void startPlayingAnimation() {
        showPlaying(true);
    }

    // ---- the queue: the list startPlayback was last given ----

    public int getPlaybackQueueIndex() {
        return playbackQueueIndex;
    }

    public List<Stream> getPlaybackQueueList() {
        return audioStreamResponseList;
    }

    public void playNextSongFromQueue() {
        // At the end of the queue nothing happens: with 3 items at index 2, the check 3 < 3 fails.
        if (playbackQueueIndex + 1 < audioStreamResponseList.size()) {
            startPlayback(audioStreamResponseList, false, isLocalMedia(), playbackQueueIndex + 1);
        }
    }

    public void playPreviousSongFromQueue() {
        // At the first item nothing happens.
        if (playbackQueueIndex > 0) {
            startPlayback(audioStreamResponseList, false, isLocalMedia(), playbackQueueIndex - 1);
        }
    }

    // ---- live stations ----

    @Override
    public void setMultiStreamResponses(List<LiveResponse> multiStreamResponses) {
        // A null list counts as empty, and an empty list returns before the title, indicator or
        // bar are touched.
        this.multiStreamResponses = multiStreamResponses == null ? new ArrayList<>() : multiStreamResponses;
        if (this.multiStreamResponses.isEmpty()) {
            return;
        }
        // When nothing plays, the title shows the saved station, the one a tap on play would
        // start.
        if (!isPlaying()) {
            streamInfo = savedLiveResponse().name == null ? getString(R.string.Live) : savedLiveResponse().name;
        } else if (streamInfo.isEmpty() && RewindPlaybackState.getInstance().isLiveStream()) {
            // Reopened while a station plays: the playing station's name.
            LiveResponse station = liveResponseOf(RewindPlaybackState.getInstance().getLiveStreamURL());
            // A playing station with no match in the new list shows the Live string.
            streamInfo = station != null && station.name != null ? station.name : getString(R.string.Live);
        }
        if (binding != null) {
            binding.multistreamIndicator.setVisibility(this.multiStreamResponses.size() > 1 ? View.VISIBLE : View.GONE);
            binding.streamTitleTextView.setText(streamInfo);
        }
        // The bar appears as soon as at least one station is known.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showPlaybackBar();
        }
    }

    public List<LiveResponse> getMultiStreamResponses() {
        return multiStreamResponses;
    }

    public void setLiveStreamResponses(List<Stream> liveStreamResponses) {
        this.liveStreamResponses = liveStreamResponses == null ? new ArrayList<>() : liveStreamResponses;
    }

    /** The station last chosen (kept in the settings), or the first. */
    private LiveResponse savedLiveResponse() {
        // Compares the saved id by equals, skipping stations with a null id; the list must not be
        // empty, because the fallback reads index 0.
        String saved = new SettingsHelper(getApplicationContext(), gson).getSavedStreamId();
        for (LiveResponse response : multiStreamResponses) {
            if (response.id != null && response.id.equals(saved)) {
                return response;
            }
        }
        return multiStreamResponses.get(0);
    }

    @Nullable
    private LiveResponse liveResponseOf(String url) {
        // Stations with no streams are skipped, and only each station's first stream URL is
        // compared; a null url matches nothing and returns null.
        for (LiveResponse response : multiStreamResponses) {
            if (response.streams != null && !response.streams.isEmpty() && response.streams.get(0).url.equals(url)) {
                return response;
            }
        }
        return null;
    }

    /** Plays the chosen station and keeps it as the one to start next time. */
    public void onLiveAudioItemClick(LiveResponse response, String streamId) {
        // A station without streams is ignored and the saved choice is left unchanged.
        if (response == null || response.streams == null || response.streams.isEmpty()) {
            return;
        }
        // Saved before playback starts, so savedLiveResponse and the next and previous methods
        // already treat this station as the current one.
        new SettingsHelper(getApplicationContext(), gson).setSelectedStream(streamId);
        setLiveStreamResponses(response.streams);
        // The station's streams become the queue, and the first one plays.
        startPlayback(response.streams, true, 0);
    }

    public void onNextLiveAudioItemClick() {
        // The current station is the saved one; savedLiveResponse returns an element of the list,
        // so indexOf finds it. With three stations and the second saved (index 1), the third
        // plays; on the last station nothing happens.
        int index = multiStreamResponses.indexOf(savedLiveResponse());
        if (index + 1 < multiStreamResponses.size()) {
            onLiveAudioItemClick(multiStreamResponses.get(index + 1), multiStreamResponses.get(index + 1).id);
        }
    }

    public void onPrevLiveAudioItemClick() {
        int index = multiStreamResponses.indexOf(savedLiveResponse());
        if (index > 0) {
            onLiveAudioItemClick(multiStreamResponses.get(index - 1), multiStreamResponses.get(index - 1).id);
        }
    }

    public String getStreamInfo() {
        return streamInfo;
    }

    /**
     * Unlike startPlayback, this sends no ACTION_TITLE_CHANGE broadcast.
     */
    public void setStreamInfo(String streamInfo) {
        this.streamInfo = streamInfo;
        if (binding != null) {
            binding.streamTitleTextView.setText(streamInfo);
        }
    }

    public boolean isPlaying() {
        // Also true while a started item waits for the service, so a tap on the button in that
        // window takes the pause branch.
        return RewindMediaPlayerJ.getInstance().isPlaying() || pendingPlayback != null;
    }

    public RewindMediaPlayerService getRewindMediaPlayerService() {
        return rewindMediaPlayerService;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public MixedTabSettings getMixTab() {
        return mixTab;
    }

    public void setMixTab(MixedTabSettings mixTab) {
        this.mixTab = mixTab;
    }

    public String getPlayingItemFragment() {
        return playingItemFragment;
    }

    public void setPlayingItemFragment(String playingItemFragment) {
        this.playingItemFragment = playingItemFragment;
    }

    public List<Stream> getAudioStreamResponseList() {
        return audioStreamResponseList;
    }

    public void setAudioStreamResponseList(List<Stream> audioStreamResponseList) {
        this.audioStreamResponseList = audioStreamResponseList;
    }

    private void showPlaying(boolean playing) {
        if (binding != null) {
            binding.playbackButton.setImageResource(playing ? R.drawable.ic_pause_icon : R.drawable.ic_play_icon);
        }
    }

    /**
     * This callback and the four below only swap the button icon; none of them changes the queue
     * or the state.
     */
    @Override
    public void onStartPlayback() {
        showPlaying(true);
    }

    @Override
    public void onStopPlayback() {
        showPlaying(false);
    }

    @Override
    public void onPausePlayback() {
        showPlaying(false);
    }

    @Override
    public void onResumePlayback() {
        showPlaying(true);
    }

    @Override
    public void onPlaybackError() {
        showPlaying(false);
    }

    /** After an advert, the item that follows it in the list plays. */
    @Override
    public boolean checkForStreamData(RewindPlaybackState.StreamType streamType) {
        // Example: with the queue [advert, episode] at index 0, the episode at index 1 plays,
        // taking the live and local flags from the shared state, and the method returns true.
        // Otherwise the result is true whenever the queue is non-empty.
        if (streamType == RewindPlaybackState.StreamType.ADVERT && playbackQueueIndex + 1 < audioStreamResponseList.size()) {
            startPlayback(audioStreamResponseList, RewindPlaybackState.getInstance().isLiveStream(), isLocalMedia(), playbackQueueIndex + 1);
            return true;
        }
        return !audioStreamResponseList.isEmpty();
    }
}
