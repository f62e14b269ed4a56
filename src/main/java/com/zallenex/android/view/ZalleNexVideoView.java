package com.zallenex.android.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/**
 * Plays a broadcast's HLS playlist in an ExoPlayer, with the player's own controls. The player is
 * made when a playlist is set and released with {@link #release()}.
 */
public class ZalleNexVideoView extends FrameLayout {

    private final StyledPlayerView playerView;
    @Nullable
    private ExoPlayer player;
    @Nullable
    private Uri playlistUri;

    public ZalleNexVideoView(Context context) {
        this(context, null);
    }

    public ZalleNexVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        playerView = new StyledPlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts playing the playlist, in place of what played before. */
    public void play(Uri playlist) {
        release();
        playlistUri = playlist;
        player = new ExoPlayer.Builder(getContext()).build();
        player.setMediaSource(new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(playlist)));
        playerView.setPlayer(player);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** The playlist playing, or null. */
    @Nullable
    public Uri getPlaylistUri() {
        return playlistUri;
    }

    public void release() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
        playlistUri = null;
    }
}
