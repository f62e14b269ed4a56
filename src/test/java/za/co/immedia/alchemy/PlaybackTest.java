/*
 * Drives the home screen's player under Robolectric against a local server that is started fresh
 * for every test. Setup launches the app through AppStart, then empties the playlist cache and
 * deletes three downloaded items, because those caches are singletons shared across tests. Each
 * test taps the mini player to expand it, switches tabs, clicks rows, and then checks
 * RewindPlaybackState, the saved stream id and the ExoPlayer's state. The helpers wrap the
 * waiting: waitFor waits on a plain condition, while waitPlaying also lets 10 ms of main-looper
 * time pass on each check so player threads can advance. Teardown stops the server, drops the
 * player and closes the windows.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.rowWithText;
import static za.co.immedia.alchemy.AppStart.textsOf;
import static za.co.immedia.alchemy.AppStart.viewWithText;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache;
import za.co.immedia.alchemy.dlc.database.PlayListDbCache;
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.ui.VideoPlayerActivityV2;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;
import za.co.immedia.commonresourcekit.utils.security.EncryptedFileDataSourceFactory;
import za.co.immedia.commonresourcekit.utils.security.FileEncryptionProvider;

/**
 * The player: the mini player at the foot of home opens the expanded player, whose tabs show what
 * plays, the server's live streams and the user's playlists; a downloaded video opens in the
 * downloaded-video player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Replaced in every startAtHome and stopped in stopServer; its baseUrl builds every URL the
     * tests expect the app to request.
     */
    private StandInServer server;
    /**
     * Every helper finds its views through this activity, so nothing here works before startAtHome
     * has assigned it.
     */
    private HomeActivity home;

    @Before
    public void startAtHome() throws Exception {
        // The server is up before the app starts, so the app's first requests find it.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // The playlists and the downloads are singletons that outlive a test in this JVM; a
        // fresh start has none.
        AppStart.bindPlayerService();
        new AppStart().run(2, 10_000);
        // The second entry of the run's result is taken as the home screen; the cast fails if that
        // entry holds any other activity.
        home = (HomeActivity) new AppStart().run(2, 10_000).get(1).activity;
        // Each playlist is removed one at a time, and removal may complete later, so the next step
        // waits for the cache to report empty.
        for (PlayListEntity playList : PlayListDbCache.getInstance().getAll()) {
            PlayListDbCache.getInstance().remove(playList);
        }
        // Later checks, such as the exact count of one in aPlaylistNameInUseIsRefused, count from
        // here and must not see earlier tests' playlists.
        waitFor(() -> PlayListDbCache.getInstance().getAll().isEmpty());
        // Counts deletes still running: it goes up before each remove and down in that remove's
        // callback, so zero means every started delete has reported back.
        java.util.concurrent.atomic.AtomicInteger deleting = new java.util.concurrent.atomic.AtomicInteger();
        // These are the items whose files the tests here use; clearing 103-1 keeps the download
        // test from finding it already saved.
        for (String id : List.of("101-1", "101-2", "103-1")) {
            if (OfflineContentDbCache.getInstance().getSingle(id) != null) {
                deleting.incrementAndGet();
                // The callback is a Kotlin function type, which is why it returns
                // kotlin.Unit.INSTANCE.
                OfflineContentDbCache.getInstance().remove(OfflineContentDbCache.getInstance().getSingle(id), true, () -> {
                    deleting.decrementAndGet();
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
        // If no item was present the counter is already zero and this returns at once.
        waitFor(() -> deleting.get() == 0);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        AppStart.dropPlayer();
        AppStart.closeWindows();
    }

    @Test
    public void theMiniPlayerOpensTheExpandedPlayer() throws Exception {
        openExpandedPlayer();
        // Tab order matters: selectTab finds a tab by its position in this list.
        assertEquals(List.of("Now Playing", "Live", "My Playlist"), tabTitles());
        // Nothing plays yet: the first station waits to be started.
        assertEquals("Main stream", ((TextView) home.findViewById(R.id.tv_audio_title)).getText().toString());
        // A freshly opened player does not start on its own.
        assertFalse(playback().isPlaying());
    }

    @Test
    public void choosingALiveStreamPlaysIt() throws Exception {
        openExpandedPlayer();
        selectTab("Live");
        // The Live rows are filled in asynchronously, so the row is looked up only after it
        // appears.
        waitFor(() -> rowWithText(expanded(), "Second stream") != null);
        rowWithText(expanded(), "Second stream").performClick();

        String url = server.baseUrl() + "/media/stream2.mp3";
        // The click updates the shared state at once; this is checked before any wait.
        assertEquals(url, RewindPlaybackState.getInstance().getLiveStreamURL());
        assertEquals(RewindPlaybackState.StreamType.LIVESTREAM, RewindPlaybackState.getInstance().getStreamType());
        // The service is bound and plays what the state holds; the station is kept for next time.
        waitFor(() -> playback().getRewindMediaPlayerService() != null);
        assertEquals(url, RewindPlaybackState.getInstance().getLiveStreamURL());
        assertEquals("Second stream", ((TextView) home.findViewById(R.id.tv_audio_title)).getText().toString());
        // The second stream is remembered by its id, live-second, in the settings.
        assertEquals("live-second", new za.co.immedia.alchemy.utils.settings.SettingsHelper(home, new com.google.gson.Gson()).getSavedStreamId());

        // Reopened while the station plays, the mini player names it.
        waitPlaying(() -> RewindMediaPlayerJ.getInstance().isPlaying());
        // A new AppStart run builds another home screen, whose bar has to pick up the station that
        // is already playing.
        HomeActivity reopened = (HomeActivity) new AppStart().run(2, 10_000).get(1).activity;
        waitFor(() -> reopened.isShowingPlaybackBar());
        assertEquals("Second stream", ((TextView) reopened.findViewById(R.id.stream_title_text_view)).getText().toString());
    }

    @Test
    public void aPlaylistOfTwoFeedItemsPlaysInOrderWithNext() throws Exception {
        // Passing a name creates that playlist first and then adds the row to it, which leaves one
        // item in it.
        addToPlaylist("Morning show highlights", "Road trip");
        waitFor(() -> PlayListDbCache.getInstance().getAll().stream().anyMatch(p -> p.getMixContentModelList().size() == 1));
        // With no name, the row goes into the playlist that already exists, bringing it to two
        // items.
        addToPlaylist("Afternoon interview", null);
        waitFor(() -> PlayListDbCache.getInstance().getAll().stream().anyMatch(p -> p.getMixContentModelList().size() == 2));

        openExpandedPlayer();
        // The live stream plays first, so the player service is bound.
        home.findViewById(R.id.ib_play_stop).performClick();
        waitFor(() -> playback().getRewindMediaPlayerService() != null);

        selectTab("My Playlist");
        // Waiting for the second row means both playlist rows have loaded before the first one is
        // tapped.
        waitFor(() -> rowWithText(expanded(), "Afternoon interview") != null);
        rowWithText(expanded(), "Morning show highlights").findViewById(R.id.play_pause_button).performClick();
        String base = server.baseUrl() + "/api/local-tenant/mixedFeedContents/";
        // An item's URL is its file under mixedFeedContents on the server; the first item's
        // content id is c-101-1.
        assertEquals(base + "c-101-1/file.mp3", RewindPlaybackState.getInstance().getPodcastUrl());
        // At item one of two, next is enabled and previous is not.
        assertTrue(home.findViewById(R.id.ib_next).isEnabled());
        assertFalse(home.findViewById(R.id.ib_prev).isEnabled());

        // Next moves to the second item, c-101-2, and the stream info changes to that item's
        // title.
        home.findViewById(R.id.ib_next).performClick();
        assertEquals(base + "c-101-2/file.mp3", RewindPlaybackState.getInstance().getPodcastUrl());
        assertEquals("Afternoon interview", playback().getStreamInfo());
        // The player opens the served file and plays it.
        waitPlaying(() -> RewindMediaPlayerJ.getInstance().getExoPlayer() != null
                && RewindMediaPlayerJ.getInstance().getExoPlayer().getPlaybackState() == Player.STATE_READY);
    }

    @Test
    public void aPlaylistIsRenamedAndDeleted() throws Exception {
        openExpandedPlayer();
        selectTab("My Playlist");
        // The My Playlist tab lays out its views asynchronously, so the create button may not
        // exist right after the tab is selected.
        waitFor(() -> expanded().findViewById(R.id.create_new_playlist) != null);
        expanded().findViewById(R.id.create_new_playlist).performClick();
        // Idling runs the click's posted work so that the name dialog exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.playlist_edit_name)).setText("Gym");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The spinner's selected view shows the current playlist, and the options button used
        // below belongs to that view.
        Spinner spinner = expanded().findViewById(R.id.spinner);
        waitFor(() -> spinner.getSelectedView() != null && textsOf(spinner.getSelectedView()).contains("Gym"));

        chooseAction(spinner.getSelectedView().findViewById(R.id.options_button), "Rename");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.playlist_edit_name)).setText("Workout");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both the cache and the spinner must show the new name before the rename counts as done.
        waitFor(() -> PlayListDbCache.getInstance().getAll().stream().anyMatch(p -> p.getTitle().equals("Workout"))
                && textsOf(spinner.getSelectedView()).contains("Workout"));
        // Renaming replaces the old title rather than adding a second playlist.
        assertFalse(PlayListDbCache.getInstance().getAll().stream().anyMatch(p -> p.getTitle().equals("Gym")));

        chooseAction(spinner.getSelectedView().findViewById(R.id.options_button), "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> PlayListDbCache.getInstance().getAll().stream().noneMatch(p -> p.getTitle().equals("Workout")));
    }

    @Test
    public void aPlaylistNameInUseIsRefused() throws Exception {
        openExpandedPlayer();
        selectTab("My Playlist");
        // The cache must hold exactly one playlist before the test tries a name it expects to be
        // taken.
        waitFor(() -> PlayListDbCache.getInstance().getAll().size() == 1);
        expanded().findViewById(R.id.create_new_playlist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.playlist_edit_name)).setText("My Playlist");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's validation run before the dialog is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // A refused name keeps the dialog open and sets the field's error text.
        assertTrue(nameDialog.isShowing());
        assertEquals(home.getString(R.string.playlist_name_exists),
                ((EditText) nameDialog.findViewById(R.id.playlist_edit_name)).getError().toString());
    }

    @Test
    public void aDownloadedVideoOpensInTheDownloadedVideoPlayer() throws Exception {
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        // The third bottom navigation item is where the video row is listed.
        navigation.setSelectedItemId(navigation.getMenu().getItem(2).getItemId());
        waitFor(() -> rowWithText(home.getWindow().getDecorView(), "Studio session") != null);
        chooseAction(rowWithText(home.getWindow().getDecorView(), "Studio session").findViewById(R.id.options_button), "Download");
        // Downloading is asynchronous; the item's id in the offline cache marks it as saved.
        waitFor(() -> OfflineContentDbCache.getInstance().contains("103-1"));
        // Clearing the activities started so far means the next started intent read below is the
        // player's.
        shadowOf(home.getApplication()).clearNextStartedActivities();

        rowWithText(home.getWindow().getDecorView(), "Studio session").findViewById(R.id.play_button).performClick();
        Intent started = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivityV2.class.getName(), started.getComponent().getClassName());
        // The player activity is built from the same intent the play button started.
        VideoPlayerActivityV2 player = Robolectric.buildActivity(VideoPlayerActivityV2.class, started).setup().get();
        assertNotNull(((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(R.id.player_view)).getPlayer());
        // It opens the saved file and plays it through: ready, with a duration, its position advancing.
        Player videoPlayer = ((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(R.id.player_view)).getPlayer();
        // waitPlaying lets the clock run; without that, the player's thread would never reach the
        // ready state.
        waitPlaying(() -> videoPlayer.getPlaybackState() == Player.STATE_READY && videoPlayer.getDuration() > 0);
        long startedAt = videoPlayer.getCurrentPosition();
        // A position beyond the first reading shows that playback is moving, not just prepared.
        waitPlaying(() -> videoPlayer.getPlaybackState() == Player.STATE_READY && videoPlayer.getCurrentPosition() > startedAt);

        // What the player reads through its decrypting source is the file the server serves.
        String path = started.getStringExtra("za.co.immedia.alchemy.extra.FILE_PATH");
        // The keys come from the same provider instance the app uses, so the source below decrypts
        // the saved file.
        FileEncryptionProvider keys = FileEncryptionProvider.getInstance(player);
        DataSource source = new EncryptedFileDataSourceFactory(keys.getDecryptionCipher(), keys.getSecretKeySpec(),
                keys.getIvParameterSpec(), new DefaultBandwidthMeter.Builder(player).build()).createDataSource();
        source.open(new DataSpec(Uri.fromFile(new File(path))));
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the data; each chunk of up to 4096 bytes is appended as it
        // is read.
        for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) {
            read.write(buffer, 0, n);
        }
        source.close();
        try (InputStream served = new URL(server.baseUrl() + "/api/local-tenant/mixedFeedContents/c-103-1/file.mp4").openStream()) {
            // Both sides become Strings using the default charset, so equal bytes give equal
            // strings.
            assertEquals(new String(served.readAllBytes()), read.toString());
        }
    }

    // ---- helpers ----

    /**
     * Waits while the clock runs on. A player's thread takes its next step at a later time of
     * Robolectric's clock, which only moves when the main looper's time is let pass.
     */
    private static void waitPlaying(java.util.function.BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            // Each check first lets 10 ms of main-looper time pass, then tests the condition.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    private PlaybackFragment playback() {
        // Found by tag; this is null until the fragment has been added.
        return (PlaybackFragment) home.getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG);
    }

    private View expanded() {
        return home.findViewById(R.id.playback_expanded_container);
    }

    /** The mini player shows once the live streams are in; a tap on it opens the expanded player. */
    private void openExpandedPlayer() throws Exception {
        waitFor(() -> home.isShowingPlaybackBar());
        playback().requireView().performClick();
        // The player counts as open only when it is visible and all three tabs are present.
        waitFor(() -> expanded().getVisibility() == View.VISIBLE && home.findViewById(R.id.tl_live_playlist) != null
                && ((TabLayout) home.findViewById(R.id.tl_live_playlist)).getTabCount() == 3);
    }

    private List<String> tabTitles() {
        TabLayout tabs = home.findViewById(R.id.tl_live_playlist);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    private void selectTab(String title) {
        TabLayout tabs = home.findViewById(R.id.tl_live_playlist);
        // The title must be one of the tabs shown; its index in tabTitles gives the tab to select.
        tabs.getTabAt(tabTitles().indexOf(title)).select();
        // Idling applies the tab switch before the caller looks for that tab's views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * From the first mix tab's feed: the row's options, then Add to playlist. A new playlist is made
     * first when named; the dialog puts the item in the only playlist there is.
     */
    private void addToPlaylist(String rowText, String newPlaylist) throws Exception {
        // Feed rows load asynchronously, so the row is looked up only after it is found.
        waitFor(() -> rowWithText(home.getWindow().getDecorView(), rowText) != null);
        chooseAction(rowWithText(home.getWindow().getDecorView(), rowText).findViewById(R.id.options_button), "Add to playlist");
        // The Add to playlist action leaves the playlist dialog as the latest dialog.
        Dialog playlists = ShadowDialog.getLatestDialog();
        if (newPlaylist != null) {
            playlists.findViewById(R.id.create_new_playlist).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) nameDialog.findViewById(R.id.playlist_edit_name)).setText(newPlaylist);
            nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The open dialog lists the new playlist once it is saved.
            waitFor(() -> textsOf(playlists.findViewById(R.id.list)).contains(newPlaylist));
            playlists.findViewById(R.id.done).performClick();
            // The second pass passes null, so the recursion goes at most one level deep and adds
            // the row to the playlist just made.
            addToPlaylist(rowText, null);
            return;
        }
        playlists.findViewById(R.id.done).performClick();
        // Idling runs the done click's work before the caller checks the cache.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A button that opens an options sheet, then the action in the sheet. */
    private void chooseAction(View button, String actionText) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The options sheet is the latest dialog; the action is found by its visible text.
        View action = viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), actionText);
        ((View) action.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
