/*
 * Signs a fresh user in through the login and one-time-code screens before each test, joins that
 * user to g-community on the server and empties the message cache. The tests then drive the chat
 * screens with Robolectric and check each outcome twice: on screen through AppStart.findText, and
 * on the server through direct HTTP calls made with the stored access token. Screens are reached
 * by taking each started activity's intent from the application shadow with nextStarted and
 * building that activity, so intents must be taken in the order the app starts them. The server
 * field is shared by every helper, and the home field is replaced each time the chat list or the
 * drawer is opened.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.findText;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StandInServer;
import za.co.immedia.alchemy.dlc.database.MessageDbCache;
import za.co.immedia.alchemy.models.chat.Reaction;
import za.co.immedia.alchemy.ui.chat.ChatGroupsTabsFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity;
import za.co.immedia.alchemy.ui.chat.information.StarMessagesActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * A message's options in a joined group (reactions, pin, delete, star, save and share), the
 * starred messages screen, the chat list's message search, the stored history offline and a
 * thread's replies, through the real screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatOptionsTest {

    /**
     * Country code plus local number; the login screen gets only the part after 27, "821234568",
     * with the picker set to ZA.
     */
    private static final String NUMBER = "27821234568";
    /**
     * Group id used in the URLs and intent extras; on the chat list the same group's card is found
     * by its shown name, Community.
     */
    private static final String GROUP = "g-community";

    /**
     * Started anew for each test in signIn and stopped in stopServer; some tests stop it earlier,
     * to be offline or to make a download fail.
     */
    private StandInServer server;
    /**
     * Controller of the latest home screen, built by openChatList or fromDrawer.
     */
    private ActivityController<HomeActivity> home;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // Creates the user on the server, under a versioned path, before signing in through the
        // screens.
        call("POST", "/1.21.0/api/" + tenant() + "/users",
                "{\"phoneNumber\":\"" + NUMBER + "\",\"fullName\":\"Lerato Mokoena\",\"LoginProvider\":\"Phone\"}");
        // The login screen is started with the onboarding extra; its continue button then leads to
        // the OTP screen, whose intent is checked next.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)
                .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true)).setup().get();
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText(NUMBER.substring(2));
        login.findViewById(R.id.continue_button).performClick();
        // The code typed is the last one the server issued for this number, and entering it leads
        // the app to start the home screen.
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, nextStarted(OtpActivity.class)).setup().get();
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        // Takes the home screen's start off the queue, so later nextStarted calls see only starts
        // the tests cause; home screens are built later by openChatList or fromDrawer.
        nextStarted(HomeActivity.class);
        // Marks the network as having internet before the join request and the first screens.
        setOnline(true);
        // Joins the group as the signed-in user with an empty JSON string body, so every test
        // starts in a joined group.
        call("PUT", "/api/" + tenant() + "/chats/groups/" + GROUP, "\"\"");
        // The app's message cache outlives each test's app; each test starts without stored messages.
        MessageDbCache.getInstance().clearChatMessages();
    }

    @After
    public void stopServer() {
        server.stop();
        AppStart.closeWindows();
    }

    @Test
    public void reactsToAMessageAndRemovesTheReaction() throws Exception {
        // post returns its text, so the message is on the server before the group screen opens and
        // waits for it.
        ChatActivity screen = openMessages(post("Who is playing tonight?"));
        longPress(screen, "Who is playing tonight?");
        // Builds the emoji by the same conversion the app's Reaction uses for the code, so the
        // sheet's emoji can be matched by text.
        String thumbsUp = new Reaction("U+1F44D").getReactionEmoji("U+1F44D");
        ((View) findText(sheet().getWindow().getDecorView(), thumbsUp).getParent()).performClick();
        // Passes only when the server records the code as this user's reaction and the latest
        // toast is the success text.
        waitFor(() -> "U+1F44D".equals(str(message("Who is playing tonight?"), "userReaction"))
                && app.getString(R.string.alert_react_success).equals(ShadowToast.getTextOfLatestToast()));

        // The same message's sheet now offers removal; after it the server's field is JSON null or
        // absent, which str turns into null.
        option(screen, "Who is playing tonight?", R.string.chat_option_remove_reaction);
        waitFor(() -> str(message("Who is playing tonight?"), "userReaction") == null);
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for several of the stand-in layouts' tall message rows
    public void pinsOneMessageAndDeletesAnother() throws Exception {
        // The first post is made before the screen opens, so both messages are loaded together.
        post("Pin this one");
        ChatActivity screen = openMessages(post("Delete this one"));
        option(screen, "Pin this one", R.string.chat_option_pin);
        waitFor(() -> message("Pin this one").get("isPinned").getAsBoolean());

        option(screen, "Delete this one", R.string.chat_option_delete);
        // Deletion is checked on the server first, then on the screen, which may update later.
        waitFor(() -> message("Delete this one") == null);
        waitFor(() -> findText(screen.getWindow().getDecorView(), "Delete this one") == null);
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for several of the stand-in layouts' tall message rows
    public void twoStarredMessagesAreListedAndOneIsUnstarred() throws Exception {
        post("First star");
        ChatActivity screen = openMessages(post("Second star"));
        option(screen, "First star", R.string.chat_option_star);
        option(screen, "Second star", R.string.chat_option_star);

        // fromDrawer builds a new home screen, picks the drawer entry and returns the intent it
        // starts, from which the starred screen is built.
        StarMessagesActivity starred = Robolectric.buildActivity(StarMessagesActivity.class, fromDrawer(R.string.title_star_message)).setup().get();
        waitFor(() -> findText(starred.getWindow().getDecorView(), "First star") != null
                && findText(starred.getWindow().getDecorView(), "Second star") != null);
        View row = findText(starred.getWindow().getDecorView(), "First star");
        // Climbs from the matched text through its parents to the row with id
        // list_item_chat_layout, the view that gets the long press.
        while (row.getId() != R.id.list_item_chat_layout) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The starred screen's long press opens an options sheet, from which unstar is picked.
        pick(R.string.chat_option_unstar);
        waitFor(() -> findText(starred.getWindow().getDecorView(), "First star") == null);
        // The other message stays starred.
        assertTrue(findText(starred.getWindow().getDecorView(), "Second star") != null);
    }

    @Test
    public void savesAnAttachmentAndSharesIt() throws Exception {
        // The test does not post this message; it is already in the group on the server and
        // carries the attachment saved here.
        ChatActivity screen = openMessages("Tonight's line-up");
        option(screen, "Tonight's line-up", R.string.chat_option_save);
        waitFor(() -> app.getString(R.string.toast_saved).equals(ShadowToast.getTextOfLatestToast()));
        // The saved copy lands in the app's external Downloads directory as lineup.txt, and its
        // text is checked for a known line.
        File saved = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "lineup.txt");
        assertTrue(Files.readString(saved.toPath()).contains("The jazz trio"));

        option(screen, "Tonight's line-up", R.string.chat_option_share);
        // null skips the class check, because the chooser is an implicit intent with no component
        // to compare.
        Intent chooser = nextStarted(null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void anAttachmentThatCannotBeFetchedIsNotSaved() throws Exception {
        ChatActivity screen = openMessages("Tonight's line-up");
        // With the server stopped after the screen opened, fetching the attachment fails and the
        // failure toast is expected instead of a file.
        server.stop();
        option(screen, "Tonight's line-up", R.string.chat_option_save);
        waitFor(() -> app.getString(R.string.toast_save_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchesAWordAndOpensTheHit() throws Exception {
        // Opening the group loads the posted message into the app before the chat list is
        // searched.
        openMessages(post("Is the saxophone player back?"));
        ChatGroupsTabsFragment list = openChatList();
        ((TextView) list.requireView().findViewById(R.id.et_search_ondemand)).setText("saxophone");
        // Lets the search's typing pause pass before results are awaited.
        typingPauses();
        waitFor(() -> findText(list.requireView().findViewById(R.id.rvSearch), "Is the saxophone player back?") != null);

        // row climbs to the result's list row, whose click opens the group on that message.
        row(findText(list.requireView().findViewById(R.id.rvSearch), "Is the saxophone player back?")).performClick();
        Intent chat = nextStarted(ChatActivity.class);
        assertEquals(GROUP, chat.getStringExtra("extra_chat_group_id"));
        // The opened chat's id extra must equal the server's id for the hit.
        assertEquals(message("Is the saxophone player back?").get("id").getAsString(), chat.getStringExtra("extra_chat_id"));
    }

    @Test
    public void aSearchWithoutHitsShowsTheEmptyView() throws Exception {
        // No message contains this word, so the search ends empty.
        ChatGroupsTabsFragment list = openChatList();
        ((TextView) list.requireView().findViewById(R.id.et_search_ondemand)).setText("trombone");
        typingPauses();
        waitFor(() -> list.requireView().findViewById(R.id.listSearchEmptyView).getVisibility() == View.VISIBLE);
        assertTrue(findText(list.requireView().findViewById(R.id.listSearchEmptyView), app.getString(R.string.no_results_found)) != null);
        // While the empty view shows, the tabs' pager is hidden.
        assertEquals(View.GONE, list.requireView().findViewById(R.id.view_pager).getVisibility());
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for several of the stand-in layouts' tall message rows
    public void offlineTheGroupStillShowsItsStoredMessages() throws Exception {
        openMessages(post("Kept for later"));
        // Carries the same extras the chat list's intent carries, so the group can reopen
        // directly; the extra names are used exactly as the app reads them.
        Intent again = new Intent(app, ChatActivity.class).putExtra("extra_chat_group_id", GROUP)
                .putExtra("extra_chat_group_typet", "ChatGroup").putExtra("extra_chat_group_joined", true);
        // Both the server and the reported network are taken away, so anything shown must come
        // from what the first opening stored.
        server.stop();
        setOnline(false);

        ChatActivity offline = Robolectric.buildActivity(ChatActivity.class, again).setup().get();
        ((TabLayout) offline.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> findText(offline.getWindow().getDecorView(), "Kept for later") != null);
        // A message that came from the server, not posted by this test, was stored too.
        assertTrue(findText(offline.getWindow().getDecorView(), "Tonight's line-up") != null);
    }

    @Test
    public void aThreadsReplyShowsOnTheThreadScreen() throws Exception {
        // post returns the text, used below to find the message both on the server and on screen.
        String parent = post("Who is on stage next?");
        JsonObject parentMessage = message(parent);
        // The reply is sent straight to the server with the parent's server id, not through the
        // thread screen.
        call("POST", "/api/" + tenant() + "/chats/send", "{\"message\":\"The jazz trio\",\"groupId\":\"" + GROUP
                + "\",\"parentId\":\"" + parentMessage.get("id").getAsString() + "\"}");
        ChatActivity screen = openMessages(parent);
        // Replying in a thread starts the thread screen; its intent is kept so the screen can be
        // built again offline later.
        option(screen, parent, R.string.chat_option_reply_in_thread);
        Intent opened = nextStarted(ChatThreadActivity.class);
        ChatThreadActivity thread = Robolectric.buildActivity(ChatThreadActivity.class, opened).setup().get();
        androidx.recyclerview.widget.RecyclerView replies = thread.findViewById(R.id.recycler_view);
        try {
            // settle always returns true, so it only adds 100 ms of main looper time before each
            // check, giving the list time to lay out its rows.
            waitFor(() -> settle() && findText(replies, "The jazz trio") != null);
        } catch (AssertionError e) {
            // If the wait fails with an AssertionError, it is replaced by one reporting the list's
            // height, its adapter's and laid-out row counts and the screen's visible texts.
            throw new AssertionError("reply not shown: list height " + replies.getHeight() + ", rows " + replies.getAdapter().getItemCount()
                    + ", laid out " + replies.getChildCount() + ", texts " + AppStart.visibleTexts(thread));
        }
        TextView reply = findText(thread.findViewById(R.id.recycler_view), "The jazz trio");
        // The reply must be laid out with a real height, not merely be present in the view tree.
        assertTrue(reply.isShown() && reply.getHeight() > 0);
        assertTrue(thread.findViewById(R.id.recycler_view).getHeight() > 0);

        // A long press on one's own reply stars it, and the next unstars it: in and out of the starred list.
        reply.performLongClick();
        // A new home screen opens the starred list, where the starred reply is awaited.
        StarMessagesActivity starred = Robolectric.buildActivity(StarMessagesActivity.class, fromDrawer(R.string.title_star_message)).setup().get();
        waitFor(() -> findText(starred.getWindow().getDecorView(), "The jazz trio") != null);
        // Tapped there, the starred reply opens its group and then its thread, which lists its replies.
        View starredReply = findText(starred.getWindow().getDecorView(), "The jazz trio");
        while (starredReply.getId() != R.id.list_item_chat_layout) {
            starredReply = (View) starredReply.getParent();
        }
        // Clicking the starred reply starts the group screen and then the thread screen; both
        // intents are taken in that order.
        starredReply.performClick();
        nextStarted(ChatActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        ChatThreadActivity fromStar = Robolectric.buildActivity(ChatThreadActivity.class, nextStarted(ChatThreadActivity.class)).setup().get();
        waitFor(() -> settle() && findText(fromStar.findViewById(R.id.recycler_view), "The jazz trio") != null);
        // The second long press is made on the first thread screen's reply, after which the
        // starred list must drop it or hide it.
        findText(replies, "The jazz trio").performLongClick();
        waitFor(() -> findText(starred.getWindow().getDecorView(), "The jazz trio") == null
                || !findText(starred.getWindow().getDecorView(), "The jazz trio").isShown());

        // Offline, the stored reply lists under its parent and not in the group.
        server.stop();
        setOnline(false);
        // Rebuilt from the intent kept earlier, now offline, so the reply must come from storage.
        ChatThreadActivity stored = Robolectric.buildActivity(ChatThreadActivity.class, opened).setup().get();
        waitFor(() -> settle() && findText(stored.findViewById(R.id.recycler_view), "The jazz trio") != null);
        ChatActivity group = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)
                .putExtra("extra_chat_group_id", GROUP).putExtra("extra_chat_group_typet", "ChatGroup")
                .putExtra("extra_chat_group_joined", true)).setup().get();
        ((TabLayout) group.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Offline, the group screen shows the parent, found by scrolling the list, but not the
        // reply.
        waitFor(() -> shownMessage(group, parent) != null);
        assertNull(shownMessage(group, "The jazz trio"));
    }

    @Test
    public void aThreadsParentOpensInASheet() throws Exception {
        ChatActivity screen = openMessages(post("Which stage is it on?"));
        option(screen, "Which stage is it on?", R.string.chat_option_reply_in_thread);
        ChatThreadActivity thread = Robolectric.buildActivity(ChatThreadActivity.class, nextStarted(ChatThreadActivity.class)).setup().get();
        // The arrow button opens the parent's sheet, found by its fragment tag once its view
        // exists.
        thread.findViewById(R.id.arrow_button).performClick();
        // One-element holder, so the lambda can record the fragment it found.
        Fragment[] sheet = new Fragment[1];
        waitFor(() -> (sheet[0] = thread.getSupportFragmentManager().findFragmentByTag("ItemThreadParentBottomSheet")) != null
                && sheet[0].getView() != null);
        assertTrue(findText(sheet[0].getView(), "Which stage is it on?") != null);
        // The sheet also shows the author's name, the one registered in signIn.
        assertTrue(findText(sheet[0].getView(), "Lerato Mokoena") != null);
    }

    @Test
    public void anotherMembersMessageOffersNoDelete() throws Exception {
        // This message belongs to another member, so its sheet lacks delete but still offers save.
        ChatActivity screen = openMessages("Tonight's line-up");
        longPress(screen, "Tonight's line-up");
        // sheet() is the latest dialog, the one longPress waited for.
        assertNull(findText(sheet().getWindow().getDecorView(), app.getString(R.string.chat_option_delete)));
        assertTrue(findText(sheet().getWindow().getDecorView(), app.getString(R.string.chat_option_save)) != null);
    }

    // ---- helpers ----

    /** Posts a message to the group on the server as the signed-in user; returns its text. */
    private String post(String text) throws Exception {
        // Sent with the stored user's token through call, which fails the test on any status but
        // 200.
        call("POST", "/api/" + tenant() + "/chats/send", "{\"message\":\"" + text + "\",\"groupId\":\"" + GROUP + "\"}");
        return text;
    }

    /** Opens the group from the chat list on its messages tab and waits for the message. */
    private ChatActivity openMessages(String shown) throws Exception {
        // Each call rebuilds the home screen and chat list, then waits for the joined Community
        // card before clicking it.
        ChatGroupsTabsFragment list = openChatList();
        ((TabLayout) list.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // A joined group's card is shown at full strength.
        waitFor(() -> findText(list.requireView(), "Community") != null && AppStart.groupCard(findText(list.requireView(), "Community")).getAlpha() == 1f);
        AppStart.groupCard(findText(list.requireView(), "Community")).performClick();
        // The group's intent is taken and its screen built; tab 1 holds the messages.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, nextStarted(ChatActivity.class)).setup().get();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // shownMessage scrolls while it looks, so a message off screen still counts.
        waitFor(() -> shownMessage(screen, shown) != null);
        return screen;
    }

    /** The message's text in the messages list, scrolling the list to it as a user would. */
    private static TextView shownMessage(ChatActivity screen, String text) {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        TextView found = findText(list, text);
        // Tries each adapter position from 0 in turn, idling 20 ms after each scroll, until the
        // text is bound to a laid-out row; with no adapter or no match it returns null. For
        // example, with 5 items and the text at position 3, positions 0 to 3 are scrolled before
        // it is found.
        for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            found = findText(list, text);
        }
        return found;
    }

    private ChatGroupsTabsFragment openChatList() throws Exception {
        // Each call builds a new home screen and replaces the home field.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        AppStart.drawerItem(home.get(), R.string.chat_groups);
        Fragment[] shown = new Fragment[1];
        // The drawer puts the chat list in frame_container; the holder array carries the fragment
        // out of the wait.
        waitFor(() -> (shown[0] = home.get().getSupportFragmentManager().findFragmentById(R.id.frame_container)) != null);
        return (ChatGroupsTabsFragment) shown[0];
    }

    private Intent fromDrawer(int title) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        AppStart.drawerItem(home.get(), title);
        // The starred entry starts a separate activity, whose intent is returned for the caller to
        // build.
        return nextStarted(StarMessagesActivity.class);
    }


    private void longPress(ChatActivity screen, String message) throws Exception {
        // Clears the dialogs seen so far, so the wait below sees only the sheet this press opens.
        ShadowDialog.reset();
        // Lets pending layout finish before the message row is looked for.
        settle();
        shownMessage(screen, message).performLongClick();
        // The options sheet must be a BottomSheetDialog that is already showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    private static Dialog sheet() {
        // The latest dialog Robolectric has seen, or null after a reset until another opens.
        return ShadowDialog.getLatestDialog();
    }

    /** Long-presses the message and picks the option from its options sheet. */
    private void option(ChatActivity screen, String message, int option) throws Exception {
        longPress(screen, message);
        pick(option);
    }

    private void pick(int option) throws Exception {
        // Waits until the latest dialog shows the option's string, so the sheet's items exist
        // before one is clicked.
        waitFor(() -> sheet() != null && sheet().isShowing() && findText(sheet().getWindow().getDecorView(), app.getString(option)) != null);
        findText(sheet().getWindow().getDecorView(), app.getString(option)).performClick();
    }

    /** Lets the main looper's clock run on a little, so pending layout passes happen. */
    private static boolean settle() {
        // Returns true so it can head a wait condition joined with &&.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return true;
    }

    /** The search waits for typing to pause before it runs. */
    private static void typingPauses() {
        // 400 ms of main looper time, which the search tests rely on to get past the typing pause.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    private void setOnline(boolean online) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A new capabilities object starts empty, so offline means no INTERNET capability at all.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Sets the capabilities on the current active network through the ConnectivityManager
        // shadow.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The row holding the view: the child of its list. */
    private static View row(View view) {
        // Stops at the view whose parent is a RecyclerView; the view passed in must sit inside
        // one.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The group's message with this text on the server, or null. */
    private JsonObject message(String text) {
        try {
            // Reads the group's whole message list from the server on each call, from its
            // chatItems array.
            JsonArray items = JsonParser.parseString(call("GET", "/api/" + tenant() + "/chats?groupId=" + GROUP, null))
                    .getAsJsonObject().getAsJsonArray("chatItems");
            for (JsonElement e : items) {
                // The first item whose message text equals the given text is returned; str also
                // copes with items that have no message.
                if (text.equals(str(e.getAsJsonObject(), "message"))) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so the method declares no checked exception
            // and can be called inside wait conditions.
            throw new AssertionError(e);
        }
    }

    private static String str(JsonObject o, String name) {
        // null for a null object, a missing field or a JSON null, otherwise the value as a string;
        // a userReaction of JSON null gives null.
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    private String tenant() {
        // The tenant segment of every API path, read from the app's resources.
        return app.getString(R.string.tenant_id);
    }

    private String call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // Uses the token of the user the app has stored; with none stored the request goes without
        // Authorization.
        ApplicationUser user = new SettingsHelper(app, new Gson()).getApplicationUser();
        String access = user == null ? null : user.accessToken;
        if (access != null) {
            c.setRequestProperty("Authorization", "Bearer " + access);
        }
        // A null body sends no content; otherwise the JSON is written as UTF-8.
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

    /** The next activity the app starts; of the given class unless null. */
    private Intent nextStarted(Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call takes
        // the next start in order.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (type != null) {
            // When a class is given, the intent's component must name it.
            assertEquals(type.getName(), next[0].getComponent().getClassName());
        }
        return next[0];
    }
}
