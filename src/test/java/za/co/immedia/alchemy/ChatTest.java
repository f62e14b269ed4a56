/*
 * Signs a fresh user in through the login and one-time-code screens before each test and empties
 * the message cache; signIn joins no group. The tests then open the chat list from the home drawer
 * and check groups, joining and leaving, messages, threads and live updates, reading results both
 * from the screens and from the server over HTTP. openJoinedGroupMessages marks the network
 * online, joins and seeds a group, and only then opens it. Helpers share the server and the latest
 * home controller, and activity intents are taken from the application shadow in the order the app
 * starts them.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.findText;
import static za.co.immedia.alchemy.AppStart.otherUsersToken;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.ui.chat.ChatGroupsTabsFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * The chat list, reached from the home screen's drawer by a signed-in user, against the stand-in
 * server's chat groups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for several of the stand-in layouts' tall message rows
public class ChatTest {

    /**
     * The login screen gets "821234567", the part after the ZA country code 27.
     */
    private static final String NUMBER = "27821234567";

    private StandInServer server;
    /**
     * Latest home screen, set by openChatList; one test pauses and resumes it.
     */
    private ActivityController<HomeActivity> home;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // Creates the user on the server, under a versioned path, before signing in through the
        // screens.
        call("POST", "/1.21.0/api/" + tenant() + "/users",
                "{\"phoneNumber\":\"" + NUMBER + "\",\"fullName\":\"Sipho Dlamini\",\"LoginProvider\":\"Phone\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)
                .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true)).setup().get();
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText(NUMBER.substring(2));
        login.findViewById(R.id.continue_button).performClick();
        // The code typed is the last one the server issued for this number.
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, nextStarted(OtpActivity.class)).setup().get();
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        // Consumes the home screen's start, so later nextStarted calls see only starts caused by
        // the tests.
        nextStarted(HomeActivity.class);
        // The app's message cache outlives each test's app; each test starts without stored messages.
        za.co.immedia.alchemy.dlc.database.MessageDbCache.getInstance().clearChatMessages();
    }

    @After
    public void stopServer() {
        server.stop();
        AppStart.closeWindows();
    }

    @Test
    public void chatListShowsTheServersGroupsAndJoinsOne() throws Exception {
        ChatGroupsTabsFragment list = openChatList();
        ((TabLayout) list.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Waits for the second tab to list the server's groups.
        waitFor(() -> findText(list.requireView(), "Music requests") != null);
        assertTrue(findText(list.requireView(), "Community") != null);

        // A click on a group not yet joined joins it, which is checked on the server.
        clickCard(findText(list.requireView(), "Music requests"));
        waitFor(() -> groupJoined("g-music"));
    }

    @Test
    public void aJoinedGroupOpensOnItsInformationWhereTheUserCanLeave() throws Exception {
        ChatGroupsTabsFragment list = openChatList();
        ((TabLayout) list.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> findText(list.requireView(), "Community") != null);
        // The first click joins Community; the second, once the card shows at full strength, opens
        // it.
        clickCard(findText(list.requireView(), "Community"));
        waitFor(() -> groupJoined("g-community"));
        // A joined group's card is shown at full strength, one to join is faded.
        waitFor(() -> AppStart.groupCard(findText(list.requireView(), "Community")).getAlpha() == 1f);
        clickCard(findText(list.requireView(), "Community"));
        // The intent carries the group id and the joined flag.
        Intent chat = nextStarted(ChatActivity.class);
        assertEquals("g-community", chat.getStringExtra("extra_chat_group_id"));
        assertTrue(chat.getBooleanExtra("extra_chat_group_joined", false));

        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        // A joined group's screen offers Leave, and join_group_button is the one clicked to leave.
        waitFor(() -> findText(screen.getWindow().getDecorView(), "Leave") != null);
        assertTrue(findText(screen.getWindow().getDecorView(), "Community") != null);
        screen.findViewById(R.id.join_group_button).performClick();
        waitFor(() -> !groupJoined("g-community"));
    }

    @Test
    public void withTheServerDownTheListShowsTheCachedGroupsAndAnError() throws Exception {
        ChatGroupsTabsFragment first = openChatList();
        ((TabLayout) first.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> findText(first.requireView(), "Station news") != null);
        // The first opening stored the groups; the server is stopped before the list opens again.
        server.stop();

        ChatGroupsTabsFragment list = openChatList();
        ((TabLayout) list.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The failed refresh shows the general error toast, while the stored groups still show.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.error_general), ShadowToast.getTextOfLatestToast());
        waitFor(() -> findText(list.requireView(), "Station news") != null);
    }

    @Test
    public void backOnTheListItCatchesUpWithAGroupJoinedElsewhere() throws Exception {
        ChatGroupsTabsFragment list = openChatList();
        ((TabLayout) list.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The list asks for changes on resume only once the server's list has come (the cards may
        // show from the local cache before).
        waitFor(() -> findText(list.requireView(), "Station news") != null && list.getFromDate() != null);
        // Station news starts faded, so the user is not a member yet.
        assertTrue(AppStart.groupCard(findText(list.requireView(), "Station news")).getAlpha() < 1f);
        // Joins g-news on the server directly, outside the app's screens.
        call("PUT", "/api/" + tenant() + "/chats/groups/g-news", "\"\"");

        // Pausing and resuming the home screen makes the list ask for changes, and the card then
        // turns to full strength.
        home.pause().resume();
        waitFor(() -> AppStart.groupCard(findText(list.requireView(), "Station news")).getAlpha() == 1f);
    }

    @Test
    public void aJoinedGroupsMessagesTabListsTheServersMessagesAndSendsOne() throws Exception {
        ChatActivity screen = openJoinedGroupMessages("g-community", "Welcome, everyone");
        ((TextView) screen.findViewById(R.id.activity_chat_message_edit_text)).setText("Play some jazz please");
        screen.findViewById(R.id.activity_chat_button_send).performClick();
        // The two-argument call wraps failures, so it can run inside a wait.
        waitFor(() -> call("GET", "/api/" + tenant() + "/chats?groupId=g-community").contains("Play some jazz please"));
        waitFor(() -> findText(screen.getWindow().getDecorView(), "Play some jazz please") != null);
        ((TextView) screen.findViewById(R.id.activity_chat_message_edit_text)).setText("And some blues");
        screen.findViewById(R.id.activity_chat_button_send).performClick();
        waitFor(() -> findText(screen.getWindow().getDecorView(), "And some blues") != null);
        assertTrue(findText(screen.getWindow().getDecorView(), "Play some jazz please") != null);
        // Messages sent now are headed as today's (the header is above the oldest message).
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> findText(list, "Today") != null);
        // A sent message is stored at once: the chat list's search finds it.
        ChatGroupsTabsFragment chats = openChatList();
        ((TextView) chats.requireView().findViewById(R.id.et_search_ondemand)).setText("blues");
        // 400 ms of main looper time lets the search's typing pause pass.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        waitFor(() -> findText(chats.requireView().findViewById(R.id.rvSearch), "And some blues") != null);
    }

    @Test
    public void aMessagesOptionsOpenItsThreadWhereAReplyIsStored() throws Exception {
        ChatActivity screen = openJoinedGroupMessages("g-community", "Who is playing tonight?");
        messageOption(screen, "Who is playing tonight?", R.string.chat_option_reply_in_thread);
        Intent started = nextStarted(ChatThreadActivity.class);
        ChatThreadActivity thread = Robolectric.buildActivity(ChatThreadActivity.class, started).setup().get();
        assertTrue(findText(thread.getWindow().getDecorView(), "Who is playing tonight?") != null);
        ((TextView) thread.findViewById(R.id.activity_chat_message_edit_text)).setText("The jazz trio");
        thread.findViewById(R.id.activity_chat_button_send).performClick();
        // The parent's id comes from the serialized ChatItemResponse in the thread intent.
        String parent = ((za.co.immedia.alchemy.models.chat.ChatItemResponse) started.getSerializableExtra(ChatThreadActivity.EXTRA_CHAT_MESSAGE)).id;
        // The reply is looked for on the server under the parent's id.
        waitFor(() -> call("GET", "/api/" + tenant() + "/chats?groupId=g-community&parentMessageId=" + parent).contains("The jazz trio"));
    }

    @Test
    public void anotherMembersMessageAndReplyShowLiveInTheOpenGroupAndThread() throws Exception {
        ChatActivity screen = openJoinedGroupMessages("g-community", "Who is playing tonight?");
        // Home started the web socket service; the host runs it, and the status view turns to open.
        Intent socket = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> WebSocketService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        // Runs the service the home screen asked for, with start flags 0 and start id 1.
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class, socket).create().startCommand(0, 1);
        View status = home.get().findViewById(R.id.web_socket_status_view);
        // The status view must be visible and filled with Android's holo_green_light color.
        waitFor(() -> status.getVisibility() == View.VISIBLE
                && ((ColorDrawable) status.getBackground()).getColor() == app.getColor(android.R.color.holo_green_light));

        // Gets a second member's token through AppStart; it is passed to the four-argument call.
        String other = otherUsersToken(server, "27829876543", "Thandi Mokoena");
        // The second member joins and posts; the message must reach the open screen without any
        // action from the test.
        call("PUT", "/api/" + tenant() + "/chats/groups/g-community", "\"\"", other);
        call("POST", "/api/" + tenant() + "/chats/send", "{\"message\":\"Jazz at nine\",\"groupId\":\"g-community\"}", other);
        waitFor(() -> findText(screen.getWindow().getDecorView(), "Jazz at nine") != null);

        messageOption(screen, "Who is playing tonight?", R.string.chat_option_reply_in_thread);
        Intent started = nextStarted(ChatThreadActivity.class);
        ChatThreadActivity thread = Robolectric.buildActivity(ChatThreadActivity.class, started).setup().get();
        String parent = ((za.co.immedia.alchemy.models.chat.ChatItemResponse) started.getSerializableExtra(ChatThreadActivity.EXTRA_CHAT_MESSAGE)).id;
        // A reply from the second member under the same parent must appear on the open thread
        // screen.
        call("POST", "/api/" + tenant() + "/chats/send", "{\"message\":\"The jazz trio\",\"groupId\":\"g-community\",\"parentId\":\"" + parent + "\"}", other);
        waitFor(() -> findText(thread.getWindow().getDecorView(), "The jazz trio") != null);
        // Destroys the service the test started.
        service.destroy();
    }

    // ---- helpers ----

    /** Joins the group and posts a message there on the server, then opens the group from the chat list on its messages tab. */
    private ChatActivity openJoinedGroupMessages(String groupId, String seeded) throws Exception {
        // Marks the active network as having internet before the requests and screens.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // Joins as the signed-in user, then seeds the message the opened screen waits for.
        call("PUT", "/api/" + tenant() + "/chats/groups/" + groupId, "\"\"");
        call("POST", "/api/" + tenant() + "/chats/send", "{\"message\":\"" + seeded + "\",\"groupId\":\"" + groupId + "\"}");
        ChatGroupsTabsFragment list = openChatList();
        ((TabLayout) list.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The list shows the stored groups first: wait for the joined card, shown at full strength.
        waitFor(() -> findText(list.requireView(), "Community") != null && AppStart.groupCard(findText(list.requireView(), "Community")).getAlpha() == 1f);
        clickCard(findText(list.requireView(), "Community"));
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, nextStarted(ChatActivity.class)).setup().get();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> findText(screen.getWindow().getDecorView(), seeded) != null);
        return screen;
    }

    private ChatGroupsTabsFragment openChatList() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Finds the drawer item by its title and runs its action; every item with that title is
        // run.
        Menu menu = ((NavigationView) home.get().findViewById(R.id.navigation_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares the string with the title as a CharSequence.
            if (app.getString(R.string.chat_groups).contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        Fragment[] shown = new Fragment[1];
        waitFor(() -> (shown[0] = home.get().getSupportFragmentManager().findFragmentById(R.id.frame_container)) != null);
        return (ChatGroupsTabsFragment) shown[0];
    }

    /** Long-presses the message and picks the option from its options sheet. */
    private void messageOption(ChatActivity screen, String message, int option) throws Exception {
        findText(screen.getWindow().getDecorView(), message).performLongClick();
        // Waits until the latest dialog shows the option's text before clicking it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(option)) != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(option)).performClick();
    }

    private static void clickCard(View view) {
        AppStart.groupCard(view).performClick();
    }

    /** Asks the server, as the signed-in user, whether that user is a member of the group. */
    private boolean groupJoined(String id) {
        try {
            // Reads every group the server lists for this user and returns the isJoined flag of
            // the one with the id; an unknown id counts as not joined.
            JsonArray groups = JsonParser.parseString(call("GET", "/api/" + tenant() + "/chats/groups", null)).getAsJsonArray();
            for (int i = 0; i < groups.size(); i++) {
                JsonObject g = groups.get(i).getAsJsonObject();
                if (g.get("id").getAsString().equals(id)) {
                    return g.get("isJoined").getAsBoolean();
                }
            }
            return false;
        } catch (Exception e) {
            // Failures become AssertionError, so waits can call this method.
            throw new AssertionError(e);
        }
    }

    private String tenant() {
        return app.getString(R.string.tenant_id);
    }

    /**
     * Wraps checked exceptions in AssertionError so it can be used inside wait conditions, as the
     * send test does.
     */
    private String call(String method, String path) {
        try {
            return call(method, path, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String call(String method, String path, String json) throws Exception {
        ApplicationUser user = new SettingsHelper(app, new Gson()).getApplicationUser();
        // Uses the stored user's token, or none if no user is stored.
        return call(method, path, json, user == null ? null : user.accessToken);
    }

    /**
     * The token is given by the caller, so requests can be made as a second member.
     */
    private String call(String method, String path, String json, String access) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (access != null) {
            c.setRequestProperty("Authorization", "Bearer " + access);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private Intent nextStarted(Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call takes the next start.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // type must not be null here; the intent's component must name that class.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

}
