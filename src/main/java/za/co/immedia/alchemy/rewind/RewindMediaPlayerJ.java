/*
 * Drives audio playback through one ExoPlayer held by a process-wide singleton, and keeps the
 * shared RewindPlaybackState singleton in step with it. play picks a URL by stream type, builds an
 * HLS, progressive, DASH or decrypting local-file source, prepares the player and reports the
 * start to listeners. pause saves positions into the shared state so that resume can seek back,
 * and stop releases the player so the next play builds a new one. Events go to three single-slot
 * listeners and to a set of podcast listeners. Player callbacks turn end of playback into
 * checkForStreamData requests and turn errors into a full stop.
 */
package za.co.immedia.alchemy.rewind;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.commonresourcekit.utils.security.EncryptedFileDataSourceFactory;
import za.co.immedia.commonresourcekit.utils.security.FileEncryptionProvider;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * Main class for all audio player components.
 * Entry and exit point for audio content.
 */
public class RewindMediaPlayerJ implements Player.Listener {

    /**
     * Null until initExoPlayer runs and again after releasePlayer, so any call that uses it checks
     * it first or rebuilds it.
     */
    private ExoPlayer exoPlayer;
    /**
     * Kept from the last initExoPlayer call; play reuses it to rebuild the player, and it is also
     * used for toasts, resources and the user agent.
     */
    private Context context;
    private static RewindMediaPlayerJ instance;
    /**
     * Single-slot listeners: each setter replaces the previous one, and a null value skips that
     * listener during dispatch.
     */
    private RewindPlayerStateListener playerStateListener;
    private RewindPlayerStateListener playerStateListenerService;
    private RewindPlayerStateListener mPlayerStateListenerMixContent;
    /**
     * Copy-on-write, so each dispatch loop walks a snapshot; a listener that adds or removes
     * listeners from inside a callback causes no ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet<RewindPlayerStateListener> podcastPlayerStateListeners = new CopyOnWriteArraySet<>();
    /**
     * Maps a key made of feed id and download flag to the podcast listener last registered under
     * it, so that registering again replaces rather than adds.
     */
    private final HashMap<String, RewindPlayerStateListener> feedIdHashMap = new HashMap<>();


    /**
     * Synchronized lazy creation, so concurrent first calls all get the same instance.
     */
    public static synchronized RewindMediaPlayerJ getInstance() {
        if (instance == null) {
            instance = new RewindMediaPlayerJ();
        }

        return instance;
    }

    private RewindMediaPlayerJ() {

    }

    /**
     * The context is always replaced, but a player is built only if none exists, so calling this
     * again keeps the current player and its media.
     */
    public void initExoPlayer(Context context) {
        this.context = context;

        if (exoPlayer == null) {
            // Playback starts once 2500 ms is buffered, both at start and after a rebuffer; the
            // player buffers at least 2500 ms and at most 30000 ms.
            int minBufferMs = 2500;
            int maxBufferMs = 30000;
            int bufferForPlaybackMs = 2500;
            int bufferForPlaybackAfterRebufferMs = 2500;

            // Time limits take priority over the byte target, and a back buffer of 0 ms means
            // nothing already played is kept in memory.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                    .setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .setBackBuffer(0, true) // disable back buffer
                    .build();

            // Lazy preparation delays loading media sources until the player needs them.
            exoPlayer = new ExoPlayer.Builder(context)
                    .setLoadControl(loadControl)
                    .setUseLazyPreparation(true)
                    .build();

            // Registers this object for the state and error callbacks handled at the end of the
            // class.
            exoPlayer.addListener(this);
        }
    }

    /**
     * Set playback listener for podcast UI.
     *
     * @param listener PlayerStateListener
     */
    public void setPlayerStateListenerPlayback(RewindPlayerStateListener listener) {
        playerStateListener = listener;
    }

    /**
     * Method to add a PodcastPlayerStateListener to a Podcast player
     *
     * @param listener the RewindPlayerStateListener
     */
    public void addPodcastPlayerStateListener(RewindPlayerStateListener listener) {
        // The set ignores a listener that is already present (by equals), so adding the same one
        // twice gives a single callback.
        podcastPlayerStateListeners.add(listener);
    }

