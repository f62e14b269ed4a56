/*
 * Tests for content moderation that drive Robolectric activities and dialogs and then check both
 * the screens and the lists the local server keeps over HTTP. Before each test, a second account
 * joins g-community and posts POSTED. The signed-in user then registers and passes the phone and
 * OTP screens until HomeActivity is started. The helpers build a fresh HomeActivity for each
 * navigation and reach screens through the drawer, the chat group list or the settings rows. The
 * report dialog is driven by messageOption and pickCategories, and myReports, get and call read
 * what the server stored using the token saved at sign-in. Server requests and UI updates finish
 * asynchronously, so most checks poll with AppStart.waitFor.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import server.StandInServer;
import za.co.immedia.alchemy.ui.chat.ChatGroupsTabsFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity;
import za.co.immedia.alchemy.models.devices.DeviceResponse;
import za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity;
import za.co.immedia.alchemy.ui.contentmoderation.adapters.MyDevicesAdapter;
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog;
import za.co.immedia.alchemy.ui.contentmoderation.ReportedMembersActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.settings.SettingsFragment;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * Content moderation: a signed-in user reports another member's message or the member from the
 * message's options, blocks the member, and finds blocked members and their own devices in the
 * settings, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for several of the stand-in layouts' tall message rows
public class ModerationTest {

    /**
     * The signed-in user's number with its country prefix. The login field gets it without the
     * first two digits because the country picker is set to "ZA".
     */
    private static final String NUMBER = "27821234567";
    /**
     * The number of the account whose message gets reported, blocked and listed.
     */
    private static final String OTHER = "27827654321";
    /**
     * The other member's message. Helpers find its bubble by matching this exact trimmed text.
     */
    private static final String POSTED = "Cheap watches, click my link";

    /**
     * A server is started for each test in the setup method and stopped in stopServer, so no test
     * sees another test's reports or blocks.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The second account's access token. It is only used during setup to join the group and post
     * POSTED.
     */
    private String otherToken;

    /**
     * The other member's message is posted before the signed-in user exists, so it is already in
     * the group whenever openCommunityMessages waits for it.
     */
    @Before
    public void signInWithAnotherMembersMessage() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        otherToken = AppStart.otherUsersToken(server, OTHER, "Thandi Nkosi");
        // The empty JSON string body joins g-community for the other account; posting to the group
        // follows.
        call("PUT", "/chats/groups/g-community", "\"\"", otherToken);
        call("POST", "/chats/send", "{\"message\":\"" + POSTED + "\",\"groupId\":\"g-community\"}", otherToken);

        // Registers the signed-in user with no token. The phone login that follows then finds an
        // existing account and goes to the OTP step.
        call("POST", "/users", "{\"phoneNumber\":\"" + NUMBER + "\",\"fullName\":\"Sipho Dlamini\",\"LoginProvider\":\"Phone\"}", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)
                .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true)).setup().get();
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText(NUMBER.substring(2));
        // Continue sends the number to the server, which records the OTP that lastOtp reads back
        // two steps later.
        login.findViewById(R.id.continue_button).performClick();
        // nextStarted asserts that the started intent targets OtpActivity, and the activity is
        // built from that intent so its extras reach the screen.
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, nextStarted(OtpActivity.class)).setup().get();
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        // Setting the code text alone moves the OTP screen on. Waiting for HomeActivity to start
        // ensures sign-in finished, so token() finds the stored user in every test.
        nextStarted(HomeActivity.class);
    }

    @After
    public void stopServer() {
        // Stopping the server releases the default port so the next test's setup can start on it
        // again.
        server.stop();
        AppStart.closeWindows();
    }

    @Test
    public void aReportedMessageIsStoredWithItsCategoriesAndReasonAndShowsAsReported() throws Exception {
        ChatActivity chat = openCommunityMessages();
        Dialog report = messageOption(chat, R.string.cm_report_message);
        pickCategories(report, "Spam", "Hate speech");
        assertEquals("Spam, Hate speech", ((TextView) report.findViewById(R.id.multiPickerSelections)).getText().toString());
        ((TextView) report.findViewById(R.id.reportDescriptionInput)).setText("Advertising in the group");
        report.findViewById(R.id.reportContentButton).performClick();

        // The report is sent in the background, so the count is polled rather than read once after
        // the click.
        waitFor(() -> myReports("/safety/reports").size() == 1);
        JsonObject stored = myReports("/safety/reports").get(0).getAsJsonObject();
        assertEquals("Advertising in the group", stored.get("reason").getAsString());
        assertEquals("Spam", stored.getAsJsonArray("reportCategories").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Hate speech", stored.getAsJsonArray("reportCategories").get(1).getAsJsonObject().get("name").getAsString());
        // After sending, the latest dialog is the confirmation carrying the cm_message_reported
        // text.
        waitFor(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.cm_message_reported)) != null);
        // The message row in the open chat is marked with the reported title without reopening the
        // screen.
        waitFor(() -> text(chat.getWindow().getDecorView(), app.getString(R.string.cm_reported_title)) != null);
        // Passing the title as the awaited text makes the helper wait for the mark instead of for
        // POSTED.
        openCommunityMessages(app.getString(R.string.cm_reported_title)); // the mark outlives a reopening
    }

    @Test
    public void aReportedMemberIsBlockedThenUnblockedFromTheBlockedMembersList() throws Exception {
        ChatActivity chat = openCommunityMessages();
        Dialog report = messageOption(chat, R.string.cm_report_member);
        pickCategories(report, "Abuse or harassment");
        report.findViewById(R.id.reportContentButton).performClick();
        waitFor(() -> myReports("/safety/reports/member").size() == 1);

        waitFor(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.cm_member_reported)) != null);
        // The first confirm button belongs to the member-reported dialog and leads to a further
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cm_confirmActionButton).performClick();
        // Waiting until the latest dialog has no report_title ensures the next dialog has replaced
        // the reported one, so the second click hits its confirm button.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.report_title) == null);
        // This confirm blocks the member, which the server records as one ignored user.
        ShadowDialog.getLatestDialog().findViewById(R.id.cm_confirmActionButton).performClick();
        waitFor(() -> myReports("/safety/ignoredusers").size() == 1);
        waitFor(() -> "You have blocked this member.".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting for the block title rather than POSTED shows that the blocked member's row is
        // replaced by that title.
        openCommunityMessages(app.getString(R.string.cm_block_title)); // the blocked member's message is hidden

        BlockedMembersActivity blocked = (BlockedMembersActivity) fromSettings(R.id.row_item_blocked_members, BlockedMembersActivity.class);
        waitFor(() -> text(blocked.getWindow().getDecorView(), "Thandi Nkosi") != null);
        // Only one member is blocked, so the first unblock button found is that member's.
        blocked.findViewById(R.id.unblock_member_button).performClick();
        waitFor(() -> myReports("/safety/ignoredusers").size() == 0);
        // The empty view appears once the list is reloaded after the server removes the block.
        waitFor(() -> blocked.findViewById(R.id.blocked_members_empty_view_title).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMembersProfileSheetReportsTheMember() throws Exception {
        ChatActivity chat = openCommunityMessages();
        View row = text(chat.getWindow().getDecorView(), POSTED);
        // The username header is not an ancestor of the message text, so the loop climbs until it
        // reaches a parent view that contains the header, which is the message row.
        while (row.findViewById(R.id.chat_bubble_username_header) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.chat_bubble_username_header).performClick();
        // Tapping the header opens an AlertDialog with the member's name, and its positive button
        // opens the report dialog for that member.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Thandi Nkosi") != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReportContentDialog);
        Dialog report = ShadowDialog.getLatestDialog();
        pickCategories(report, "Spam");
        report.findViewById(R.id.reportContentButton).performClick();
        waitFor(() -> myReports("/safety/reports/member").size() == 1);
        // The stored member report carries the reported member's full name, taken from the profile
        // the sheet showed.
        assertEquals("Thandi Nkosi", myReports("/safety/reports/member").get(0).getAsJsonObject().get("reportedMemberFullName").getAsString());
    }

    @Test
    public void choosingOtherMakesTheReasonRequired() throws Exception {
        ChatActivity chat = openCommunityMessages();
        Dialog report = messageOption(chat, R.string.cm_report_message);
        pickCategories(report, "Other");
        // With only "Other" picked, the send button stays disabled until a reason is typed.
        assertFalse(report.findViewById(R.id.reportContentButton).isEnabled());
        ((TextView) report.findViewById(R.id.reportDescriptionInput)).setText("Asks for bank details");
        // No polling is needed because the button is enabled as soon as the text changes.
        assertTrue(report.findViewById(R.id.reportContentButton).isEnabled());
    }

    @Test
    public void theUsersOwnMessageOffersNoReport() throws Exception {
        // Joining first lets the signed-in user post to the group. openCommunityMessages joins
        // again, which this flow allows.
        call("PUT", "/chats/groups/g-community", "\"\"", token());
        call("POST", "/chats/send", "{\"message\":\"My own words\",\"groupId\":\"g-community\"}", token());
        ChatActivity chat = openCommunityMessages("My own words");
        text(chat.getWindow().getDecorView(), "My own words").performLongClick();
        // Waiting for the copy option ensures the options dialog is fully built before the report
        // option's absence is checked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.chat_option_copy)) != null);
        // text() returns null when no shown view matches, so this asserts that the option is
        // missing rather than hidden.
        assertNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.cm_report_message)));
    }

    @Test
    public void reportedMembersAreListedWithTheirReportsStatus() throws Exception {
        // At this point the only chat item is the other member's message, so the sender of item 0
        // is the member to report.
        String member = JsonParser.parseString(get("/chats?groupId=g-community")).getAsJsonObject()
                .getAsJsonArray("chatItems").get(0).getAsJsonObject().getAsJsonObject("sender").get("id").getAsString();
        // The report is made directly on the server with a category id. The screen under test only
        // has to list it.
        call("POST", "/safety/reports/member", "{\"reportedMemberUserId\":\"" + member + "\",\"reportCategories\":[\"rc-spam\"]}", token());

        Activity screen = fromSettings(R.id.row_item_reported_members, ReportedMembersActivity.class);
        waitFor(() -> text(screen.getWindow().getDecorView(), "Thandi Nkosi") != null);
        // A new member report is listed with the status "Open".
        assertTrue(text(screen.getWindow().getDecorView(), "Open") != null);
    }

    @Test
    public void theUsersOwnDeviceIsListedUnderMyDevices() throws Exception {
        // Home registers the device for push.
        online();
        // A fresh HomeActivity is built with the network marked online so it can send its device
        // registration.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // A one-slot array lets the polling lambda hand the last parsed list out to the lines
        // below.
        JsonArray[] devices = new JsonArray[1];
        waitFor(() -> (devices[0] = JsonParser.parseString(get("/users/devices")).getAsJsonArray()).size() == 1);
        String name = devices[0].get(0).getAsJsonObject().get("deviceName").getAsString();

        Activity screen = fromSettings(R.id.row_item_my_devices, MyDevicesActivity.class);
        waitFor(() -> text(screen.getWindow().getDecorView(), name) != null);
        // The device the app registered is the current one, so its row shows the this-device
        // label.
        assertTrue(screen.findViewById(R.id.tv_this_device).getVisibility() == View.VISIBLE);
        // Its 12-hour time says whether it was morning or afternoon.
        String lastUsed = ((TextView) screen.findViewById(R.id.tv_last_used)).getText().toString();
        // The pattern expects a two-digit day, a three-letter month, a four-digit year and a
        // 12-hour time with seconds and AM or PM. The assertion message shows the actual text.
        assertTrue(lastUsed, lastUsed.matches("Last used \\d\\d \\w{3} \\d{4} at \\d\\d:\\d\\d:\\d\\d [AP]M"));

        // Its row, bound anew to another device as a recycled row is, no longer says "this device".
        RecyclerView list = screen.findViewById(R.id.my_devices_recycler_view);
        // A second device is added to the adapter without any server round trip.
        MyDevicesAdapter adapter = (MyDevicesAdapter) list.getAdapter();
        DeviceResponse other = new DeviceResponse();
        other.deviceName = "Another phone";
        other.lastUsedAt = "2026-12-01T09:30:00.00";
        adapter.addItems(List.of(other));
        MyDevicesAdapter.ViewHolder row = (MyDevicesAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        // The row holder shown for position 0 is rebound with position 1's device, imitating a
        // recycled row. The label must then be hidden, not left as it was on its first binding.
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_this_device).getVisibility());
    }

    @Test
    public void aReportWithNoCategoryAndNoReasonIsRefusedByTheDialog() throws Exception {
        ChatActivity chat = openCommunityMessages();
        Dialog report = messageOption(chat, R.string.cm_report_message);
        report.findViewById(R.id.reportContentButton).performClick();
        // The dialog refuses the empty report with a toast and sends nothing.
        waitFor(() -> "Please ensure all required fields are filled in".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(report.isShowing());
        // Checked once without polling, because the refusal happens before any request and so no
        // report can arrive later.
        assertEquals(0, myReports("/safety/reports").size());
    }

    // ---- helpers ----

    /** Joins the community group and opens it from the chat list on its messages tab. */
    private ChatActivity openCommunityMessages() throws Exception {
        // POSTED is awaited because the other member's message is in the group from setup.
        return openCommunityMessages(POSTED);
    }

    /**
     * shown is the text that must appear on the messages tab before the screen is returned.
     * Callers pass a mark or their own message in place of POSTED.
     */
    private ChatActivity openCommunityMessages(String shown) throws Exception {
        // The network must be marked online before HomeActivity is built so the chat list loads
        // from the server.
        online();
        call("PUT", "/chats/groups/g-community", "\"\"", token());
        // A new HomeActivity is built on each call, so calling this twice reopens the whole path
        // and reloads the group from the server.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab 1 of the groups list is selected next, which lists the groups the user has joined.
        ChatGroupsTabsFragment list = fromDrawer(home, R.string.chat_groups, ChatGroupsTabsFragment.class);
        ((TabLayout) list.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The list shows the stored groups first: wait for the joined card, shown at full strength.
        waitFor(() -> text(list.requireView(), "Community") != null
                && AppStart.groupCard(text(list.requireView(), "Community")).getAlpha() == 1f);
        // A click on the group card opens ChatActivity, and its tab 1 is the messages tab.
        AppStart.groupCard(text(list.requireView(), "Community")).performClick();
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, nextStarted(ChatActivity.class)).setup().get();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> text(screen.getWindow().getDecorView(), shown) != null);
        return screen;
    }

    private void online() {
        // Shadows give the active network the internet capability, so code reading the current
        // network's capabilities sees it as connected.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /** Long-presses the other member's message, picks the option, and answers the report dialog. */
    private Dialog messageOption(ChatActivity screen, int option) throws Exception {
        // A long press on the other member's bubble opens its options dialog. The wait checks that
        // the dialog is showing and already lists the option.
        text(screen.getWindow().getDecorView(), POSTED).performLongClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(option)) != null);
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(option)).performClick();
        // Choosing a report option replaces the options dialog with a ReportContentDialog, which
        // is returned for the caller to fill in.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReportContentDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the categories sheet once the categories are loaded, taps the chips and closes it. */
    private void pickCategories(Dialog report, String... names) throws Exception {
        // Tapping the picker before the categories load opens nothing, so the tap is repeated
        // inside the poll until a new dialog becomes the latest.
        waitFor(() -> {
            report.findViewById(R.id.multiPickerWidget).performClick();
            return ShadowDialog.getLatestDialog() != report;
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Each name must equal a chip's trimmed text in the sheet; a missing name makes text()
        // return null and the click fails.
        for (String name : names) {
            text(sheet.getWindow().getDecorView(), name).performClick();
        }
        sheet.findViewById(R.id.mp_close_button).performClick();
        // Waiting for the sheet to close ensures the report dialog has taken the selections before
        // the caller reads or sends them.
        waitFor(() -> !sheet.isShowing());
    }

    private Activity fromSettings(int row, Class<? extends Activity> type) throws Exception {
        // A new HomeActivity is built and settings are opened from its drawer.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsFragment settings = fromDrawer(home, R.string.settings_title, SettingsFragment.class);
        // A row may become visible only after the settings load, so the click waits for it.
        waitFor(() -> settings.requireView().findViewById(row).getVisibility() == View.VISIBLE);
        settings.requireView().findViewById(row).performClick();
        // The started intent is checked against the expected class, and that activity is built and
        // returned.
        return Robolectric.buildActivity(type, nextStarted(type)).setup().get();
    }

    private <T extends Fragment> T fromDrawer(HomeActivity home, int title, Class<T> type) throws Exception {
        // Drawer items are matched by the title from the string resource, not by id, and every
        // item with that title is triggered.
        android.view.Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (app.getString(title).contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        // Switching fragments completes asynchronously, so the frame container is polled until it
        // holds a fragment of the requested type.
        waitFor(() -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
        return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    /**
     * Depth-first search for the first shown TextView whose trimmed text equals the given text. It
     * returns null when none matches, and callers use that both to wait for a view and to check
     * that one is absent.
     */
    private static TextView text(View view, String text) {
        // Message bubbles end their text with a line break.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each call takes the next started intent off Robolectric's queue, polling because starts
     * often follow an asynchronous response. It fails the test if the intent targets another
     * class.
     */
    private Intent nextStarted(Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    // ---- the server's side ----

    /** The signed-in user's list at this path, as the server has it. */
    private JsonArray myReports(String path) {
        // Each of these server paths answers an object whose "result" array holds the list.
        return JsonParser.parseString(get(path)).getAsJsonObject().getAsJsonArray("result");
    }

    /**
     * Checked exceptions are wrapped as an AssertionError so the method can run inside polling
     * lambdas.
     */
    private String get(String path) {
        try {
            return call("GET", path, null, token());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String token() {
        // The access token comes from the user that sign-in saved through SettingsHelper. It is
        // null when no user is stored, and then call sends no Authorization header.
        ApplicationUser user = new SettingsHelper(app, new Gson()).getApplicationUser();
        return user == null ? null : user.accessToken;
    }

    /** Paths below /1.21.0/api/{tenant}. */
    private String call(String method, String path, String json, String token) throws Exception {
        // The server base URL is followed by the API prefix and the app's tenant_id string
        // resource.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/1.21.0/api/"
                + app.getString(R.string.tenant_id) + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        // With null json the request sends no body. Otherwise the UTF-8 bytes are written and the
        // stream closed before the response is read.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test at this point, before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
