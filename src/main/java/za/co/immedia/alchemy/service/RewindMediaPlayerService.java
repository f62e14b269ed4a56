/*
 * Runs playback on the shared RewindMediaPlayerJ singleton as an Android service, and keeps a
 * notification and app-wide broadcasts in step with every play, pause, resume and stop. The
 * notification's Play/Pause actions come back to this service as start intents, which
 * onStartCommand routes to the playback methods. Bound clients can also call those methods
 * directly through the binder. The player reports its own state changes through the listener
 * callbacks, which only rebuild the notification. A connectivity receiver pauses non-local media
 * when the network drops and starts a five-minute timer that ends playback. When the network
 * returns, it resumes or restarts playback from the shared RewindPlaybackState stream state.
 */
package za.co.immedia.alchemy.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import timber.log.Timber;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.helperkit.constant.Constants;
import za.co.immedia.helperkit.utils.FabrikConnectivityManager;
import za.co.immedia.helperkit.utils.NetworkUtils;

public class RewindMediaPlayerService extends Service implements RewindPlayerStateListener {

    /**
     * 5 * 60,000 = 300,000 ms, which is five minutes. The timer built in countDownNetworkState
     * ticks once a minute, but its tick handler does nothing.
     */
    private static final int NETWORK_STATE_COUNT_DOWN_TIMER = 5 * (60 * 1000);

    private final MediaPlayerServiceBinder mediaPlayerServiceBinder = new MediaPlayerServiceBinder();
    /**
     * Holds the state this service plays and reports. setRewindPlaybackState and startPlayback set
     * it. It can differ from the RewindPlaybackState singleton that the network receiver reads.
     */
    private RewindPlaybackState playbackState;
    private CountDownTimer countDownTimer;
    private NetworkStateChangeBroadcastReceiver networkStateChangeReceiver;
    /**
     * Set only when the offline timer finishes, and nothing here sets it back. After the timer has
     * fired, a reconnect no longer resumes playback for the life of this service instance.
     */
    private boolean isCountDownOver = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this service so the player's state callbacks rebuild the notification.
        // onDestroy clears it again so the player holds no destroyed service.
        RewindMediaPlayerJ.getInstance().setPlayerStateListenerService(this);
        networkStateChangeReceiver = new NetworkStateChangeBroadcastReceiver();

        // On Android 13 and later, registration passes an explicit export flag. Older versions use
        // the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkStateChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(networkStateChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // only handle the intent when online, except in the case of playing locally
        if (RewindPlaybackState.getInstance().isLocalMedia() || NetworkUtils.isOnline(getApplicationContext())) {
            processOnStartCommandIntent(intent);
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated just to redeliver
        // a command.
        return START_NOT_STICKY;
    }

