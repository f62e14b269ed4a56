/*
 * Drives the service directory in HomeActivity under Robolectric against a local server that is
 * started for each test with internet access reported on the active network. Each test opens the
 * drawer, then a category, and sometimes a business detail, through openCategory and openBusiness.
 * It then clicks buttons and checks the started intents, the visible texts or the like counts.
 * Like counts are checked both on screen and on the server through serverBusiness, which reads a
 * category's list with the signed-in user's token when there is one. signIn registers a number
 * over HTTP, then drives the login and code screens using the code the server last issued for that
 * number.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.services.BusinessMap;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailFragment;
import za.co.immedia.alchemy.ui.services.SDCategoriesFragment;
import za.co.immedia.alchemy.ui.services.SDListingsFragment;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * The service directory from the home drawer: categories, a category's businesses and a
 * business's detail, against the stand-in server's directory data.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDirectoryTest {

    /**
     * Entered on the login screen with South Africa chosen; the full number below is the same cell
     * with the country code 27 in front.
     */
    private static final String CELL = "821234567";
    /**
     * The server registers users and issues codes under this full number.
     */
    private static final String NUMBER = "27" + CELL;

    private StandInServer server;
    /**
     * Activities the app starts are recorded on this application's shadow, which the intent checks
     * read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // The active network is given the internet capability so the app sees a connected network.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stopServer() {
        server.stop();
        AppStart.closeWindows();
    }

    @Test
    public void likeAndUnlikeFromABusinessDetail() throws Exception {
        // Only a signed-in user can like; guests get a message instead, as
        // guestsAreAskedToSignInToLike shows.
        signIn();
        View detail = openBusiness("Food & Drink", "Thandi's Bakery");
        assertTrue(AppStart.visibleTexts(home).contains("12 Long Street, Cape Town"));
        TextView likes = detail.findViewById(R.id.tv_service_dir_business_likes);
        // The business starts with 4 likes in the server's data.
        assertEquals("4", likes.getText().toString());

        // One tap adds the user's like: 4 becomes 5 on screen and on the server.
        detail.findViewById(R.id.iv_service_dir_business_likes).performClick();
        waitFor(() -> "5".equals(likes.getText().toString()));
        assertEquals(5, serverBusiness("cat-food", "biz-bakery").get("likeCount").getAsInt());
        // isLiked is per user, which is why serverBusiness sends the signed-in user's token.
        assertTrue(serverBusiness("cat-food", "biz-bakery").get("isLiked").getAsBoolean());

        // A second tap takes the like back off: 5 returns to 4.
        detail.findViewById(R.id.iv_service_dir_business_likes).performClick();
        waitFor(() -> "4".equals(likes.getText().toString()));
        assertEquals(4, serverBusiness("cat-food", "biz-bakery").get("likeCount").getAsInt());
    }

    @Test
    public void callAndEmailOpenTheDialerAndMail() throws Exception {
        View detail = openBusiness("Food & Drink", "Thandi's Bakery");
        detail.findViewById(R.id.iv_service_dir_business_action_call).performClick();
        // getNextStartedActivity removes the intent it returns, so the mail check below reads the
        // next one.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+27215550101", dial.getDataString());

        detail.findViewById(R.id.iv_service_dir_business_action_email).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:orders@thandis-bakery.example.com", mail.getDataString());
    }

    @Test
    public void shareAndWebsiteOpenTheShareSheetAndBrowser() throws Exception {
        View detail = openBusiness("Food & Drink", "Thandi's Bakery");
        detail.findViewById(R.id.iv_service_dir_business_action_share).performClick();
        // Sharing starts a chooser; the send intent itself is carried in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("+27215550101"));

        detail.findViewById(R.id.iv_service_dir_business_action_website).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://thandis-bakery.example.com", page.getDataString());
    }

    @Test
    public void theLocationButtonOpensTheBusinessMap() throws Exception {
        View detail = openBusiness("Food & Drink", "Thandi's Bakery");
        detail.findViewById(R.id.iv_service_dir_business_action_location).performClick();
        // The map fragment is added asynchronously, and its frame is made visible.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.detail_map_frame) instanceof BusinessMap);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_map_frame).getVisibility());
    }

    @Test
    public void aBusinessWithoutEmailOrLocationWarnsAndHidesTheMapButton() throws Exception {
        // This business has neither an email address nor a location.
        View detail = openBusiness("Health", "Main Road Pharmacy");
        assertEquals(View.GONE, detail.findViewById(R.id.iv_service_dir_business_action_location).getVisibility());
        detail.findViewById(R.id.iv_service_dir_business_action_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the email tap started no activity; the warning text is shown instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(AppStart.visibleTexts(home).contains(app.getString(R.string.sentence_business_email_empty)));
    }

    @Test
    public void theSearchNarrowsTheListingsByName() throws Exception {
        openCategory("Food & Drink", "Corner Braai House");
        ((TextView) home.findViewById(R.id.et_service_dir_search)).setText("BRAAI");
        waitFor(() -> row(home.getWindow().getDecorView(), "Thandi's Bakery") == null);
        assertNotNull(row(home.getWindow().getDecorView(), "Corner Braai House"));
        ((TextView) home.findViewById(R.id.et_service_dir_search)).setText("");
        waitFor(() -> row(home.getWindow().getDecorView(), "Thandi's Bakery") != null);
        // A business with a website shows the button fully opaque, against 0.5 when it has none.
        assertEquals(1f, row(home.getWindow().getDecorView(), "Thandi's Bakery").findViewById(R.id.iv_service_dir_business_action_website).getAlpha(), 0f);
    }

    @Test
    public void aBusinessWithoutWebsiteHasItsWebsiteButtonDisabled() throws Exception {
        View detail = openBusiness("Food & Drink", "Corner Braai House");
        assertEquals(0.5f, detail.findViewById(R.id.iv_service_dir_business_action_website).getAlpha(), 0f);
        // The half-transparent button also starts nothing when tapped.
        detail.findViewById(R.id.iv_service_dir_business_action_website).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aListingRowLikesForASignedInUser() throws Exception {
        signIn();
        View row = openCategory("Health", "Main Road Pharmacy");
        row.findViewById(R.id.iv_service_dir_business_likes).performClick();
        // The row is looked up again here and is not taken from the earlier reference.
        waitFor(() -> "8".equals(((TextView) row(home.getWindow().getDecorView(), "Main Road Pharmacy")
                .findViewById(R.id.tv_service_dir_business_likes)).getText().toString()));
        // One like from the list row takes the count from 7 to 8.
        assertEquals(8, serverBusiness("cat-health", "biz-pharmacy").get("likeCount").getAsInt());
    }

    /** Two rows liked before either answer is back: each answer lands on its own row. */
    @Test
    public void twoListingRowsLikedTogetherEachCountTheirOwnLike() throws Exception {
        signIn();
        openCategory("Food & Drink", "Corner Braai House");
        View list = shown().requireView();
        row(list, "Thandi's Bakery").findViewById(R.id.iv_service_dir_business_likes).performClick();
        row(list, "Corner Braai House").findViewById(R.id.iv_service_dir_business_likes).performClick();
        // Each count rises by one on its own row: 4 to 5 for one business and 1 for the other.
        waitFor(() -> "5".equals(likes(list, "Thandi's Bakery")) && "1".equals(likes(list, "Corner Braai House")));
        assertEquals(1, serverBusiness("cat-food", "biz-braai").get("likeCount").getAsInt());
    }

    /**
     * Reads the like count shown in the business's list row.
     */
    private static String likes(View list, String business) {
        return ((TextView) row(list, business).findViewById(R.id.tv_service_dir_business_likes)).getText().toString();
    }

    @Test
    public void guestsAreAskedToSignInToLike() throws Exception {
        View row = openCategory("Health", "Main Road Pharmacy");
        row.findViewById(R.id.iv_service_dir_business_likes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.visibleTexts(home).contains(app.getString(R.string.sentence_business_like_login_error)));
        // The server count stays at 7 because the guest's tap sent no like.
        assertEquals(7, serverBusiness("cat-health", "biz-pharmacy").get("likeCount").getAsInt());
    }

    // ---- driving the screens ----

    /** Home, the drawer's Service Directory, then the category's row of that business. */
    private View openCategory(String category, String business) throws Exception {
        // A new home activity is built for each call, and home then points to it.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // performIdentifierAction returns true only when the menu handles the item.
        assertTrue(drawer.getMenu().performIdentifierAction(R.id.nav_service_directory, 0));
        // The categories fragment and its rows arrive asynchronously; both must be present before
        // the click.
        waitFor(() -> shown() instanceof SDCategoriesFragment && row(shown().requireView(), category) != null);
        row(shown().requireView(), category).performClick();
        waitFor(() -> shown() instanceof SDListingsFragment && row(shown().requireView(), business) != null);
        // The row is returned so that a caller can open the business or tap its own buttons.
        return row(shown().requireView(), business);
    }

    /** The business's detail, opened from its category's list. */
    private View openBusiness(String category, String business) throws Exception {
        // Tapping the listing row opens the detail.
        openCategory(category, business).performClick();
        waitFor(() -> shown() instanceof SDBusinessDetailFragment);
        View detail = shown().requireView();
        // The title confirms the detail shows the business that was tapped.
        assertEquals(business, ((TextView) detail.findViewById(R.id.tv_service_dir_business_title)).getText().toString());
        return detail;
    }

    private Fragment shown() {
        // This container holds whichever directory screen is current, so shown changes as the test
        // moves through the screens.
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The list row (a RecyclerView's child) that shows the text, or null. */
    private static View row(View view, String text) {
        // Depth-first search: a match has to be a direct child of a RecyclerView, and the first
        // one in child order wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group instanceof RecyclerView && shows(child, text)) {
                    return child;
                }
                View found = row(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when any TextView under the view shows exactly this text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A registered number signs in through the login and code screens. */
    private void signIn() throws Exception {
        // Registers the user on the server first, so the login screen's number is already known;
        // the call must answer 200.
        HttpURLConnection c = (HttpURLConnection) new URL(api("/users")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"phoneNumber\":\"" + NUMBER + "\",\"fullName\":\"Sipho Dlamini\",\"LoginProvider\":\"Phone\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The extra marks the login as started from onboarding.
        Intent intent = new Intent(app, LoginActivity.class)
                .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true);
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText(CELL);
        login.findViewById(R.id.continue_button).performClick();
        // The code screen is built from the intent that the login's continue button started.
        Activity otp = Robolectric.buildActivity(OtpActivity.class, nextStarted()).setup().get();
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        // A completed sign-in starts HomeActivity next.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private Intent nextStarted() throws Exception {
        // A one-element array lets the lambda store the intent it took; each call takes one intent
        // off the recorded ones.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    // ---- the server's side ----

    private String api(String path) {
        // Every API path holds the version segment 1.21.0 and the tenant id from the app's
        // resources.
        return server.baseUrl() + "/1.21.0/api/" + app.getString(R.string.tenant_id) + path;
    }

    /** The business as the server lists it to the signed-in user. */
    private JsonObject serverBusiness(String category, String id) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api("/directory/business?categoryId=" + category)).openConnection();
        ApplicationUser user = new SettingsHelper(app, new Gson()).getApplicationUser();
        // Without a signed-in user with a token, the list is requested with no Authorization
        // header.
        if (user != null && user.accessToken != null) {
            c.setRequestProperty("Authorization", "Bearer " + user.accessToken);
        }
        try (InputStream in = c.getInputStream()) {
            JsonArray list = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
            // Searches the returned list for the id and returns the first match.
            for (JsonElement e : list) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        // A missing id fails the test instead of returning null.
        throw new AssertionError("No business " + id);
    }
}
