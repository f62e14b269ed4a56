package za.co.immedia.alchemy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.rowWithText;
import static za.co.immedia.alchemy.AppStart.textsOf;
import static za.co.immedia.alchemy.AppStart.turn;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import javax.crypto.CipherInputStream;

import server.StandInServer;
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache;
import za.co.immedia.alchemy.mix.model.MixUI;
import za.co.immedia.alchemy.mix.ui.bottomsheets.CatalogueCategoriesBottomSheet;
import za.co.immedia.alchemy.mix.ui.views.ItemCategoryInformation;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.alchemy.ondemand.ui.MixItemVideoActivity;
import za.co.immedia.alchemy.ondemand.ui.OnDemandAudioListFragment;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper;
import za.co.immedia.alchemy.subscriptions.ui.bottomsheets.SubscriptionPurchaseBottomSheet;
import za.co.immedia.alchemy.ui.epub.EpubReaderActivity;
import za.co.immedia.alchemy.ui.support.SupportActivity;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.commonresourcekit.utils.security.FileEncryptionProvider;
import za.co.immedia.alchemy.ui.home.HomeActivity;

/**
 * The home screen's on-demand tab (tenant.xml's fourth mix tab), reached through the app's own
 * start, with the stand-in server serving the on-demand catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class OnDemandTest {

    /**
     * Started before each test and stopped after it; its baseUrl() is the prefix of every content
     * address the tests compare.
     */
    private StandInServer server;
    /**
     * Replaced by some tests, which build a fresh activity after changing tenant settings, so the
     * helpers always act on the newest home.
     */
    private HomeActivity home;

    @Before
    public void startAtHome() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        AppStart.bindPlayerService();
        new AppStart().run(2, 10_000);
        // The activity of the second entry in the list the run returns is the home screen every
        // helper reads from.
        home = (HomeActivity) new AppStart().run(2, 10_000).get(1).activity;
    }

    @After
    public void stopServer() throws Exception {
        // Teardown stops the server first, then drops the player and closes any windows the test
        // left open.
        server.stop();
        AppStart.dropPlayer();
        AppStart.closeWindows();
    }

    @Test
    public void theTabListsVideoAndAudio() throws Exception {
        openOnDemandTab();
        // The feed loads asynchronously, so the first video title is awaited before the segment
        // heading is checked.
        waitFor(() -> texts().contains("Ocean life"));
        assertTrue(texts().contains("Documentaries"));

        // Switching to audio reloads the list, so its texts are awaited again.
        click(home.findViewById(R.id.rb_audio));
        waitFor(() -> texts().contains("Talk shows"));
        // The list of texts is the failure message, so a miss shows what was on screen.
        assertTrue(texts().toString(), texts().contains("The morning debate"));
        assertTrue(texts().contains("Books"));
    }

    @Test
    public void viewAllListsTheWholeSegment() throws Exception {
        openAudio();
        // A row shows ten items; the eleventh is on the View all screen.
        assertFalse(texts().contains("Late night calls"));
        // The View all link is looked up inside the row that holds the segment's title, not
        // anywhere on screen.
        click(rowWithText(home.getWindow().getDecorView(), "Talk shows").findViewById(R.id.tv_view_all));
        waitFor(() -> texts().contains("The morning debate"));
        RecyclerView list = home.findViewById(R.id.rvSBCParent);
        // Eleven items means ten from the row plus the one the row left out.
        assertEquals(11, list.getAdapter().getItemCount());
        // The eleventh item sits at index 10; the recycler binds only rows it has laid out, so it
        // is scrolled there and the looper idled before its text can appear.
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts().contains("Late night calls"));

        // Back on the audio home, once it has fetched its rows again, each row is listed once.
        home.onBackPressed();
        // Both conditions are needed: the title alone could still come from the View all list,
        // whose recycler must be gone.
        waitFor(() -> texts().contains("Talk shows") && home.findViewById(R.id.rvSBCParent) == null);
        // Forty passes of idle plus 50 ms give about two seconds for a late second fetch to land,
        // so a duplicated row would show up before the count.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, Collections.frequency(texts(), "Talk shows"));
    }

    @Test
    public void anItemPlaysItsAudioInTheMiniPlayer() throws Exception {
        openAudio();
        click(rowWithText(home.getWindow().getDecorView(), "The morning debate"));
        // The item page lists its category's programme.
        waitFor(() -> texts().contains("Business hour"));
        click(rowWithText(home.getWindow().getDecorView(), "Business hour").findViewById(R.id.play_pause_button));

        RewindPlaybackState state = RewindPlaybackState.getInstance();
        // The expected address is the server base plus the mixedFeedContents path for content
        // c-od-a-2, which belongs to the clicked programme item.
        assertEquals(server.baseUrl() + "/api/local-tenant/mixedFeedContents/c-od-a-2/file.mp3", state.getPodcastUrl());
        // The playback bar appears asynchronously after playback starts, hence the wait before
        // reading its title.
        waitFor(() -> home.isShowingPlaybackBar());
        assertEquals("Business hour", ((TextView) home.findViewById(R.id.stream_title_text_view)).getText().toString());
    }

    @Test
    public void aVideoItemOpensItsPlayer() throws Exception {
        // The helper opens the tab, clicks the first video and builds its screen from the captured
        // intent.
        ActivityController<MixItemVideoActivity> screen = openVideoScreen("Ocean life");
        MixItemVideoActivity video = screen.get();
        click(videoRow(video, "Mountain life"));
        // Picking a programme row makes the embedded player visible and titles it with that row.
        View player = video.findViewById(R.id.exoplayer_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals("Mountain life", ((TextView) player.findViewById(R.id.video_title)).getText().toString());

        // Turned, the screen lists its programme once; made anew from its saved state (a restored
        // process), it lists it again.
        screen.recreate();
        // The programme list is taken as the row's parent after the recreate, so the count below
        // is read from the new activity's recycler.
        RecyclerView programme = (RecyclerView) videoRow(screen.get(), "Mountain life").getParent();
        // About one second of idling lets any repeated load finish before the item count is
        // checked.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The count staying at two after the idling shows the recreate did not add the items a
        // second time.
        assertEquals(2, programme.getAdapter().getItemCount());
        MixItemVideoActivity restored = AppStart.madeAnew(screen.get());
        assertNotNull(videoRow(restored, "Mountain life"));
        // Made anew on its description page, the screen shows that page again.
        ((TabLayout) restored.findViewById(R.id.ondemand_item_tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        MixItemVideoActivity again = AppStart.madeAnew(restored);
        // The page is shown again only if a description fragment exists and has its view created.
        assertTrue(again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ItemCategoryInformation && f.getView() != null));
    }

    @Test
    public void fullScreenFillsTheWindowInLandscapeAndBackLeavesIt() throws Exception {
        ActivityController<MixItemVideoActivity> screen = openVideoScreen("Ocean life");
        MixItemVideoActivity video = screen.get();
        click(videoRow(video, "Mountain life"));
        View player = video.findViewById(R.id.exoplayer_view);
        // The fullscreen button asks for landscape; the orientation is checked before and after
        // the configuration change.
        click(player.findViewById(R.id.fullscreen_button));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        turn(screen, "+land");
        // The same instance after turning shows the activity handled the change itself instead of
        // being recreated.
        assertSame(video, screen.get());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        // In fullscreen the player fills the height of its parent.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);
        video.onBackPressed();
        // Back from fullscreen requests portrait instead of finishing, as the isFinishing check
        // below confirms.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        turn(screen, "+port");
        assertSame(video, screen.get());
        // Back in portrait, the player returns to a fixed height of 400.
        assertEquals(400, player.getLayoutParams().height);
        assertFalse(video.isFinishing());
    }

    @Test
    public void aVideoDownloads() throws Exception {
        MixItemVideoActivity video = openVideo("Ocean life");
        // The row's options button starts the download of that video.
        click(videoRow(video, "Mountain life").findViewById(R.id.options_button));
        // The download is complete once the offline cache holds an entry for id od-v-2.
        waitFor(() -> OfflineContentDbCache.getInstance().contains("od-v-2"));
        // The stored file is read through a cipher stream using the app's decryption cipher.
        File file = new File(OfflineContentDbCache.getInstance().getSingle("od-v-2").getDecryptedPath());
        try (InputStream in = new CipherInputStream(new FileInputStream(file),
                FileEncryptionProvider.getInstance(home).getDecryptionCipher());
             InputStream served = new URL(server.baseUrl() + "/api/local-tenant/mixedFeedContents/c-od-v-2/file.mp4").openStream()) {
            // The decrypted bytes must equal the bytes the server serves for the same content,
            // compared in full; try-with-resources closes both streams.
            assertArrayEquals(served.readAllBytes(), in.readAllBytes());
        }
    }

    @Test
    public void anEbookOpens() throws Exception {
        openAudio();
        click(rowWithText(home.getWindow().getDecorView(), "Short stories"));
        // The e-book page has loaded once its ISBN view exists.
        waitFor(() -> home.findViewById(R.id.tv_isbn) != null);
        assertEquals("978-0-00-000001-1", ((TextView) home.findViewById(R.id.tv_isbn)).getText().toString());
        click(home.findViewById(R.id.header));
        // Robolectric does not launch started activities; the shadow records the intent, which is
        // inspected here.
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(EpubReaderActivity.class.getName(), reader.getComponent().getClassName());
        // The reader is pointed at the server's file for content c-od-b-1 through the intent's
        // data.
        assertEquals(server.baseUrl() + "/api/local-tenant/mixedFeedContents/c-od-b-1/file.pdf", reader.getDataString());
    }

    @Test
    public void aPremiumEbookOpensThePurchaseSheetAndStaysLocked() throws Exception {
        openAudio();
        // The Books row is its own horizontal recycler; scrolling it to index 1 binds the second
        // book so its title can be found.
        RecyclerView books = rowWithText(home.getWindow().getDecorView(), "Books").findViewById(R.id.child_recyclerview);
        books.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(rowWithText(home.getWindow().getDecorView(), "Members’ novel"));
        waitFor(() -> home.findViewById(R.id.header) != null);
        click(home.findViewById(R.id.header));
        // The purchase sheet is added as a fragment with its TAG, and the test waits until it is
        // present.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(SubscriptionPurchaseBottomSheet.TAG) != null);
        SubscriptionPurchaseBottomSheet sheet = (SubscriptionPurchaseBottomSheet)
                home.getSupportFragmentManager().findFragmentByTag(SubscriptionPurchaseBottomSheet.TAG);
        // Play billing finds no plan and no purchase.
        waitFor(() -> "Plans available: 0".equals(((TextView) sheet.requireView().findViewById(R.id.available_subscriptions)).getText().toString()));
        // Closing the sheet with its back button must not change the subscription state.
        click(sheet.requireView().findViewById(R.id.button_back));
        assertFalse(SubscriptionHelper.getInstance(home).isSubscribed());
        // The book stays closed: no reader or viewer was started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aCategoryAndItsTagFilterAnEbookCatalogue() throws Exception {
        // A tenant whose on-demand tab is an e-book catalogue: the audio (second) feed alone, with
        // the category filter button.
        MixedTabSettings tab = TenantConfig.INSTANCE.getMixTabFour();
        tab.setUi(MixUI.EBOOK);
        tab.setFeed("0");
        // A new app start is needed because the home built in setup already read the old settings.
        home = (HomeActivity) new AppStart().run(2, 10_000).get(1).activity;
        openOnDemandTab();
        waitFor(() -> texts().contains("Talk shows"));

        // The filter button is looked up inside the fragment container, so only the tab's own
        // button matches.
        click(home.findViewById(R.id.frame_container).findViewById(R.id.iv_filter));
        CatalogueCategoriesBottomSheet sheet = (CatalogueCategoriesBottomSheet)
                home.getSupportFragmentManager().findFragmentByTag("CatalogueCategoriesBottomSheet");
        assertNotNull(sheet);
        waitFor(() -> rowWithText(sheet.requireView(), "Music") != null);
        click(rowWithText(sheet.requireView(), "Music"));
        // Both conditions are needed: the category's item has to appear and the other segments
        // have to leave.
        waitFor(() -> texts().contains("Jazz evening") && !texts().contains("Talk shows"));
        assertFalse(texts().contains("Books"));

        // The chosen category shows as a tag; unchecking it lists the whole catalogue again.
        click(rowWithText(home.getWindow().getDecorView(), "Music"));
        waitFor(() -> texts().contains("Talk shows") && texts().contains("Books"));

        // Picked, then dropped before its page is shown: that page, back late, doesn't join the
        // whole catalogue, which lists its three segments once each.
        RecyclerView segments = (RecyclerView) rowWithText(home.getWindow().getDecorView(), "Talk shows").getParent();
        click(home.findViewById(R.id.frame_container).findViewById(R.id.iv_filter));
        CatalogueCategoriesBottomSheet again = (CatalogueCategoriesBottomSheet)
                home.getSupportFragmentManager().findFragmentByTag("CatalogueCategoriesBottomSheet");
        waitFor(() -> rowWithText(again.requireView(), "Music") != null);
        // performClick is called directly, without idling, so any work the pick posts to the main
        // thread stays queued.
        rowWithText(again.requireView(), "Music").performClick();
        // The one-second pause lets the category request finish while its results are still held
        // back.
        Thread.sleep(1000);
        // The category is dropped through the list fragment found from the recycler's view, before
        // the pick's page is delivered.
        FragmentManager.<OnDemandAudioListFragment>findFragment(segments).onDefaultCategorySelected();
        // Once at least three segments appear, another second of idling gives the late page time
        // to arrive and show any effect.
        waitFor(() -> segments.getAdapter().getItemCount() >= 3);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Exactly three segments means the late category page did not join the full catalogue.
        assertEquals(3, segments.getAdapter().getItemCount());
    }

    /**
     * Turned, home is made anew from its saved state: the category sheet, whose categories and
     * listener were only in memory, closes, and a View all list keeps its segment.
     */
    @Test
    public void aTurnedHomeClosesTheCategorySheetAndKeepsItsViewAllList() throws Exception {
        MixedTabSettings tab = TenantConfig.INSTANCE.getMixTabFour();
        tab.setUi(MixUI.EBOOK);
        tab.setFeed("0");
        // Built straight through Robolectric, not AppStart, so the controller can recreate this
        // home later.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        home = screen.get();
        openOnDemandTab();
        waitFor(() -> texts().contains("Talk shows"));
        click(home.findViewById(R.id.frame_container).findViewById(R.id.iv_filter));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("CatalogueCategoriesBottomSheet"));
        // Recreating passes the activity through saved state, as a rotation would.
        screen.recreate();
        home = screen.get();
        waitFor(() -> texts().contains("Talk shows"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("CatalogueCategoriesBottomSheet"));
        // The tab keeps its settings: a catalogue still has its filter.
        assertEquals(View.VISIBLE, home.findViewById(R.id.frame_container).findViewById(R.id.iv_filter).getVisibility());

        // Today's audio lists a segment's items on its own View all screen.
        tab.setUi(MixUI.ONDEMAND_TODAY);
        // A fresh home is built so the tab picks up the ONDEMAND_TODAY layout set just above.
        screen = Robolectric.buildActivity(HomeActivity.class).setup();
        home = screen.get();
        openOnDemandTab();
        waitFor(() -> texts().contains("Talk shows"));
        click(rowWithText(home.getWindow().getDecorView(), "Talk shows").findViewById(R.id.tv_view_all));
        waitFor(() -> texts().contains("The morning debate"));
        screen.recreate();
        home = screen.get();
        // The segment's item still showing after the recreate shows the View all list kept its
        // segment.
        waitFor(() -> texts().contains("The morning debate"));
    }

    @Test
    public void thePurchaseSheetShowsTheQuestionsAndOpensSupport() throws Exception {
        openAudio();
        RecyclerView books = rowWithText(home.getWindow().getDecorView(), "Books").findViewById(R.id.child_recyclerview);
        books.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(rowWithText(home.getWindow().getDecorView(), "Members’ novel"));
        waitFor(() -> home.findViewById(R.id.header) != null);
        click(home.findViewById(R.id.header));
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(SubscriptionPurchaseBottomSheet.TAG) != null);
        // The sheet's root view is kept so both of its links can be clicked from it.
        View sheet = home.getSupportFragmentManager().findFragmentByTag(SubscriptionPurchaseBottomSheet.TAG).requireView();

        click(sheet.findViewById(R.id.questions));
        // The questions link opens a web page as a bottom sheet tagged WebViewBottomSheet.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("WebViewBottomSheet"));

        click(sheet.findViewById(R.id.contact_us));
        Intent support = shadowOf(home).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), support.getComponent().getClassName());
        // The support screen is told through a boolean extra that it was opened for subscription
        // support.
        assertTrue(support.getBooleanExtra("INTENT_CODE_SUBSCRIPTION_SUPPORT", false));
        // Made anew, home closes the page, whose address and listeners were only in memory.
        assertNull(AppStart.madeAnew(home).getSupportFragmentManager().findFragmentByTag("WebViewBottomSheet"));
    }

    @Test
    public void aSearchNarrowsTheList() throws Exception {
        openOnDemandTab();
        waitFor(() -> texts().contains("Ocean life"));
        EditText search = home.findViewById(R.id.et_search_ondemand);
        // The word is only applied once the editor action is sent; setting the text alone does not
        // search here.
        search.setText("mountain");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both conditions are needed: the matching video has to appear and the first one has to
        // leave.
        waitFor(() -> texts().contains("Mountain life") && !texts().contains("Ocean life"));

        // Cleared, the whole list is back (its first video shows again).
        click(home.findViewById(R.id.iv_clear_search));
        waitFor(() -> texts().contains("Ocean life"));

        // The audio page is searched too, though the video list, behind it, hears the word first.
        click(home.findViewById(R.id.rb_audio));
        // The audio page's own first segment is awaited so the search applies to the audio list
        // that is now showing.
        waitFor(() -> texts().contains("Short stories"));
        search.setText("jazz");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts().contains("Jazz evening") && !texts().contains("Short stories"));
    }

    // ---- helpers ----

    private void openAudio() throws Exception {
        // Audio lives behind the rb_audio radio button on the on-demand tab; the wait ensures its
        // segments have loaded.
        openOnDemandTab();
        click(home.findViewById(R.id.rb_audio));
        waitFor(() -> texts().contains("Short stories"));
    }

    /**
     * Gives only the activity, for tests that don't need the controller to turn or recreate the
     * screen.
     */
    private MixItemVideoActivity openVideo(String title) throws Exception {
        return openVideoScreen(title).get();
    }

    /**
     * Returns the controller so callers can recreate or reconfigure the screen, not just use the
     * activity.
     */
    private ActivityController<MixItemVideoActivity> openVideoScreen(String title) throws Exception {
        openOnDemandTab();
        waitFor(() -> texts().contains(title));
        click(rowWithText(home.getWindow().getDecorView(), title));
        // The clicked row's intent is taken from the shadow; it must target the video screen
        // before that screen is built from it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MixItemVideoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MixItemVideoActivity.class, intent).setup();
    }

    /** The video screen's programme row with this title, once the list shows it. */
    private static View videoRow(MixItemVideoActivity video, String title) throws Exception {
        // The list fills asynchronously, so the title is awaited before its row is looked up.
        waitFor(() -> AppStart.visibleTexts(video).contains(title));
        return rowWithText(video.getWindow().getDecorView(), title);
    }

    private void openOnDemandTab() {
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        // The menu item at index 3 is the fourth bottom tab; selecting it by id runs the same path
        // as a tap.
        navigation.setSelectedItemId(navigation.getMenu().getItem(3).getItemId());
        // Idling runs the fragment transaction the selection posts, so the tab's views exist on
        // return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // A missing view fails here with an assertion instead of a null pointer further on.
        assertNotNull(view);
        view.performClick();
        // Idling runs whatever the click posted to the main thread before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> texts() {
        // Reads the texts currently visible on home; called again on every check, so it always
        // reflects the current screen.
        return AppStart.visibleTexts(home);
    }
}
