/*
 * These Robolectric tests drive the app's screens and services end to end against a local HTTP
 * server, checking both what the screens show or start and what the server recorded. Each test
 * builds activities or services with Robolectric, acts on their views, and polls with
 * AppStart.waitFor until asynchronous work lands; started activities and services are read from
 * the shadow application's queues. Helpers at the bottom sign a user in through the login and code
 * screens, and a small HTTP client reads or changes server state with the stored user's access
 * token. startServer gives the device an id and an internet-capable network before each test, and
 * stopServer stops the server and closes open windows after it.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService;
import za.co.immedia.alchemy.ui.TNCCDialog;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity;
import za.co.immedia.alchemy.ui.competition.CompetitionsFragment;
import za.co.immedia.alchemy.ui.dialboard.DialBoardWindow;
import za.co.immedia.alchemy.cosmos.news.CosmosNewsDetailActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.splash.AdvertSplashActivity;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.smartbillboards.activities.DemoHlsPlayerActivity;
import za.co.immedia.smartbillboards.activities.SmartBillboardActivity;
import za.co.immedia.smartbillboards.fragments.ChatCompetitionBillboardFragment;
import za.co.immedia.smartbillboards.fragments.ChatCompetitionPopUp;

/**
 * The remaining joins: competitions and the dial board from the home drawer, the panic button,
 * push notifications and the push token, and the updated-terms check of a chat group's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinsTest {

    /**
     * The full number with the 27 country code; signIn types it without its first two digits after
     * picking ZA, while the server's last code is looked up by the full number.
     */
    private static final String NUMBER = "27821234567";

    private StandInServer server;
    /**
     * The Robolectric application, used for system services, stored settings and the queues of
     * started activities and services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // A server is started before every test on the default port and stopped in stopServer, so
        // each test starts without a running server from the previous one.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // A device always has an id; Robolectric's starts empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The active network is given the internet capability here;
        // competitionsSeenBeforeAreListedOffline later swaps in empty capabilities to take the
        // device offline.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stopServer() {
        server.stop();
        // Closes windows still open after a test, such as the dial board popup, before the next
        // test.
        AppStart.closeWindows();
    }

    @Test
    public void competitionsAreListedAndOpenTheirPage() throws Exception {
        HomeActivity home = openHome();
        clickDrawer(home, R.id.nav_competitions);
        // The drawer action swaps the fragment in the frame container, so the list is only looked
        // up once the competitions fragment is there.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof CompetitionsFragment);
        RecyclerView list = home.findViewById(R.id.fragment_competitions_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // findViewHolderForAdapterPosition gives null for rows that were never laid out, hence
        // laidOut before reading the first row.
        View first = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Win a weekend away", ((TextView) first.findViewById(R.id.list_item_competition_title_text_view)).getText().toString());
        first.performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.baseUrl() + "/pages/competition-weekend", page.getDataString());
    }

    /** The list fetched last is kept, so it still shows with no network. */
    @Test
    public void competitionsSeenBeforeAreListedOffline() throws Exception {
        HomeActivity home = openHome();
        clickDrawer(home, R.id.nav_competitions);
        RecyclerView list = home.findViewById(R.id.fragment_competitions_recycler_view);
        // The adapter can still be null here, so it is checked before its count is read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A new NetworkCapabilities with no capabilities means no internet, so the second home can
        // only show the two competitions from what the first fetch stored.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        HomeActivity offline = openHome();
        clickDrawer(offline, R.id.nav_competitions);
        RecyclerView cached = offline.findViewById(R.id.fragment_competitions_recycler_view);
        waitFor(() -> cached.getAdapter() != null && cached.getAdapter().getItemCount() == 2);
    }

    @Test
    public void dialBoardDialsTheTappedNumber() throws Exception {
        HomeActivity home = openHome();
        clickDrawer(home, R.id.nav_dial_board);
        // The dial board opens as a popup window, not an activity, so it is taken from the
        // application's latest popup.
        DialBoardWindow window = (DialBoardWindow) shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing());
        RecyclerView numbers = window.getBinding().recyclerView;
        waitFor(() -> numbers.getAdapter().getItemCount() == 2);
        // The second row's number must reach the dial intent's tel: URI unchanged.
        laidOut(numbers).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10111", dial.getDataString());
    }

    @Test
    public void thePanicButtonRaisesAndCancelsTheAlert() throws Exception {
        // The test signs in before opening the dial board and expects the panic button to be
        // visible.
        signIn();
        HomeActivity home = openHome();
        clickDrawer(home, R.id.nav_dial_board);
        DialBoardWindow window = (DialBoardWindow) shadowOf(app).getLatestPopupWindow();
        View panic = window.getBinding().panicButtonLayout;
        assertEquals(View.VISIBLE, panic.getVisibility());
        panic.performClick();
        // Each click must change both sides: the server's panic flag and the button's activated
        // state; the second click turns both off again.
        waitFor(() -> serverPanic() && panic.isActivated());
        panic.performClick();
        waitFor(() -> !serverPanic() && !panic.isActivated());
    }

    /** A general push opens home, a news push home with its article, a chat push the group. */
    @Test
    public void eachPushPostsANotificationThatOpensItsScreen() throws Exception {
        // The service is created once and each push is delivered by calling onMessageReceived on
        // it directly.
        AlchemyFirebaseMessagingService service = Robolectric.setupService(AlchemyFirebaseMessagingService.class);
        // A push with only a title and message carries no article or chat payload, and its tap
        // opens home.
        Intent general = tapOf(push(service, new RemoteMessage.Builder("tenant@fcm.googleapis.com")
                .addData("title", "Traffic").addData("message", "The N1 is clear again.")));
        assertEquals(HomeActivity.class.getName(), general.getComponent().getClassName());
        // A push whose picture can't be fetched posts without it.
        push(service, new RemoteMessage.Builder("tenant@fcm.googleapis.com")
                .addData("message", "Gates open at six").addData("image", server.baseUrl() + "/no-such-picture.png"));

        // An articleKey data entry makes the tap open home carrying the article's key.
        Notification newsNotification = push(service, new RemoteMessage.Builder("tenant@fcm.googleapis.com")
                .addData("message", "Market day moves to Saturday").addData("articleKey", "1003"));
        Intent news = tapOf(newsNotification);
        assertEquals(HomeActivity.class.getName(), news.getComponent().getClassName());
        // A later article's push leaves the earlier notification opening its own article.
        push(service, new RemoteMessage.Builder("tenant@fcm.googleapis.com")
                .addData("message", "Road works on Main Rd").addData("articleKey", "1004"));
        // Reading the first news notification again after the 1004 push must still give 1003.
        assertEquals("1003", tapOf(newsNotification).getStringExtra("articleKey"));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, news).setup();
        // Home started from the news tap starts the article screen itself, passing the key as a
        // long.
        assertEquals(1003L, shadowOf(app).getNextStartedActivity().getLongExtra(CosmosNewsDetailActivity.ARTICLE_KEY, 0));
        home.recreate(); // a rotated home opens no second article
        // Drains every activity started since, including by the recreate, and none may carry an
        // article key.
        for (Intent again; (again = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(again.hasExtra(CosmosNewsDetailActivity.ARTICLE_KEY));
        }

        // The payload is JSON whose Data object names the group; the tap opens the chat screen
        // with that group's id.
        Intent chat = tapOf(push(service, new RemoteMessage.Builder("tenant@fcm.googleapis.com")
                .addData("message", "Thabo: see you at eight").addData("payload",
                        "{\"Data\":{\"Id\":\"m-9\",\"GroupId\":\"g-community\",\"GroupName\":\"Community\",\"GroupType\":\"PublicChatGroup\",\"Message\":\"see you at eight\"}}")));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g-community", chat.getStringExtra("extra_chat_group_id"));
        Intent next = tapOf(push(service, new RemoteMessage.Builder("tenant@fcm.googleapis.com")
                .addData("message", "Thabo: make it nine").addData("payload",
                        "{\"Data\":{\"Id\":\"m-10\",\"GroupId\":\"g-community\",\"GroupName\":\"Community\",\"GroupType\":\"PublicChatGroup\",\"Message\":\"make it nine\"}}")));
        // A second push for the same group must carry its own message data, m-10, not the first
        // push's.
        assertTrue(next.getStringExtra(PushMessageBuilder.EXTRA_PUSH_MESSAGE_DATA).contains("m-10"));

        // A thread reply's push opens home, the group and the thread, which shows the reply's parent.
        Intent reply = tapOf(push(service, new RemoteMessage.Builder("tenant@fcm.googleapis.com")
                .addData("message", "Lerato: nine works").addData("payload", "{\"Data\":{\"Id\":\"m-11\",\"GroupId\":\"g-community\","
                        + "\"GroupType\":\"ThreadChatGroup\",\"Message\":\"nine works\",\"ParentMessage\":{\"Id\":\"m-10\",\"Message\":\"make it nine\",\"CreatedAt\":\"2026-12-17T18:00:00.000Z\"}}}")));
        assertEquals(ChatThreadActivity.class.getName(), reply.getComponent().getClassName());
        // Building the thread screen from that tap intent must show the parent message's text.
        ChatThreadActivity thread = Robolectric.buildActivity(ChatThreadActivity.class, reply).setup().get();
        assertNotNull(AppStart.findText(thread.getWindow().getDecorView(), "make it nine"));

        // Once the chat list has stored the groups, a group's push opens it by its stored name and information.
        signIn();
        AppStart.drawerItem(openHome(), R.string.chat_groups);
        waitFor(() -> new SettingsHelper(app, new Gson()).getChatGroupListResponse().containsKey("g-music"));
        // This payload has no GroupName, so the expected name and information can only come from
        // the stored group list.
        Intent named = tapOf(push(service, new RemoteMessage.Builder("tenant@fcm.googleapis.com")
                .addData("message", "Naledi: play it again").addData("payload", "{\"Data\":{\"Id\":\"m-12\",\"GroupId\":\"g-music\",\"GroupType\":\"ChatGroup\",\"Message\":\"play it again\"}}")));
        assertEquals("Music requests", named.getStringExtra("extra_chat_group_name"));
        assertNotNull(named.getStringExtra("extra_chat_group_information"));
    }

    @Test
    public void aNewPushTokenIsSentForThisDevice() throws Exception {
        // Opening home while signed in is expected to register the device and store its
        // registration id on the user.
        signIn();
        openHome();
        waitFor(() -> user().registrationId != null);
        String registrationId = user().registrationId;
        // Emptied so that the next started service read below is the one onNewToken starts.
        shadowOf(app).clearStartedServices(); // home's web socket service
        // onNewToken starts a separate update service; the test starts that service by hand with
        // the same intent so it sends the token.
        Robolectric.setupService(AlchemyFirebaseMessagingService.class).onNewToken("push-token-2");
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(AlchemyUpdatePushTokenService.class.getName(), update.getComponent().getClassName());
        Robolectric.buildService(AlchemyUpdatePushTokenService.class, update).create().startCommand(0, 1);
        // Polls the server's device list until the device with this registration id has the new
        // push token.
        waitFor(() -> serverDevice(registrationId).has("pushToken") && "push-token-2".equals(serverDevice(registrationId).get("pushToken").getAsString()));
    }

    @Test
    public void aChatGroupAsksForTheUpdatedTerms() throws Exception {
        // Spliced into the registration JSON right after its opening brace, so the value ends with
        // a comma.
        registration = "\"email\":\"sipho@example.com\",";
        signIn();
        Intent chat = new Intent(app, ChatActivity.class)
                .putExtra("extra_chat_group_id", "g-community")
                .putExtra("extra_chat_group_name", "Community");
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        // The terms dialog is expected on its own when the chat screen opens for this user.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TNCCDialog);
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.tc_dialog_button_accept).performClick();
        // Accepting must mark the user compliant on the server and dismiss the dialog.
        waitFor(() -> serverUser().get("isCompliant").getAsBoolean());
        assertFalse(terms.isShowing());
    }

    /** Coming back to the app shows the advert splash, which closes again as there is no ad. */
    @Test
    public void returningToTheAppShowsTheAdvertSplash() throws Exception {
        // Home is built with onboarding marked as seen; pausing, stopping, restarting and resuming
        // it is how a return to the app is played.
        new SettingsHelper(app, new Gson()).setUserHasSeenOnboarding(true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop();
        home.restart().resume();
        Intent advert = nextStarted();
        assertEquals(AdvertSplashActivity.class.getName(), advert.getComponent().getClassName());
        AdvertSplashActivity splash = Robolectric.buildActivity(AdvertSplashActivity.class, advert).setup().get();
        // The splash is expected to finish itself; waitFor polls isFinishing until it does.
        waitFor(splash::isFinishing);
    }

    /** A VIEW of an HLS playlist opens the billboard module's player, which loads it. */
    @Test
    public void anHlsPlaylistPlaysInTheDemoPlayer() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(server.baseUrl() + "/hls/demo.m3u8"), "application/vnd.apple.mpegurl");
        // Resolving through the package manager checks that the demo player's intent filter takes
        // an HLS VIEW intent.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(DemoHlsPlayerActivity.class.getName(), handler.activityInfo.name);
        DemoHlsPlayerActivity demo = Robolectric.buildActivity(DemoHlsPlayerActivity.class, view).setup().get();
        Player player = ((PlayerView) demo.findViewById(R.id.playerView)).getPlayer();
        // The player loads asynchronously; once its manifest is an HlsManifest, the served
        // playlist's single segment is checked.
        waitFor(() -> player.getCurrentManifest() instanceof HlsManifest);
        assertEquals(1, ((HlsManifest) player.getCurrentManifest()).mediaPlaylist.segments.size());
    }

    /** The chat competition billboard's popup sends the entry, with the keyword, to its group. */
    @Test
    public void aChatCompetitionEntryIsSentToItsGroup() throws Exception {
        signIn();
        call("PUT", "/api/" + tenant() + "/chats/groups/g-community", null);
        // Makes the server include its sample billboards.
        server.setSampleBillboards(true);
        new AppStart().run(2, 10_000);
        SmartBillboardActivity billboards = (SmartBillboardActivity) new AppStart().run(2, 10_000).get(1).activity;
        ViewPager2 pager = billboards.findViewById(R.id.activity_featured_view_pager);
        // A ViewPager2's first child is its inner RecyclerView; scrolling it by three page widths
        // brings the chat competition billboard's page in.
        pager.getChildAt(0).scrollBy(pager.getWidth() * 3, 0);
        waitFor(() -> billboards.getSupportFragmentManager().getFragments().stream().anyMatch(ChatCompetitionBillboardFragment.class::isInstance));
        billboards.getSupportFragmentManager().getFragments().stream().filter(ChatCompetitionBillboardFragment.class::isInstance)
                .findFirst().orElseThrow().requireView().findViewById(R.id.chat_popup).performClick();
        waitFor(() -> billboards.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ChatCompetitionPopUp);
        // The popup is a fragment shown under the tag "dialog"; its view holds the entry field and
        // send button.
        View popup = billboards.getSupportFragmentManager().findFragmentByTag("dialog").requireView();
        ((TextView) popup.findViewById(R.id.attachment_edit_text)).setText("Ntyilo Ntyilo");
        popup.findViewById(R.id.attachment_send_button).performClick();
        // The group's messages on the server must contain the typed entry followed by the #SONG
        // keyword.
        waitFor(() -> call("GET", "/api/" + tenant() + "/chats?groupId=g-community", null).contains("Ntyilo Ntyilo #SONG"));
    }

    // ---- driving the screens ----

    /** Delivers the push to the service as the host would; answers the notification it posted. */
    private Notification push(AlchemyFirebaseMessagingService service, RemoteMessage.Builder message) throws Exception {
        // Matches the posted notification by its text against the push's message data entry, so
        // every push here needs a message; the first posted notification with a content intent and
        // that text is returned.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        RemoteMessage remoteMessage = message.build();
        service.onMessageReceived(remoteMessage);
        // A one-element array lets the lambda hand the found notification out of waitFor.
        Notification[] posted = new Notification[1];
        waitFor(() -> (posted[0] = shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> n.contentIntent != null && remoteMessage.getData().get("message")
                        .equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
                .findFirst().orElse(null)) != null);
        return posted[0];
    }

    /** The screen a tap on the notification shows: the last intent of its stack. */
    private static Intent tapOf(Notification notification) {
        // getSavedIntents gives the intents of the pending intent's back stack; for the thread
        // reply that is home, the group, then the thread, so the last is the screen shown.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    private HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper runs the work posted during setup, so the drawer and first
        // fragment are in place.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private void clickDrawer(HomeActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        assertNotNull(drawer.getMenu().findItem(itemId));
        // performIdentifierAction returns true only when the menu handled the item; the idle after
        // it runs the fragment change or popup it started.
        assertTrue(drawer.getMenu().performIdentifierAction(itemId, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out so its rows exist (a popup or a wrapped list is not laid out here). */
    private static RecyclerView laidOut(RecyclerView list) {
        // Width exactly 1080 and height at most 1920; the list is then placed at its measured
        // height, so rows that fit get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** A registered number signs in through the login and code screens. */
    private void signIn() throws Exception {
        // Registers the user on the server first; the registration field's extra members go right
        // after the opening brace.
        call("POST", "/1.21.0/api/" + tenant() + "/users",
                "{" + registration + "\"phoneNumber\":\"" + NUMBER + "\",\"fullName\":\"Sipho Dlamini\",\"LoginProvider\":\"Phone\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)
                .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true)).setup().get();
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText(NUMBER.substring(2));
        // Continue is expected to start the code screen; typing the server's last code for NUMBER
        // then finishes sign-in and starts home.
        login.findViewById(R.id.continue_button).performClick();
        Intent otpIntent = nextStarted();
        assertEquals(OtpActivity.class.getName(), otpIntent.getComponent().getClassName());
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, otpIntent).setup().get();
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private Intent nextStarted() throws Exception {
        // A one-element array carries the intent out of the polling lambda; the queue's intent is
        // consumed as it is read.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private ApplicationUser user() {
        // Null until a user is stored, which call checks before adding a token.
        return new SettingsHelper(app, new Gson()).getApplicationUser();
    }

    // ---- the server's side ----

    /** Extra JSON members of the registration, e.g. an email. */
    private String registration = "";

    private String tenant() {
        // The tenant id from resources goes into every server API path.
        return app.getString(R.string.tenant_id);
    }

    private boolean serverPanic() {
        return JsonParser.parseString(call("GET", "/1.21.0/api/" + tenant() + "/panic", null))
                .getAsJsonObject().get("panicAlertActivated").getAsBoolean();
    }

    private JsonObject serverUser() {
        return JsonParser.parseString(call("GET", "/1.21.0/api/" + tenant() + "/users/me", null)).getAsJsonObject();
    }

    /** The user's device with this registration id, as the server lists it. */
    private JsonObject serverDevice(String registrationId) {
        // Linear search of the server's device list; with no match it throws AssertionError.
        for (com.google.gson.JsonElement device : JsonParser.parseString(call("GET", "/1.21.0/api/" + tenant() + "/users/devices", null)).getAsJsonArray()) {
            if (registrationId.equals(device.getAsJsonObject().get("registrationId").getAsString())) {
                return device.getAsJsonObject();
            }
        }
        throw new AssertionError("no device " + registrationId);
    }

    private String call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            ApplicationUser user = user();
            // The Bearer token is added only when a signed-in user with an access token is stored.
            if (user != null && user.accessToken != null) {
                c.setRequestProperty("Authorization", "Bearer " + user.accessToken);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status other than 200 fails the test; other exceptions are wrapped as
            // AssertionError, so callers declare none.
            assertEquals(200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
