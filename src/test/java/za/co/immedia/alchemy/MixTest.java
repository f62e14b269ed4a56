/*
 * Checks the home screen's tabs, feeds, category filter, playlists, downloads and playback against
 * a local test server. Before each test the server starts and the player service is bound, then
 * the app's start runs twice through AppStart.run. The second screen of the second run becomes the
 * HomeActivity under test. Most checks wait on home's visible texts and reach sheets and dialogs
 * through Robolectric shadows, draining the main looper after clicks that post work. After each
 * test the server stops, the player is dropped and the windows are closed.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.rowWithText;
import static za.co.immedia.alchemy.AppStart.textsOf;
import static za.co.immedia.alchemy.AppStart.viewWithText;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.crypto.CipherInputStream;

import server.StandInServer;
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache;
import za.co.immedia.alchemy.dlc.database.PlayListDbCache;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.commonresourcekit.utils.security.FileEncryptionProvider;

/**
 * The home screen's mix tabs, reached through the app's own start (splash, then home on a later
 * run), with the stand-in server serving the tenant's feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class MixTest {

    /**
     * The activity under test. It is reassigned when a test rebuilds it with madeAnew.
     */
    private StandInServer server;
    private HomeActivity home;

    @Before
    public void startAtHome() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        AppStart.bindPlayerService();
        new AppStart().run(2, 10_000);
        // Each run waits up to 10000 ms for two screens. Only the second run's list is kept.
        List<AppStart.Screen> screens = new AppStart().run(2, 10_000);
        home = (HomeActivity) screens.get(1).activity;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The player is dropped after the server stops, and the windows are closed last.
        AppStart.dropPlayer();
        AppStart.closeWindows();
    }

    @Test
    public void homeShowsTheTenantsTabs() {
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        Menu menu = navigation.getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        // Exact titles in menu order. The menu indexes the tests use later rely on this order.
        assertEquals(List.of("Home", "Rewind", "Videos", "On demand", "News"), titles);
    }

    @Test
    public void aTabListsTheServersContent() throws Exception {
        // The feed loads asynchronously, so the test waits for one title, then checks the rest in
        // a single snapshot.
        waitFor(() -> texts().contains("Morning show highlights"));
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("Afternoon interview"));
        assertTrue(texts.toString(), texts.contains("Station news"));
        // Premium items are left out: this tenant has no premium mix content.
        assertFalse(texts.toString(), texts.contains("Members’ special"));
        // Each row reads when it was published, and its thumbnail loads from the server.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("01 Dec 2026 at \\d\\d:\\d\\d\\s*.*")));
        // Finds the row by its title. The thumbnail check then searches the row's whole subtree
        // for a completed Glide request.
        View row = rowWithText(home.getWindow().getDecorView(), "Morning show highlights");
        waitFor(() -> thumbnailLoaded(row));
        // The advert row lays out the ad template; the ad service (a stand-in) finds no ad, so the
        // row hides.
        RecyclerView feed = home.findViewById(R.id.feed_recycler_view);
        // Scrolls to the last item so the layout manager binds the advert row. findViewByPosition
        // returns a view only while it is laid out.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View advert = feed.getLayoutManager().findViewByPosition(feed.getAdapter().getItemCount() - 1);
        assertNotNull(advert.findViewById(R.id.native_ad_view));
        assertEquals(View.GONE, advert.getVisibility());

        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        // Menu index 4 is the fifth tab, News.
        navigation.setSelectedItemId(navigation.getMenu().getItem(4).getItemId());
        waitFor(() -> texts().contains("Town hall meeting tonight"));
        // The earlier tab's items are gone, so the list was replaced rather than added to.
        assertFalse(texts().contains("Morning show highlights"));

        // With the server gone, a feed not loaded yet says it failed, and loads no more.
        server.stop();
        // Index 2 is Videos, which was not opened before, so its feed has to come from the stopped
        // server.
        navigation.setSelectedItemId(navigation.getMenu().getItem(2).getItemId());
        waitFor(() -> texts().contains(home.getString(R.string.something_went_wrong_retry)));
        // The loading text is gone, so the failure also ended the loading state.
        assertFalse(texts().contains(home.getString(R.string.fetching_content)));
    }

    @Test
    public void aTrendingTabListsTheLiveFeedAboveItsItems() throws Exception {
        waitFor(() -> texts().contains("Behind the scenes"));
        assertTrue(texts().contains("Trending"));
        // Searches only inside the trending list, so a feed row with the same title cannot match.
        View row = rowWithText(home.findViewById(R.id.trending_recycler_view), "Behind the scenes");
        row.performClick();
        // The click starts an activity whose data is the item's file URL on the server.
        assertEquals(server.baseUrl() + "/api/local-tenant/mixedFeedContents/c-103-2/file.mp4",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCategoryFromTheFilterNarrowsTheFeedUntilItsTagIsUnchecked() throws Exception {
        waitFor(() -> texts().contains("Station news"));
        home.getFilter().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Found by fragment tag once the looper has run the transaction. requireView fails if the
        // sheet has no view.
        View sheet = home.getSupportFragmentManager().findFragmentByTag("MixCategoriesBottomSheet").requireView();
        // The categories load after the sheet opens, so the test waits for the row.
        waitFor(() -> rowWithText(sheet, "Shows") != null);
        rowWithText(sheet, "Shows").performClick();
        // Station news leaves the list once the filter applies, while the Shows items stay.
        waitFor(() -> !texts().contains("Station news"));
        assertTrue(texts().contains("Morning show highlights"));
        assertTrue(texts().contains("Afternoon interview"));

        // Tapping the Shows chip in the feed's tag row unchecks it, and the full feed comes back.
        rowWithText(home.findViewById(R.id.feed_tag_recycler_view), "Shows").performClick();
        waitFor(() -> texts().contains("Station news"));
    }

    /**
     * Made anew from its saved state (a turn, a restored process), home keeps its tab's feed and
     * downloads page, and closes a sheet whose actions or categories were only in memory.
     */
    @Test
    public void aHomeMadeAnewKeepsItsTabAndClosesItsSheets() throws Exception {
        waitFor(() -> texts().contains("Morning show highlights"));
        rowWithText(home.getWindow().getDecorView(), "Morning show highlights").findViewById(R.id.options_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row's options button adds the actions sheet under this tag.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("ActionsBottomSheetDialog"));
        // madeAnew returns the replacement activity, so the field now points at the new home.
        home = AppStart.madeAnew(home);
        waitFor(() -> texts().contains("Morning show highlights"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ActionsBottomSheetDialog"));
        // The tab layout inside the frame container is visible again, so the tab's page was
        // restored.
        assertEquals(View.VISIBLE, home.findViewById(R.id.frame_container).findViewById(R.id.tab_layout).getVisibility());

        home.getFilter().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("MixCategoriesBottomSheet"));
        home = AppStart.madeAnew(home);
        waitFor(() -> texts().contains("Morning show highlights"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("MixCategoriesBottomSheet"));
    }

    @Test
    public void playingAnAudioItemStartsTheMiniPlayer() throws Exception {
        waitFor(() -> texts().contains("Morning show highlights"));
        View row = rowWithText(home.getWindow().getDecorView(), "Morning show highlights");
        assertNotNull(row);
        row.findViewById(R.id.play_pause_button).performClick();

        // What the player is asked to play (before the player, which can't decode the stand-in
        // file, gives up on it).
        RewindPlaybackState state = RewindPlaybackState.getInstance();
        // The playback state singleton records the stream type and URL on the click itself, before
        // the player fails.
        assertEquals(RewindPlaybackState.StreamType.PODCAST, state.getStreamType());
        assertEquals(server.baseUrl() + "/api/local-tenant/mixedFeedContents/c-101-1/file.mp3", state.getPodcastUrl());
        // The playback bar appears asynchronously.
        waitFor(() -> home.isShowingPlaybackBar());
        TextView title = home.findViewById(R.id.stream_title_text_view);
        assertEquals("Morning show highlights", title.getText().toString());
    }

    @Test
    public void anAudioItemIsAddedToANewPlaylist() throws Exception {
        waitFor(() -> texts().contains("Afternoon interview"));
        chooseAddToPlaylist("Afternoon interview");
        // Right after the action is chosen, the playlist chooser is the newest dialog.
        Dialog playlists = ShadowDialog.getLatestDialog();
        playlists.findViewById(R.id.create_new_playlist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Create-new opens a naming dialog, which is now the latest dialog.
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.playlist_edit_name)).setText("Road trip");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The playlist is saved in the background, so the test polls the database until it
        // appears.
        waitFor(() -> PlayListDbCache.getInstance().getAll().stream().anyMatch(p -> p.getTitle().equals("Road trip")));
        // Closes the chooser so the next choice starts again from the row.
        playlists.findViewById(R.id.done).performClick();

        // Asked again, the dialog puts the item in the only playlist at once.
        chooseAddToPlaylist("Afternoon interview");
        // Passes once the playlist contains the item with id 101-2.
        waitFor(() -> PlayListDbCache.getInstance().getAll().stream().anyMatch(p -> p.getTitle().equals("Road trip")
                && p.getMixContentModelList().stream().anyMatch(m -> m.getId().equals("101-2"))));
    }

    @Test
    public void aDownloadedItemIsListedUnderDownloads() throws Exception {
        waitFor(() -> texts().contains("Afternoon interview"));
        chooseAction("Afternoon interview", "Download");
        // The download runs in the background. The offline cache holding the id marks it finished.
        waitFor(() -> OfflineContentDbCache.getInstance().contains("101-2"));
        // Saved encrypted, as the player's local source reads it.
        File file = new File(OfflineContentDbCache.getInstance().getSingle("101-2").getDecryptedPath());
        try (InputStream in = new CipherInputStream(new FileInputStream(file),
                FileEncryptionProvider.getInstance(home).getDecryptionCipher());
             InputStream served = new URL(server.baseUrl() + "/api/local-tenant/mixedFeedContents/c-101-2/file.mp3").openStream()) {
            // Decrypting the saved file must give exactly the bytes the server serves for the
            // item.
            assertArrayEquals(served.readAllBytes(), in.readAllBytes());
        }

        // Listed from what the device holds, with the server out of reach.
        server.stop();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Tab 1 of the tab layout is expected to show the downloads list.
        tabs.getTabAt(1).select();
        waitFor(() -> {
            RecyclerView downloads = home.findViewById(R.id.recycler_view);
            // Exactly one item, the one just downloaded, with its title shown.
            return downloads != null && downloads.getAdapter().getItemCount() == 1
                    && textsOf(downloads).contains("Afternoon interview");
        });
        // A feed asked of the unreachable server ends its loading rather than loading for ever.
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        // Menu index 1 is Rewind, a feed not yet asked of the server.
        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
        waitFor(() -> {
            View loading = home.findViewById(R.id.frame_container).findViewById(R.id.loading_indicator);
            // The indicator inside the current tab's container must exist and be gone.
            return loading != null && loading.getVisibility() == View.GONE;
        });
    }

    @Test
    public void aSignedOutUserCannotLikeAnItem() throws Exception {
        waitFor(() -> texts().contains("Afternoon interview"));
        rowWithText(home.getWindow().getDecorView(), "Afternoon interview").findViewById(R.id.like_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast asks the user to sign in.
        assertEquals(home.getString(R.string.sign_in_to_react), ShadowToast.getTextOfLatestToast());
        // The row stays unliked.
        ImageButton like = rowWithText(home.getWindow().getDecorView(), "Afternoon interview").findViewById(R.id.like_button);
        // Compares the resource the like button's drawable was made from with the outline icon.
        assertEquals(R.drawable.ic_like_outline_24dp, shadowOf(like.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void offlineATabWithDownloadsOpensOnItsDownloads() throws Exception {
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // Empty capabilities on the active network make the app see no connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pages = home.findViewById(R.id.frame_container).findViewById(R.id.view_pager);
        // Opened offline, the pager is on page 1 instead of page 0.
        assertEquals(1, pages.getCurrentItem());
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals("Downloads", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    // ---- helpers ----

    private void chooseAddToPlaylist(String rowText) {
        chooseAction(rowText, "Add to playlist");
    }

    /** The row's options button, then the action in the options sheet. */
    private void chooseAction(String rowText, String actionText) {
        rowWithText(home.getWindow().getDecorView(), rowText).findViewById(R.id.options_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the action's label in the newest dialog's view tree. The click goes to the label's
        // parent view.
        View action = viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), actionText);
        ((View) action.getParent()).performClick();
        // Drains the looper so work posted by the action's click runs before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> texts() {
        // Recomputed on every call, so each wait sees the current contents of home.
        return AppStart.visibleTexts(home);
    }

    /** True when an image in the view has finished loading its URL through Glide. */
    private static boolean thumbnailLoaded(View view) {
        // Glide keeps the view's request under this tag. A complete request means the image
        // finished loading.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request instanceof com.bumptech.glide.request.Request && ((com.bumptech.glide.request.Request) request).isComplete()) {
            return true;
        }
        // Otherwise searches the children depth first and returns true on the first loaded image.
        // A leaf without a complete request gives false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (thumbnailLoaded(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