    /**
     * @param listener the RewindPlayerStateListener
     * @param feedId   this is an id used to check if listener has been added
     */
    public void addPodcastPlayerStateListener(RewindPlayerStateListener listener, String feedId, Boolean isDownloadOn) {
        // Example: feed "42" with downloads on gives the key "42true". A null isDownloadOn throws
        // a NullPointerException here.
        String id = feedId + isDownloadOn.toString();
        //check if the listener has been added on this screen
        boolean isListenerAlreadyAdded = isListenerAlreadyAddedOnThisScreen(id);
        //replace the listener previously added for this id
        if (isListenerAlreadyAdded) {
            // Only the listener stored under this key is dropped from the set; listeners under
            // other keys stay registered.
            RewindPlayerStateListener oldListener = feedIdHashMap.get(id);
            podcastPlayerStateListeners.remove(oldListener);
        }
        //add listener
        podcastPlayerStateListeners.add(listener);
        // The new listener becomes the one that the next call with the same key will replace.
        feedIdHashMap.put(id, listener);
    }

    public boolean isListenerAlreadyAddedOnThisScreen(String id) {
        // The second operand is true only for a key mapped to null, so the whole test matches
        // feedIdHashMap.containsKey(id).
        return (feedIdHashMap.get(id) != null || (feedIdHashMap.get(id) == null && feedIdHashMap.containsKey(id)));
    }

    /**
     * Method to remove a PodcastPlayerStateListener
     *
     * @param listener the RewindPlayerStateListener
     */
    public void removePodcastPlayerStateListener(RewindPlayerStateListener listener) {
        // The feedIdHashMap entry stays; a later keyed add for it then tries to remove this
        // listener again, which has no effect.
        podcastPlayerStateListeners.remove(listener);
    }


    /**
     * Set playback listener for the service.
     *
     * @param listener PlayerStateListener
     */
    public void setPlayerStateListenerService(RewindPlayerStateListener listener) {
        playerStateListenerService = listener;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }


