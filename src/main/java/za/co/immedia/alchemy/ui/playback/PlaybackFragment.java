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

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentPlaybackBinding;
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.rewind.model.Stream;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.home.HomeActivity;

/**
 * The mini player at the foot of the home screen (tag "PlaybackFragment"): it plays the streams the
 * content screens hand it through the bound RewindMediaPlayerService and shows what plays, with a
 * play/pause button.
 */
public class PlaybackFragment extends BaseFragment implements RewindPlayerStateListener {

    public static final String TAG = "PlaybackFragment";

    private FragmentPlaybackBinding binding;
    private RewindMediaPlayerService rewindMediaPlayerService;
    private RewindPlaybackState pendingPlayback;
    /** The service is bound when the first item plays, and stays bound while this lives. */
    private boolean bound;

    private MixedTabSettings mixTab = new MixedTabSettings();
    private String podcastId;
    /** Which kind of screen started what plays (a TelemetryOrigin name). */
    private String playingItemFragment;
    private List<Stream> audioStreamResponseList = new ArrayList<>();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            rewindMediaPlayerService = ((RewindMediaPlayerService.MediaPlayerServiceBinder) service).getService();
            if (pendingPlayback != null) {
                rewindMediaPlayerService.startPlayback(pendingPlayback);
                pendingPlayback = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            rewindMediaPlayerService = null;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPlaybackBinding.inflate(inflater, container, false);
        binding.playbackButton.setOnClickListener(v -> {
            if (isPlaying()) {
                pausePlayback();
            } else if (rewindMediaPlayerService != null) {
                rewindMediaPlayerService.resumePlayback();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        RewindMediaPlayerJ.getInstance().setPlayerStateListenerPlayback(this);
    }

    @Override
    public void onDestroy() {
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
        audioStreamResponseList = streams;
        Stream stream = streams.get(position);
        RewindPlaybackState state = RewindPlaybackState.getInstance();
        String title;
        if (stream instanceof PodcastStreamItem && !isLiveStream) {
            PodcastStreamItem item = (PodcastStreamItem) stream;
            state.setStreamType(RewindPlaybackState.StreamType.PODCAST);
            state.setIsLiveStream(false);
            state.setPodcastUrl(item.hlsUrl);
            state.setPodcastTitle(item.title);
            state.setPodcastArtist(item.author);
            state.setUniquePodcastID(podcastId);
            state.setLocalMedia(downloaded);
            title = item.title;
        } else {
            state.setStreamType(RewindPlaybackState.StreamType.LIVESTREAM);
            state.setIsLiveStream(true);
            state.setLiveStreamURL(stream.url);
            title = getString(R.string.Live);
        }
        if (binding != null) {
            binding.streamTitleTextView.setText(title);
        }
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showPlaybackBar();
        }
        if (rewindMediaPlayerService != null) {
            rewindMediaPlayerService.startPlayback(state);
        } else {
            pendingPlayback = state;
            if (!bound) {
                bound = requireContext().bindService(new Intent(requireContext(), RewindMediaPlayerService.class), connection, Context.BIND_AUTO_CREATE);
            }
        }
    }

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

    public boolean isPlaying() {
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

    @Override
    public boolean checkForStreamData(RewindPlaybackState.StreamType streamType) {
        return !audioStreamResponseList.isEmpty();
    }
}