    /**
     * Play with a saved position above 0 resumes. Play with a position of 0 marks the shared state
     * PLAYING and starts from scratch. With no playbackState, play does nothing. Pause stops a
     * livestream, which resets its position, and pauses every other stream type. A null intent or
     * action only posts a Play notification.
     */
    private void processOnStartCommandIntent(Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if ("fm.fabrik.votc_sw.action_play".equals(action)) {
                if (playbackState != null && playbackState.getPlaybackPosition() > 0) {
                    resumePlayback();
                } else {
                    if (playbackState != null) {
                        RewindPlaybackState.getInstance().setStreamState(RewindPlaybackState.State.PLAYING);
                        startPlayback(playbackState);
                    }
                }
            } else if ("fm.fabrik.votc_sw.action_pause".equals(action)) {
                if (playbackState != null) {
                    if (playbackState.getStreamType() == RewindPlaybackState.StreamType.LIVESTREAM) {
                        stopPlayback();
                    } else {
                        pausePlayback();
                    }
                }
            }
        } else {
            buildNotification(createAction(android.R.drawable.ic_media_play, "Play", "fm.fabrik.votc_sw.action_play"), false);
        }
    }

    /**
     * Only records the state; nothing starts playing until a play action arrives or startPlayback
     * is called.
     */
    public void setRewindPlaybackState(RewindPlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    /**
     * isPlaybackSwitch selects the "stopped" action over the "ended" one. Both carry the URL under
     * the same extra.
     */
    public void broadcastPlaybackEnded(String playbackURL, boolean isPlaybackSwitch) {
        Intent intent;
        if (isPlaybackSwitch) {
            intent = new Intent("fm.fabrik.votc_sw.service.MediaPlayerService.action.playback.stopped");
        } else {
            intent = new Intent("fm.fabrik.votc_sw.service.MediaPlayerService.action.playback.ended");
        }
        intent.putExtra("fm.fabrik.votc_sw.service.MediaPlayerService.extra.playback.ended.url", playbackURL);
        sendBroadcast(intent);
    }

    private void broadcastPlaybackStarted() {
        Intent intent = new Intent("fm.fabrik.votc_sw.service.MediaPlayerService.action.playback.started");
        // No started broadcast is sent without a playbackState. When one is sent, it carries the
        // stream type, the ID and an audio-focus request flag.
        if (playbackState != null) {
            intent.putExtra("fm.fabrik.votc_sw.service.MediaPlayerService.extra.playback.podcast.streamtype", playbackState.getStreamType());
            intent.putExtra("fm.fabrik.votc_sw.service.MediaPlayerService.extra.playback.podcast.id", playbackState.getPlaybackID());
            intent.putExtra("REQUEST_AUDIO_FOCUS", true);
            sendBroadcast(intent);
        }
    }

    private void broadcastPlaybackPaused() {
        Intent intent = new Intent("fm.fabrik.votc_sw.action_pause");
        if (playbackState != null) {
            intent.putExtra("fm.fabrik.votc_sw.service.MediaPlayerService.extra.playback.podcast.streamtype", playbackState.getStreamType());
        } else {
            // Without a playbackState, the stream-type extra holds State.PAUSED in place of a
            // StreamType, so receivers of this key can see either type.
            intent.putExtra("fm.fabrik.votc_sw.service.MediaPlayerService.extra.playback.podcast.streamtype", RewindPlaybackState.State.PAUSED);
        }
        sendBroadcast(intent);
    }

    private void broadcastPlaybackResumed() {
        if (playbackState == null) {
            return;
        }
        Intent intent = new Intent("fm.fabrik.votc_sw.action_resume");
        intent.putExtra("fm.fabrik.votc_sw.service.MediaPlayerService.extra.playback.podcast.streamtype", playbackState.getStreamType());
        intent.putExtra("fm.fabrik.votc_sw.service.MediaPlayerService.extra.playback.podcast.id", playbackState.getPlaybackID());
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mediaPlayerServiceBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering keeps a second pass from unregistering twice.
        if (networkStateChangeReceiver != null) {
            unregisterReceiver(networkStateChangeReceiver);
            networkStateChangeReceiver = null;
        }
        // Cancelling keeps the five-minute onFinish from stopping playback on a destroyed service.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        removeNotification();
        RewindMediaPlayerJ.getInstance().setPlayerStateListenerService(null);
    }

    /**
     * Resetting the position to 0 sends the next Play action through startPlayback rather than
     * resumePlayback, because processOnStartCommandIntent resumes only when the position is above
     * 0.
     */
    public void stopPlayback() {
        if (playbackState != null) {
            playbackState.setPlaybackPosition(0);
        }
        RewindMediaPlayerJ.getInstance().stop();
        buildNotification(createAction(android.R.drawable.ic_media_play, "Play", "fm.fabrik.votc_sw.action_play"), false);
        broadcastPlaybackPaused();
    }

    /**
     * The position is kept, so a later Play action resumes from where it paused.
     */
    public void pausePlayback() {
        RewindMediaPlayerJ.getInstance().pause();
        buildNotification(createAction(android.R.drawable.ic_media_play, "Play", "fm.fabrik.votc_sw.action_play"), false);
        broadcastPlaybackPaused();
    }

    public void startPlayback(RewindPlaybackState playbackState) {
        this.playbackState = playbackState;
        // The player is initialised before every play call, including when the receiver restarts
        // after a reconnect.
        RewindMediaPlayerJ.getInstance().initExoPlayer(getApplicationContext());
        RewindMediaPlayerJ.getInstance().play(playbackState);

        buildNotification(createAction(android.R.drawable.ic_media_pause, "Pause", "fm.fabrik.votc_sw.action_pause"), true);
        broadcastPlaybackStarted();
        Timber.d("Service Start Playback");
    }

    public void resumePlayback() {
        RewindMediaPlayerJ.getInstance().resume();
        buildNotification(createAction(android.R.drawable.ic_media_pause, "Pause", "fm.fabrik.votc_sw.action_pause"), true);
        broadcastPlaybackResumed();
    }

    /**
     * The content title takes mStreamDescription and the text takes mStreamTitle. For a PODCAST
     * titled "X", that gives the rewind string as the title and "X" as the text. An empty or null
     * podcast or advert title becomes "". With no state or no stream type, the app name and the
     * playing string are used.
     */
    private void buildNotification(NotificationCompat.Action action, boolean ongoing) {

        String mStreamTitle = null;
        String mStreamDescription = null;

        if (playbackState != null && playbackState.getStreamType() != null) {
            switch (playbackState.getStreamType()) {

                case LIVESTREAM:
                    if (playbackState != null) {
                        mStreamTitle = TextUtils.isEmpty(playbackState.getPodcastTitle()) ? "" : playbackState.getPodcastTitle();
                        mStreamDescription = TextUtils.isEmpty(playbackState.getPodcastArtist()) ? "" : playbackState.getPodcastArtist();
                    }
                    break;

                case ADVERT:
                    if (playbackState != null) {
                        mStreamDescription = getString(R.string.advert);
                        mStreamTitle = TextUtils.isEmpty(playbackState.getAdvertTitle()) ? "" : playbackState.getAdvertTitle();
                    }
                    break;

                case PODCAST:
                    if (playbackState != null) {
                        mStreamDescription = getString(R.string.rewind);
                        mStreamTitle = TextUtils.isEmpty(playbackState.getPodcastTitle()) ? "" : playbackState.getPodcastTitle();
                    }
                    break;
            }

        } else {
            mStreamDescription = getString(R.string.app_name);
            mStreamTitle = getString(R.string.playing);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Constants.ALCHEMY_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(mStreamDescription)
                .setContentText(mStreamTitle)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId(Constants.ALCHEMY_NOTIFICATION_CHANNEL_ID)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        Intent notificationIntent = new Intent(getApplicationContext(), HomeActivity.class);
        PendingIntent contentIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(contentIntent);

        builder.addAction(action);

        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The channel is created on each build with the current title as its description. On
        // versions before Android O, which have no channels, the builder priority is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(Constants.ALCHEMY_NOTIFICATION_CHANNEL_ID, Constants.ALCHEMY_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(mStreamTitle);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        // The mode is chosen from the action's title text. A "Play" action means playback is idle,
        // so a plain notification is posted. Any other action, such as "Pause", promotes the
        // service to the foreground with the notification.
        if ("Play".equalsIgnoreCase(String.valueOf(action.getTitle()))) {
            if (manager != null) {
                manager.notify(Constants.NOTIFICATION_ID, builder.build());
            }
        } else {
            try {
                // On Android 13 and later, the media-playback foreground type is passed
                // explicitly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    startForeground(Constants.NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                } else {
                    startForeground(Constants.NOTIFICATION_ID, builder.build());
                }
            } catch (Exception e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (e instanceof ForegroundServiceStartNotAllowedException) {
                        FileLog.e("Cannot start RewindMediaPlayerService. App is in background.");
                    }
                }
            }
        }
    }

    /**
     * Builds an intent that targets this service, so tapping the action arrives in onStartCommand.
     * Play and Pause both use request code 0 but differ in their action, so they stay distinct
     * PendingIntents.
     */
    private NotificationCompat.Action createAction(int icon, String title, String actionString) {
        Intent intent = new Intent(getApplicationContext(), RewindMediaPlayerService.class);
        intent.setAction(actionString);
        PendingIntent pendingIntent;

        // Android 12 and later require a mutability flag, so IMMUTABLE is used there. Older
        // versions update any matching PendingIntent in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return new NotificationCompat.Action.Builder(
                icon,
                title,
                pendingIntent
        ).build();
    }

    /**
     * Also stops the player and cancels every notification from the app, not only this one. On
     * Android O and later, the service leaves the foreground and removes its notification. Older
     * versions stop the service instead.
     */
    public void removeNotification() {
        RewindMediaPlayerJ.getInstance().stop();
        NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        } else {
            stopSelf();
        }
    }

    /**
     * Called when the app's task is removed from recents: playback stops and the notification goes
     * away.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        removeNotification();
    }

    /**
     * The player callbacks only refresh the notification. They send no broadcasts and do not touch
     * playbackState.
     */
    @Override
    public void onStartPlayback() {
        buildNotification(createAction(android.R.drawable.ic_media_pause, "Pause", "fm.fabrik.votc_sw.action_pause"), true);
    }

    @Override
    public void onStopPlayback() {
        buildNotification(createAction(android.R.drawable.ic_media_play, "Play", "fm.fabrik.votc_sw.action_play"), false);
    }

    @Override
    public void onResumePlayback() {
        buildNotification(createAction(android.R.drawable.ic_media_pause, "Pause", "fm.fabrik.votc_sw.action_pause"), true);
    }

    /**
     * Always answers false, whatever stream type is asked about.
     */
    @Override
    public boolean checkForStreamData(RewindPlaybackState.StreamType streamType) {
        return false;
    }

    @Override
    public void onPlaybackError() { }

    @Override
    public void onPausePlayback() {
        buildNotification(createAction(android.R.drawable.ic_media_play, "Play", "fm.fabrik.votc_sw.action_play"), false);
    }

    /**
     * Cancelling first keeps a single timer alive. Each repeated offline broadcast therefore
     * restarts the five minutes from the latest one.
     */
    private void countDownNetworkState() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(NETWORK_STATE_COUNT_DOWN_TIMER, 60 * 1000) {

            public void onTick(long millisUntilFinished) {
            }

            // stopPlayback resets the position and posts a Play notification. removeNotification
            // then stops the player again and takes the notification away.
            public void onFinish() {
                isCountDownOver = true;
                stopPlayback();
                removeNotification();
            }

        }.start();
    }

    /**
     * Returns the outer service instance, so bound clients call its public playback methods
     * directly.
     */
    public class MediaPlayerServiceBinder extends Binder {
        public RewindMediaPlayerService getService() {
            return RewindMediaPlayerService.this;
        }
    }

    // Broadcast Receiver that listens for changes in Network State
    public class NetworkStateChangeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The offline branch applies only to non-local media. For local media, every
            // connectivity change falls through to the reconnect branch below.
            if (!RewindPlaybackState.getInstance().isLocalMedia() && !FabrikConnectivityManager.isNetworkAvailable(context)) {
                Toast.makeText(getApplicationContext(), R.string.network_connectivity_error, Toast.LENGTH_SHORT).show();
                // replace play/pause icon in notification
                buildNotification(createAction(android.R.drawable.ic_media_play, "Play", "fm.fabrik.votc_sw.action_play"), false);
                // pausePlayback rebuilds the same Play notification and also broadcasts the pause.
                pausePlayback();
                countDownNetworkState();
            } else if (RewindPlaybackState.getInstance().getStreamState() != null && !isCountDownOver) {
                // The shared singleton's state decides the action. STOPPED restarts nothing.
                // PAUSED resumes. Any other state restarts from the singleton, which replaces
                // playbackState.
                if (RewindPlaybackState.getInstance().getStreamState() != RewindPlaybackState.State.STOPPED) {
                    if (RewindPlaybackState.getInstance().getStreamState() == RewindPlaybackState.State.PAUSED) {
                        resumePlayback();
                    } else {
                        startPlayback(RewindPlaybackState.getInstance());
                    }
                }
                // The pending offline timer is cancelled even when the stream was STOPPED and
                // nothing restarts.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
    }
}