    /**
     * Start or continue with playback.
     */
    public void play(RewindPlaybackState playbackState) {
        // Any exception in this method is caught by the outer handler and printed, so the caller
        // never sees it; listeners not yet notified at that point are skipped.
        try {
            boolean isPodcast = playbackState.getStreamType() == RewindPlaybackState.StreamType.PODCAST;
            // Stream types that match neither test show the connectivity toast and change nothing.
            // A matching type whose URL is null or empty does nothing at all.
            if (playbackState.isPodcastOrAdvertStreamType() || playbackState.isLiveStream()) {
                String url = getPlaybackUrl(playbackState);
                if (!TextUtils.isEmpty(url)) {
                    //init exo player
                    if (exoPlayer == null) {
                        // Rebuilds the player after stop released it, using the context stored by
                        // the last initExoPlayer call.
                        initExoPlayer(context);
                    }

                    MediaSource mediaSource;
                    // Only a local podcast goes through the decrypting file source. Other local
                    // URLs are parsed as URIs and sent to buildMediaSource.
                    if (playbackState.isLocalMedia() && isPodcast) {
                        mediaSource = getEncryptedFileMediaSource(url);
                    } else {
                        mediaSource = buildMediaSource(Uri.parse(url), playbackState.getStreamType());
                    }

                    //prepare exo player and set media source
                    exoPlayer.setMediaSource(mediaSource);
                    // setMediaSource replaces any current item, so playing new content stops the
                    // previous stream before preparing this one.
                    exoPlayer.prepare();
                    exoPlayer.setPlayWhenReady(true);

                    //update playback state
                    playbackState.setStreamState(RewindPlaybackState.State.PLAYING);
                    // This and the other VIDEO checks read the shared RewindPlaybackState
                    // instance, not the playbackState argument. This listener and each podcast
                    // listener are wrapped in their own try, so one failing callback does not stop
                    // the rest.
                    if (playerStateListener != null && RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                        try {
                            playerStateListener.onStartPlayback();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    //iterate through podcastPlayerStateListeners
                    if (RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                        Iterator<RewindPlayerStateListener> iterator = podcastPlayerStateListeners.iterator();
                        while (iterator.hasNext()) {
                            try {
                                iterator.next().onStartPlayback();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The service and mix-content callbacks have no inner try: an exception here
                    // goes to the outer catch and skips the calls after it.
                    if (playerStateListenerService != null && RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                        playerStateListenerService.onStartPlayback();
                    }

                    // Mix Content playback
                    if (mPlayerStateListenerMixContent != null && RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                        mPlayerStateListenerMixContent.onStartPlayback();
                    }
                }
            } else {
                //show network connectivity error message
                Toast.makeText(context, R.string.network_connectivity_error, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps stream type to its URL field: ADVERT to advert, LIVESTREAM and ICE to live stream,
     * PODCAST to podcast, VIDEO to video and BILLBOARD to billboard.
     */
    private String getPlaybackUrl(RewindPlaybackState playbackState) {
        if (playbackState != null) {
            //check the stream type
            if (playbackState.getStreamType() == RewindPlaybackState.StreamType.ADVERT) {
                return playbackState.getAdvertUrl();
            } else if (playbackState.getStreamType() == RewindPlaybackState.StreamType.LIVESTREAM || playbackState.getStreamType() == RewindPlaybackState.StreamType.ICE) {
                return playbackState.getLiveStreamURL();
            } else if (playbackState.getStreamType() == RewindPlaybackState.StreamType.PODCAST) {
                return playbackState.getPodcastUrl();
            } else if (playbackState.getStreamType() == RewindPlaybackState.StreamType.VIDEO) {
                return playbackState.getVideoUrl();
            } else if (playbackState.getStreamType() == RewindPlaybackState.StreamType.BILLBOARD) {
                return playbackState.getBillboardUrl();
            }
        }
        // Reached for a null state or any other stream type; play and resume treat null like an
        // empty URL.
        return null;
    }

    /**
     * Continue with playback.
     */
    public void resume() {
        // The seek-and-continue path needs a live player and a position saved by pause. A player
        // that exists but has position 0 falls through to a fresh play.
        if (exoPlayer != null && RewindPlaybackState.getInstance().getContentPosition() > 0) {
            long contentPosition = RewindPlaybackState.getInstance().getContentPosition();

            //seek to last position
            exoPlayer.seekTo(contentPosition);

            //set play when ready
            exoPlayer.setPlayWhenReady(true);

            //update playback state
            RewindPlaybackState.getInstance().setStreamState(RewindPlaybackState.State.PLAYING);
            if (playerStateListener != null && RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                playerStateListener.onResumePlayback();
            }
            if (RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                for (RewindPlayerStateListener listener : podcastPlayerStateListeners) {
                    listener.onResumePlayback();
                }
            }

            if (playerStateListenerService != null && RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                playerStateListenerService.onResumePlayback();
            }

            // Mix Content playback
            if (mPlayerStateListenerMixContent != null && RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                mPlayerStateListenerMixContent.onResumePlayback();
            }

        } else if (!TextUtils.isEmpty(getPlaybackUrl(RewindPlaybackState.getInstance()))){
            // play already marks the state PLAYING and sends onStartPlayback, so on this path
            // listeners receive onStartPlayback and then onResumePlayback.
            play(RewindPlaybackState.getInstance());
            RewindPlaybackState.getInstance().setStreamState(RewindPlaybackState.State.PLAYING);
            if (playerStateListener != null && RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                playerStateListener.onResumePlayback();
            }

            if (RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                for (RewindPlayerStateListener listener : podcastPlayerStateListeners) {
                    listener.onResumePlayback();
                }
            }

            if (playerStateListenerService != null && RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                playerStateListenerService.onResumePlayback();
            }

            // Mix Content playback
            if (mPlayerStateListenerMixContent != null && RewindPlaybackState.getInstance().getStreamType() != RewindPlaybackState.StreamType.VIDEO) {
                mPlayerStateListenerMixContent.onResumePlayback();
            }

        }
    }

    /**
     * Pause playback without losing the playback position.
     */
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            int playerSate = exoPlayer.getPlaybackState();

            // The positions are saved before listeners are told, so they read current values.
            // resume later seeks to the saved content position.
            if (RewindPlaybackState.getInstance() != null) {
                RewindPlaybackState.getInstance().setContentBufferedPosition(exoPlayer.getContentBufferedPosition());
                RewindPlaybackState.getInstance().setContentPosition(exoPlayer.getContentPosition());
                RewindPlaybackState.getInstance().setDuration(exoPlayer.getDuration());
                RewindPlaybackState.getInstance().setPlaybackPosition(exoPlayer.getCurrentPosition());
                RewindPlaybackState.getInstance().setStreamState(RewindPlaybackState.State.PAUSED);
            }

            // Unlike play and resume, pause notifies listeners for every stream type, VIDEO
            // included, and without per-listener exception handling.
            Iterator<RewindPlayerStateListener> iterator = podcastPlayerStateListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onPausePlayback();
            }

            if (playerStateListener != null) {
                playerStateListener.onPausePlayback();
            }

            if (playerStateListenerService != null) {
                playerStateListenerService.onPausePlayback();
            }

            if (mPlayerStateListenerMixContent != null) {
                mPlayerStateListenerMixContent.onPausePlayback();
            }
        }
    }

    /**
     * Listeners are told before the player is released, so they can still read the player during
     * onStopPlayback. The state instance is used without a null check here.
     */
    public void stop() {
        //update playback state
        RewindPlaybackState.getInstance().setStreamState(RewindPlaybackState.State.STOPPED);


        Iterator<RewindPlayerStateListener> iteratorPodcastListeners = podcastPlayerStateListeners.iterator();
        while (iteratorPodcastListeners.hasNext()) {
            iteratorPodcastListeners.next().onStopPlayback();
        }

        if (playerStateListener != null) {
            playerStateListener.onStopPlayback();
        }

        if (playerStateListenerService != null) {
            playerStateListenerService.onStopPlayback();
        }

        if (mPlayerStateListenerMixContent != null) {
            mPlayerStateListenerMixContent.onStopPlayback();
        }

        // After this the player field is null, so a later resume takes the play path and play
        // builds a new player.
        releasePlayer();
    }

    /**
     * Release Exo player.
     */
    private void releasePlayer() {
        // Nothing happens unless both the player and the shared state exist. The play-when-ready
        // flag and window index are written to the state before release, while the player can
        // still be read.
        if (exoPlayer != null && RewindPlaybackState.getInstance() != null) {
            RewindPlaybackState.getInstance().setPlayWhenReady(exoPlayer.getPlayWhenReady());
            RewindPlaybackState.getInstance().setCurrentWindow(exoPlayer.getCurrentWindowIndex());
            exoPlayer.release();
            exoPlayer = null;
            RewindPlaybackState.getInstance().setInstanceNull();
        }
    }

    /**
     * True while buffering or ready with play-when-ready set. A paused player in the READY state,
     * an ended one or an idle one gives false.
     */
    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlaybackState() != ExoPlayer.STATE_ENDED
                && (exoPlayer.getPlaybackState() != ExoPlayer.STATE_IDLE && exoPlayer.getPlayWhenReady());
    }


    public MediaSource buildMediaSource(Uri uri, RewindPlaybackState.StreamType streamType) {
        String versionName;
        String appName;
        String packageName;
        String tenantId;
        // If the package info cannot be found, the version in the user agent becomes "?".
        try {
            packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // build the user agent from app name, version, device and tenant id
        appName = context.getString(R.string.app_name);
        tenantId = context.getResources().getString(R.string.tenant_id);
        // Example: app name "Radio", version "2.0", Android release "13", model "M1" and tenant
        // "t1" give "Radio/2.0(Linux; Android13; M1) t1".
        String userAgent = appName + "/" + versionName + "(Linux; Android" + Build.VERSION.RELEASE + "; " + Build.MODEL + ") " + tenantId;
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        // The access token header is sent only when a user is returned; otherwise requests carry
        // just the user agent.
        ApplicationUser applicationUser = AppHelper.getInstance().getApplicationUser(context);
        if (applicationUser != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("FabrikToken", applicationUser.accessToken);
            factory.setDefaultRequestProperties(headers);
        }

        // The format is chosen by substring of the last path segment: "m3u8" gives HLS; "mp3",
        // "mp4" or an ICE stream give progressive; anything else gives DASH. A URI with no path
        // segment is matched as an empty segment.
        String lastPathSegment = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
        // Example: for ".../live.m3u8?x=1" the last segment is "live.m3u8", giving HLS.
        // "a.m3u8.mp4" also gives HLS, because this test runs first.
        if (lastPathSegment.contains("m3u8")) {
            return new HlsMediaSource.Factory(factory)
                    .createMediaSource(MediaItem.fromUri(uri));
        } else if (lastPathSegment.contains("mp3") || lastPathSegment.contains("mp4") || streamType == RewindPlaybackState.StreamType.ICE) {
            return new ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(MediaItem.fromUri(uri));
        } else {
            // The DASH chunk source gets its own factory, with the user agent but without the
            // token header; the manifest loader uses the header-carrying factory.
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
            DefaultDashChunkSource.Factory factoryDash = new DefaultDashChunkSource.Factory(dataSourceFactory);
            return new DashMediaSource.Factory(factoryDash, factory)
                    .createMediaSource(MediaItem.fromUri(uri));
        }
    }

    private MediaSource getEncryptedFileMediaSource(String filePath) {
        // The file path is made into a file URI, so that the decrypting data source reads the file
        // from local storage.
        Uri uri = Uri.fromFile(new File(filePath));

        // Cipher, key and IV all come from the same provider instance, so the file is decrypted
        // with its matching parameters.
        Cipher cipher = FileEncryptionProvider.getInstance(context).getDecryptionCipher();
        SecretKeySpec secretKeySpec = FileEncryptionProvider.getInstance(context).getSecretKeySpec();
        IvParameterSpec ivParameterSpec = FileEncryptionProvider.getInstance(context).getIvParameterSpec();

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        EncryptedFileDataSourceFactory encryptedFactory = new EncryptedFileDataSourceFactory(cipher, secretKeySpec, ivParameterSpec, bandwidthMeter);

        return new ProgressiveMediaSource.Factory(encryptedFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    @Override
    public void onPlaybackStateChanged(@Player.State int playbackState) {
        // Only the ENDED state is handled; the other state changes are ignored here.
        if (playbackState == Player.STATE_ENDED) {
            //playback ended. check for content and play.
            try {
                //get the streamType
                RewindPlaybackState.StreamType streamType = RewindPlaybackState.getInstance().getStreamType();
                //get the playback state isLiveStream
                boolean isLiveStream = RewindPlaybackState.getInstance().isLiveStream();
                // A live advert with a playback listener goes only to that listener. A non-live
                // advert or a podcast goes to every podcast listener. Other stream types get no
                // call.
                if (playerStateListener != null && streamType == RewindPlaybackState.StreamType.ADVERT && isLiveStream) {
                    playerStateListener.checkForStreamData(streamType);
                } else if (streamType == RewindPlaybackState.StreamType.ADVERT && !isLiveStream) {
                    Iterator<RewindPlayerStateListener> iterator = podcastPlayerStateListeners.iterator();
                    while (iterator.hasNext()) {
                        RewindPlayerStateListener listener = iterator.next();
                        listener.checkForStreamData(streamType);
                    }
                } else if (streamType == RewindPlaybackState.StreamType.PODCAST) {
                    Iterator<RewindPlayerStateListener> iterator = podcastPlayerStateListeners.iterator();
                    while (iterator.hasNext()) {
                        RewindPlayerStateListener listener = iterator.next();
                        listener.checkForStreamData(streamType);
                    }
                } else if (streamType == RewindPlaybackState.StreamType.ADVERT) {
                    // Reached only for a live advert while no playback listener is set, so podcast
                    // listeners get the call instead.
                    Iterator<RewindPlayerStateListener> iterator = podcastPlayerStateListeners.iterator();
                    while (iterator.hasNext()) {
                        RewindPlayerStateListener listener = iterator.next();
                        listener.checkForStreamData(streamType);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPlayerError(PlaybackException error) {
        // Podcast listeners get onStopPlayback here, while the single-slot listeners get
        // onPlaybackError.
        error.printStackTrace();

        if (!podcastPlayerStateListeners.isEmpty()) {
            Iterator<RewindPlayerStateListener> iterator = podcastPlayerStateListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onStopPlayback();
            }
        }

        if (playerStateListener != null) {
            playerStateListener.onPlaybackError();
        }

        if (playerStateListenerService != null) {
            playerStateListenerService.onPlaybackError();
        }

        if (mPlayerStateListenerMixContent != null) {
            mPlayerStateListenerMixContent.onPlaybackError();
        }
        // stop sends onStopPlayback to all listeners again, so podcast listeners get it twice, and
        // then releases the player.
        stop();

    }
}
