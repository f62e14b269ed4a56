/*
 * Tests for reading news from the home drawer against the local server, which serves both the app
 * API and the news endpoints on its default port. Most tests reach a screen through openFromDrawer
 * or pick, which trigger a drawer item on a HomeActivity and idle the main looper. openNews then
 * waits until FIRST is shown and no page is loading, and openFirstArticle builds the article from
 * the intent the first row starts. A user signs in either through the phone and OTP screens
 * (signIn) or with a news account whose token is stored directly (signInToNews). Screens are read
 * through AppStart.visibleTexts and the exact-match find, and asynchronous loads are polled with
 * AppStart.waitFor.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.turn;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import za.co.immedia.alchemy.cosmos.news.CosmosNewsDetailActivity;
import za.co.immedia.alchemy.cosmos.news.CosmosNewsLetterActivity;
import za.co.immedia.alchemy.cosmos.news.CosmosNewsListFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosForgetPasswordActivity;
import za.co.immedia.alchemy.cosmos.ui.CosmosManageNotificationActivity;
import za.co.immedia.alchemy.cosmos.ui.CosmosRegisterFragment;
import za.co.immedia.alchemy.cosmos.ui.OovvuuPlayerActivity;
import za.co.immedia.alchemy.cosmos.viewmodel.CosmosViewModel;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.CosmosUser;
import za.co.immedia.helperkit.utils.SharedPreferenceManager;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.utils.cosmos_utils.CosmosUtilsKt;
import za.co.immedia.commonresourcekit.playback.YouTubeVideoPlaybackActivity;

/** Reading the news from the home screen's drawer, with the stand-in server's news publication. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The title of the first article in the news list. openFirstArticle expects it to open with
     * key 1001, and it is also the headline found in the article body.
     */
    static final String FIRST = "Town council approves the new library";

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // A server is started for each test and stopped after it, so bookmarks, accounts and
        // newsletter choices do not carry over between tests.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
        AppStart.closeWindows();
    }

    @Test
    public void newsListShowsThePublicationsArticles() throws Exception {
        HomeActivity home = openNews();
        // All visible texts of the home screen are collected once, and the assertion message
        // prints them if the unexpected title shows.
        List<String> texts = texts(home);
        assertTrue(texts.contains("Harbour market doubles its stalls"));
        assertFalse(texts.toString(), texts.contains("Home side wins the cup final"));
        // With no news account signed in, the drawer has no newsletters item.
        assertNull(((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.nav_newsletters));
    }

    @Test
    public void articleShowsItsWidgets() throws Exception {
        Activity detail = openFirstArticle();
        // The article body loads after the screen is built, so the test waits for one paragraph
        // before reading the other widgets.
        waitFor(() -> texts(detail).contains("The council voted on Tuesday to build a library next to the town hall."));
        List<String> texts = texts(detail);
        assertTrue(texts.contains("Building starts in spring"));
        // The quote widget shows its text and attribution in one view, separated by a line break
        // and "- ".
        assertTrue(texts.contains("Every child should have books within walking distance.\n- The mayor"));
        // Tapping the image caption opens SwipeableImageActivity.
        find(detail.getWindow().getDecorView(), "The library plans").performClick();
        assertEquals(SwipeableImageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookmarkedArticleIsInTheBookmarksList() throws Exception {
        FragmentActivity detail = (FragmentActivity) openFirstArticle();
        waitFor(() -> texts(detail).contains("Building starts in spring"));
        detail.findViewById(R.id.iv_options).performClick();
        // The options button opens an actions sheet, and tapAction taps its bookmark row. The save
        // finishes in the background, hence the poll by key.
        tapAction(detail, app.getString(R.string.add_to_bookmark));
        waitFor(() -> CosmosUtilsKt.isArticleExist(1001L));

        HomeActivity home = openFromDrawer(R.id.nav_news_bookmarks);
        // The bookmarks list shows exactly the one saved article.
        assertEquals(List.of(FIRST), titles(home.findViewById(R.id.recycler_view)));
    }

    @Test
    public void newslettersChangeOnTheNewsAccount() throws Exception {
        // The returned token is the news account's access token and is used later to read its
        // profile.
        String token = signInToNews("reader@example.com");
        openFromDrawer(R.id.nav_newsletters);
        // Newsletters open as their own activity, so the intent is taken and the activity built
        // from it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CosmosNewsLetterActivity.class.getName(), next.getComponent().getClassName());
        Activity letters = Robolectric.buildActivity(CosmosNewsLetterActivity.class, next).setup().get();
        waitFor(() -> texts(letters).contains("Business weekly"));
        find(letters.getWindow().getDecorView(), "Business weekly").performClick();
        letters.findViewById(R.id.bt_update).performClick();
        // The update is sent asynchronously, and the profile is polled until its newsletters field
        // reads as a JSON array holding the one chosen id.
        waitFor(() -> "[2]".equals(newsGet("apiv1/user/profile?access_token=" + token).get("newsletters").toString()));
    }

    @Test
    public void videosListTheArticlesVideosForASignedInUser() throws Exception {
        signIn();
        HomeActivity home = openFromDrawer(R.id.nav_news_videos);
        RecyclerView list = home.findViewById(R.id.feed_recycler_view);
        // Two video rows show once the signed-in user's list loads.
        waitFor(() -> list.getChildCount() == 2);
        // A next page that comes back empty leaves the videos listed.
        Fragment videos = home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Posting null to the videos LiveData imitates an empty next page. The list must stay
        // visible rather than being hidden.
        new ViewModelProvider(videos).get(CosmosViewModel.class).getVideosResponse().setValue(null);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.getChildAt(0).findViewById(R.id.list_item_video_status_text).performClick();
        Intent article = shadowOf(app).getNextStartedActivity();
        // The status text opens the article the video belongs to, passing key 1002.
        assertEquals(1002L, article.getLongExtra(CosmosNewsDetailActivity.ARTICLE_KEY, 0));
        list.getChildAt(0).findViewById(R.id.list_item_video_play_background).performClick();
        // The play area starts YouTubeVideoPlaybackActivity, which is built from that intent so it
        // can be rotated.
        ActivityController<YouTubeVideoPlaybackActivity> player =
                Robolectric.buildActivity(YouTubeVideoPlaybackActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        YouTubeVideoPlaybackActivity shown = player.get();
        turn(player, "+land");
        // After turning to landscape the controller holds the same instance, so the configuration
        // change was handled without recreating the activity.
        assertSame(shown, player.get());
        // The view pager is hidden in landscape and shown again after turning back to portrait.
        assertEquals(View.GONE, shown.findViewById(R.id.view_pager).getVisibility());
        turn(player, "+port");
        assertEquals(View.VISIBLE, shown.findViewById(R.id.view_pager).getVisibility());
    }

    @Test
    public void videoFoundBySearchPlaysOnItsWidgetPage() throws Exception {
        signIn();
        HomeActivity home = openFromDrawer(R.id.nav_news_videos);
        RecyclerView list = home.findViewById(R.id.feed_recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        android.widget.EditText search = home.findViewById(R.id.etSearch);
        search.setText("volcano");
        // The search action, not the text change alone, narrows the list, here to one video.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.list_item_video_play_background).performClick();
        // The matched video opens OovvuuPlayerActivity, whose content view's first child is a
        // WebView.
        Activity player = Robolectric.buildActivity(OovvuuPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The page the WebView last loaded is fetched again from the server, and its HTML must
        // reference the HLS playlist path.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("/hls/demo.m3u8"));
        }
    }

    @Test
    public void videosAskASignedOutUserToSignIn() throws Exception {
        HomeActivity home = openFromDrawer(R.id.nav_news_videos);
        // A user who is not signed in sees the sign_in_video text instead of a list.
        assertTrue(texts(home).contains(app.getString(R.string.sign_in_video)));
        // The sign-in button starts LoginActivity.
        home.findViewById(R.id.bt_sign_in).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchNarrowsTheListToMatchingTitles() throws Exception {
        HomeActivity home = openNews();
        // The toolbar's search box shows on the news list; the word searched for narrows it.
        android.widget.EditText search = home.findViewById(R.id.etSearch);
        // The search box's parent container is the part that is shown on the news list.
        assertEquals(View.VISIBLE, ((View) search.getParent()).getVisibility());
        search.setText("harbour");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = home.findViewById(R.id.feed_recycler_view);
        // Only laid-out rows are compared, so the narrowed list must consist of exactly the one
        // matching title.
        waitFor(() -> titles(list).equals(List.of("Harbour market doubles its stalls")));
        // The home screen keeps the word searched for as its search query.
        assertEquals("harbour", home.getSearchQuery());
    }

    @Test
    public void sectionPickedInTheFilterSheetNarrowsTheListUntilItsChipIsClosed() throws Exception {
        HomeActivity home = openNews();
        home.getFilter().performClick();
        // Idling the main looper commits the sheet's fragment transaction, so it can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("NewsCategoriesBottomSheet");
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        // find returns null when no view matches, so this asserts that the sheet offers no Archive
        // section.
        assertEquals(null, find(sheetView, "Archive"));
        find(sheetView, "Business").performClick();
        RecyclerView list = home.findViewById(R.id.feed_recycler_view);
        waitFor(() -> titles(list).equals(List.of("Harbour market doubles its stalls")));

        Chip chip = home.findViewById(R.id.chip_search_text);
        // Picking a section puts a closable chip carrying the section's name on the list.
        assertEquals("Business", chip.getText().toString());
        // The short list asks for its next page; a refresh while that is pending is ignored.
        waitFor(() -> home.findViewById(R.id.loading_indicator).getVisibility() != View.VISIBLE);
        chip.performCloseIconClick();
        // Closing the chip reloads the unfiltered list, which lays out five rows.
        waitFor(() -> titles(list).size() == 5);

        // Turned with the sheet open, home comes back without it, as its sections and listener
        // were only in memory.
        ActivityController<HomeActivity> turned = Robolectric.buildActivity(HomeActivity.class).setup();
        pick(turned.get(), R.id.nav_news);
        waitFor(() -> texts(turned.get()).contains(FIRST));
        turned.get().getFilter().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(turned.get().getSupportFragmentManager().findFragmentByTag("NewsCategoriesBottomSheet"));
        // Recreating with the sheet open must bring home back with the list loaded and no sheet
        // fragment restored.
        turned.recreate();
        waitFor(() -> texts(turned.get()).contains(FIRST));
        assertNull(turned.get().getSupportFragmentManager().findFragmentByTag("NewsCategoriesBottomSheet"));
    }

    @Test
    public void removedBookmarkLeavesTheBookmarksList() throws Exception {
        FragmentActivity detail = (FragmentActivity) openFirstArticle();
        waitFor(() -> texts(detail).contains("Building starts in spring"));
        detail.findViewById(R.id.iv_options).performClick();
        tapAction(detail, app.getString(R.string.add_to_bookmark));
        waitFor(() -> CosmosUtilsKt.isArticleExist(1001L));
        detail.findViewById(R.id.iv_options).performClick();
        tapAction(detail, app.getString(R.string.remove_from_bookmark));
        // Removing the bookmark is also asynchronous, so the lookup is polled until it stops
        // finding key 1001.
        waitFor(() -> !CosmosUtilsKt.isArticleExist(1001L));

        HomeActivity home = openFromDrawer(R.id.nav_news_bookmarks);
        // With no bookmarks the list screen shows the no_bookmarks_found text.
        assertTrue(texts(home).contains(app.getString(R.string.no_bookmarks_found)));
    }

    @Test
    public void defaultTextSizeFromTheAppearanceSheetResizesTheArticle() throws Exception {
        FragmentActivity detail = (FragmentActivity) openFirstArticle();
        waitFor(() -> texts(detail).contains("Building starts in spring"));
        detail.findViewById(R.id.iv_options).performClick();
        tapAction(detail, app.getString(R.string.article_appearance));
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ArticleAppearanceBottomSheet");
        // Idling after the tap lets the sheet save the size and the article apply it.
        sheet.getDialog().findViewById(R.id.tv_system_default_size).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system-default choice stores 14 under article_text_size.
        assertEquals(14f, new SharedPreferenceManager(app).getFloat("article_text_size"), 0f);
        // The expected headline size is 18sp converted to pixels with the test display's metrics,
        // compared within 0.01.
        float eighteenSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, app.getResources().getDisplayMetrics());
        assertEquals(eighteenSp, ((TextView) find(detail.findViewById(R.id.nsv_news_content), FIRST)).getTextSize(), 0.01f);
        // Made anew, the article closes the sheet, whose listener was only in memory.
        assertNull(AppStart.madeAnew(detail).getSupportFragmentManager().findFragmentByTag("ArticleAppearanceBottomSheet"));
    }

    @Test
    public void newsAccountSignsInWithItsEmailAndPassword() throws Exception {
        // The tenant flag turns on email and password login on the login screen.
        AppStart.setTenantFlag("isCosmosLoginEnabled", true);
        String password = newsAccount("writer@example.com");
        AppStart.online(app);
        // The network is marked online before the login screen is built.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.email_edit_text)).setText("writer@example.com");
        ((TextView) login.findViewById(R.id.password_edit_text)).setText("not-the-password");
        login.findViewById(R.id.bt_sign_in).performClick();
        // A wrong password shows the server's error text and stores no news user.
        waitFor(() -> texts(login).contains("Invalid username or password"));
        assertNull(AppHelper.getInstance().getCosmosUser(app));

        ((TextView) login.findViewById(R.id.password_edit_text)).setText(password);
        login.findViewById(R.id.bt_sign_in).performClick();
        Intent[] next = new Intent[1];
        // The right password starts HomeActivity, and the intent is captured by polling because
        // the sign-in completes asynchronously.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // The stored news user's display name is the one the server returned for this account.
        assertEquals("writer", AppHelper.getInstance().getCosmosUser(app).getUserResponse().getDisplay_name());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        // Once a news user is stored, the newsletters and notification items exist and each starts
        // its own activity.
        pick(home, R.id.nav_newsletters);
        assertEquals(CosmosNewsLetterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        pick(home, R.id.nav_news_notifications);
        assertEquals(CosmosManageNotificationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsSignInLinksOpenThePasswordResetAndRegistration() throws Exception {
        AppStart.setTenantFlag("isCosmosLoginEnabled", true);
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pw).performClick();
        // The forgotten-password link starts its own activity.
        assertEquals(CosmosForgetPasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.tv_register).performClick();
        // The register link swaps a fragment into the login screen's container, so the looper is
        // idled before checking it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.base_settings_container) instanceof CosmosRegisterFragment);
    }

    // ---- driving the screens ----

    static HomeActivity openFromDrawer(int item) {
        // Builds a new HomeActivity on every call and picks the drawer item on it.
        return pick(Robolectric.buildActivity(HomeActivity.class).setup().get(), item);
    }

    static HomeActivity pick(HomeActivity home, int item) {
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // performIdentifierAction returns false when the menu has no item with this id, which
        // fails the test here.
        assertTrue(drawer.getMenu().performIdentifierAction(item, 0));
        // Idling runs the posted navigation so the picked fragment is in place before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The news list once its first page is shown and no page request is pending. */
    private static HomeActivity openNews() throws Exception {
        HomeActivity home = openFromDrawer(R.id.nav_news);
        waitFor(() -> texts(home).contains(FIRST));
        CosmosNewsListFragment news = (CosmosNewsListFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Waiting for loading to end keeps a pending page request from cutting into the search,
        // filter or refresh a test starts next.
        waitFor(() -> !news.getLoading());
        return home;
    }

    private Activity openFirstArticle() throws Exception {
        HomeActivity home = openNews();
        RecyclerView list = home.findViewById(R.id.feed_recycler_view);
        // Row 0 is the first article, and tapping it starts the detail activity with that
        // article's key as an extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CosmosNewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra(CosmosNewsDetailActivity.ARTICLE_KEY, 0));
        return Robolectric.buildActivity(CosmosNewsDetailActivity.class, next).setup().get();
    }

    /** Taps the row with that label in the open actions sheet. */
    private static void tapAction(FragmentActivity activity, String label) {
        // Idling first commits the sheet opened by the preceding click, so its fragment can be
        // found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ActionsBottomSheetDialog");
        View row = find(sheet.getDialog().getWindow().getDecorView(), label);
        ((View) row.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // An exact match on the text, untrimmed and whether or not the view is shown. It returns
        // the first match in depth-first order, or null if none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A news account made on the server; answers its first password. */
    private static String newsAccount(String email) throws Exception {
        // The account is created with activation bypassed so it can sign in at once.
        newsGet("apiv1/user/create?bypass_activation=true&email=" + email);
        // The first password is worked out the same way here: the SHA-1 digest of a fixed salt
        // string followed by the email.
        byte[] hash = MessageDigest.getInstance("SHA-1").digest(("YOUR_TEMP_PASSWORD_SALT" + email).getBytes(StandardCharsets.UTF_8));
        StringBuilder password = new StringBuilder();
        // Each of the 20 digest bytes becomes two lowercase hex digits, padded so a byte of 0x0a
        // gives "0a", which makes a 40-character password.
        for (byte b : hash) password.append(String.format("%02x", b));
        return password.toString();
    }

    /** A news account made on the server, signed in as the news sign-in screens store it. */
    private static String signInToNews(String email) throws Exception {
        String password = newsAccount(email);
        // The request token is exchanged, along with the email and password, for an access token.
        String request = newsGet("apiv1/auth/issue-request-token?consumer_key=local-consumer-key").get("request_token").getAsString();
        JsonObject token = newsGet("apiv1/auth/issue-access-token?username=" + email + "&password=" + password + "&request_token=" + request);
        // The token's expiry, secret and value are stored as the news user, just as the news
        // sign-in screens store them, with no user profile given.
        AppHelper.getInstance().setCosmosUser(new CosmosUser(token.get("expires").getAsLong(), token.get("secret").getAsString(),
                token.get("token").getAsString(), null), RuntimeEnvironment.getApplication());
        return token.get("token").getAsString();
    }

    private static JsonObject newsGet(String path) {
        // News endpoints are plain GETs on the server root, outside the tenant API prefix, and
        // each answers a JSON object.
        try (InputStream in = new URL("http://localhost:" + StandInServer.DEFAULT_PORT + "/" + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            // IOException is rethrown unchecked so the method can be called inside polling
            // lambdas.
            throw new UncheckedIOException(e);
        }
    }

    /** Signs in with the phone number and the code the server sent, through the login screens. */
    private void signIn() throws Exception {
        // Registers the phone account so the login screen moves on to the OTP step.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/1.21.0/api/" + app.getString(R.string.tenant_id) + "/users").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"phoneNumber\":\"27821234567\",\"fullName\":\"Lindi\",\"LoginProvider\":\"Phone\"}".getBytes(StandardCharsets.UTF_8));
        // A status other than 200 fails the test before the login screens are driven.
        assertEquals(200, c.getResponseCode());
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText("821234567");
        login.findViewById(R.id.continue_button).performClick();
        Intent[] next = new Intent[1];
        // The OTP screen starts after the server answers, so its intent is polled for.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Activity otp = Robolectric.buildActivity(OtpActivity.class, next[0]).setup().get();
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp("27821234567"));
        // Setting the code moves the OTP screen on, and the next start must be HomeActivity.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /**
     * Reads the titles of the rows currently laid out in the list, in layout order, not every item
     * in the adapter.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_news_title)).getText().toString());
        }
        return titles;
    }

    static List<String> texts(Activity activity) {
        // Delegates to AppStart.visibleTexts for the activity's visible texts.
        return AppStart.visibleTexts(activity);
    }

}
