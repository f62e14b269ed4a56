/*
 * Each test signs in against a local StandInServer through the login and OTP screens, then opens
 * the community group's messages tab from the home drawer. Attachments are chosen from the attach
 * button's bottom sheet. The pickers and the preview screen that the chat starts for a result are
 * answered through ShadowActivity.receiveResult. Outcomes are checked two ways: over HTTP against
 * the server's message list, and against the items in the chat's RecyclerView. Results show up
 * some time after the action that causes them, so every check polls through AppStart.waitFor.
 * Device files, location, contacts and network state come from Robolectric shadows and the
 * DeviceContacts provider.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.findText;
import static za.co.immedia.alchemy.AppStart.otherUsersToken;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.imageio.ImageIO;

import server.StandInServer;
import za.co.immedia.alchemy.adapters.ChatAdapterK;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment;
import za.co.immedia.alchemy.ui.ImagePagerActivity;
import za.co.immedia.alchemy.ui.chat.ChatGroupsTabsFragment;
import za.co.immedia.alchemy.ui.chat.ChatMediaPreviewActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ContactDetailActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.utils.PlayerActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * Attachments in a chat group, from the attach button of the group's messages tab: a photo with a
 * caption, an audio file, a location and a contact card are uploaded to the stand-in server and
 * sent; received images, videos and cards open in their viewers. The device's pickers, contacts
 * and location are the host's: the test answers them as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAttachTest {

    /**
     * Written without a plus sign. The login screen gets it with its first two digits cut off,
     * because the country picker supplies that code.
     */
    private static final String NUMBER = "27821234567";
    /**
     * The second member's number in otherMember. It must differ from NUMBER so the server sees two
     * users.
     */
    private static final String OTHER_NUMBER = "27829876543";

    /**
     * Started in signIn and stopped in stopServer, so each test has its own server on
     * DEFAULT_PORT.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // Creates the account before the phone login, so the login finds an existing user. This
        // path carries a version segment that the other calls don't.
        call("POST", "/1.21.0/api/" + tenant() + "/users",
                "{\"phoneNumber\":\"" + NUMBER + "\",\"fullName\":\"Sipho Dlamini\",\"LoginProvider\":\"Phone\"}", null);
        // The picker is set to ZA so the national digits, 821234567 for NUMBER, are joined to that
        // country code.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)
                .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true)).setup().get();
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText(NUMBER.substring(2));
        // Continuing should start OtpActivity. nextStarted polls for that intent and discards any
        // others started before it.
        login.findViewById(R.id.continue_button).performClick();
        // The code typed in is the one the server last issued for NUMBER. Sign-in is complete once
        // a HomeActivity start is seen; that activity is not built here.
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, nextStarted(OtpActivity.class)).setup().get();
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        nextStarted(HomeActivity.class);
    }

    @After
    public void stopServer() {
        // The next test starts on the same port, so the server must be stopped before then.
        server.stop();
        AppStart.closeWindows();
    }

    @Test
    public void aPhotoWithACaptionAndAnAudioFileAreSentWithTheirAttachments() throws Exception {
        ChatActivity screen = openGroupMessages();
        // attach asserts that the started activity is an ACTION_CHOOSER, and returns it so a
        // picked file can be replied as its result.
        ShadowActivity.IntentForResult photoPicker = attach(screen, R.string.chat_attach_photo);
        // The picked file is a small PNG read from a registered content URI, the way a host picker
        // would hand it back.
        Uri photo = hostFile("beach.png", png());
        shadowOf(screen).receiveResult(photoPicker.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // Answering the picker should make the chat start ChatMediaPreviewActivity for a result.
        // Its intent is replayed into a real preview activity so the caption can be typed.
        ShadowActivity.IntentForResult previewStart = nextForResult(screen);
        assertEquals(ChatMediaPreviewActivity.class.getName(), previewStart.intent.getComponent().getClassName());
        ChatMediaPreviewActivity preview = Robolectric.buildActivity(ChatMediaPreviewActivity.class, previewStart.intent).setup().get();
        ((TextView) preview.findViewById(R.id.id_caption_edit_text)).setText("At the beach");
        preview.findViewById(R.id.send_floating_action_button).performClick();
        // The preview's own result code and intent are returned to the chat, as the system would
        // deliver them after the preview finishes.
        shadowOf(screen).receiveResult(previewStart.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        waitFor(() -> messageWith("At the beach") != null);
        // Read from the server, not the screen: the message's first attachment must be typed
        // image.
        JsonObject sent = messageWith("At the beach").getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("image", sent.get("messageAttachmentType").getAsString());
        // The attachment value is a URL. A non-empty download shows that the uploaded bytes
        // reached the server.
        assertTrue(download(sent.get("messageAttachmentValue").getAsString()).length > 0);
        // Also requires that the screen's list holds the captioned message. The returned row is
        // not used.
        rowOf(screen, "At the beach");

        ShadowActivity.IntentForResult audioPicker = attach(screen, R.string.chat_attach_audio);
        // Any bytes will do. The later length check only compares what was downloaded with what
        // was picked.
        byte[] song = "ID3 a short song".getBytes(StandardCharsets.UTF_8);
        shadowOf(screen).receiveResult(audioPicker.intent, Activity.RESULT_OK, new Intent().setData(hostFile("song.mp3", song)));
        waitFor(() -> attachmentOfType("audio") != null);
        assertEquals(song.length, download(attachmentOfType("audio").get("messageAttachmentValue").getAsString()).length);
        // listedWith compares only each item's first attachment.
        waitFor(() -> listedWith(screen, "audio"));
    }

    @Test
    public void aLocationIsSentAsAPlace() throws Exception {
        ChatActivity screen = openGroupMessages();
        // Both location permissions are granted before the option is chosen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.9249);
        here.setLongitude(18.4241);
        here.setTime(System.currentTimeMillis());
        // Sets the GPS provider's last known fix on the shadow LocationManager. The sent place is
        // expected to carry these coordinates.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        chooseOption(screen, R.string.chat_attach_location);
        waitFor(() -> attachmentOfType("location") != null);
        // The attachment value is itself a JSON string holding lat and lng. The 1e-6 tolerance
        // absorbs rounding in how the numbers are formatted.
        JsonObject place = JsonParser.parseString(attachmentOfType("location").get("messageAttachmentValue").getAsString()).getAsJsonObject();
        assertEquals(-33.9249, place.get("lat").getAsDouble(), 1e-6);
        assertEquals(18.4241, place.get("lng").getAsDouble(), 1e-6);
    }

    @Test
    public void aContactIsSharedWithTwoOfItsNumbersAndItsCardOpens() throws Exception {
        ChatActivity screen = openGroupMessages();
        // Registers DeviceContacts under the contacts authority, so the app's contact queries
        // reach it.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        chooseOption(screen, R.string.chat_attach_contact);
        ShadowActivity.IntentForResult picker = nextForResult(screen);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The picked contact id is 7. DeviceContacts answers that id with a name row and three
        // phone rows typed mobile, home and work.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));

        // A one-element array lets the lambda hand back the fragment it found.
        Fragment[] select = new Fragment[1];
        // Waits until the select_contact dialog has a view and has bound the work number's row, so
        // that row can be unchecked.
        waitFor(() -> (select[0] = screen.getSupportFragmentManager().findFragmentByTag("select_contact")) != null
                && select[0].getView() != null && findText(select[0].getView(), "+27 21 555 0100") != null);
        View dialog = select[0].requireView();
        // The work number is left out; the mobile and home numbers are shared.
        ((CheckBox) row(findText(dialog, "+27 21 555 0100")).findViewById(R.id.cb_contact)).setChecked(false);
        dialog.findViewById(R.id.btn_share).performClick();

        waitFor(() -> attachmentOfType("contactcard") != null);
        String card = attachmentOfType("contactcard").get("messageAttachmentValue").getAsString();
        // Only the two numbers left checked may appear in the card text.
        assertTrue(card.contains("+27 82 555 0101") && card.contains("+27 11 555 0102"));
        assertTrue(!card.contains("+27 21 555 0100"));

        // The card's message has empty text, so rowOf looks for "". touch sends a real down and up
        // to the window rather than calling performClick.
        touch(rowOf(screen, "").findViewById(R.id.contact_name_text_view));
        Intent open = nextStarted(ContactDetailActivity.class);
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();
        // The detail screen opened from the card must list both shared numbers.
        waitFor(() -> findText(detail.getWindow().getDecorView(), "+27 11 555 0102") != null);
        assertTrue(findText(detail.getWindow().getDecorView(), "+27 82 555 0101") != null);
    }

    @Test
    public void aContactWithNoRowChosenIsNotShared() throws Exception {
        ChatActivity screen = openGroupMessages();
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        chooseOption(screen, R.string.chat_attach_contact);
        ShadowActivity.IntentForResult picker = nextForResult(screen);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // Contact 8 has a single phone row, so unchecking it leaves nothing chosen.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "8")));
        Fragment[] select = new Fragment[1];
        waitFor(() -> (select[0] = screen.getSupportFragmentManager().findFragmentByTag("select_contact")) != null
                && select[0].getView() != null && findText(select[0].getView(), "+27 12 555 0103") != null);
        ((CheckBox) row(findText(select[0].requireView(), "+27 12 555 0103")).findViewById(R.id.cb_contact)).setChecked(false);
        select[0].requireView().findViewById(R.id.btn_share).performClick();
        // Idling runs the posted work, so the toast exists before its text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.message_please_select_one_contact), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The dialog stays added after the refusal.
        assertTrue(select[0].isAdded());
        // null means that no message carrying a contact card reached the server.
        assertEquals(null, attachmentOfType("contactcard"));
        // Made anew, the chat closes the dialog, whose callback was only in memory.
        assertEquals(null, AppStart.madeAnew(screen).getSupportFragmentManager().findFragmentByTag("select_contact"));
    }

    @Test
    public void refusingTheContactsPermissionShowsTheAppsMessage() throws Exception {
        ChatActivity screen = openGroupMessages();
        chooseOption(screen, R.string.chat_attach_contact);
        // The chat asks for READ_CONTACTS because it was never granted here. The request code is
        // echoed back with a denial, as the system would.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Passes once a dialog is showing that holds the app's permission_denied_settings text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.permission_denied_settings)) != null);
    }

    @Test
    public void aReceivedImageOpensInThePagerAndAVideoInThePlayer() throws Exception {
        // The other member uploads and sends both messages before the chat is opened, so both are
        // already on the server when the list loads.
        String other = otherMember();
        String image = upload(other, "harbour.png", "image/png", png());
        send(other, "The harbour today", image);
        // A few bytes suffice, because only the URL handed to the player is checked, not playback.
        String video = upload(other, "clip.mp4", "video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        send(other, "A short clip", video);

        ChatActivity screen = openGroupMessages();

        rowOf(screen, "The harbour today").findViewById(R.id.id_list_item_thumbnail_image_view).performClick();
        Intent pager = nextStarted(ImagePagerActivity.class);
        ImagePagerActivity images = Robolectric.buildActivity(ImagePagerActivity.class, pager).setup().get();
        assertEquals("The harbour today", ((TextView) images.findViewById(R.id.message_text_view)).getText().toString());
        // One image in the message gives a pager with exactly one page.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) images.findViewById(R.id.view_pager)).getAdapter().getItemCount());
        // The pager receives full URLs. The one for this image ends with the media path and the
        // upload id.
        assertTrue(pager.getStringArrayExtra(ImagePagerActivity.EXTRA_PHOTO_URLS)[0].endsWith("/media/chat/" + image));

        rowOf(screen, "A short clip").findViewById(R.id.id_list_item_thumbnail_image_view).performClick();
        Intent play = nextStarted(PlayerActivity.class);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        // The player view is taken to be the first child of the content frame.
        StyledPlayerView view = (StyledPlayerView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/chat/" + video));
    }

    @Test
    public void aReceivedFileOpensByATouchOnItsName() throws Exception {
        String other = otherMember();
        String file = upload(other, "minutes.pdf", "application/pdf", "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        send(other, "The minutes", file);

        ChatActivity screen = openGroupMessages();
        // The file name is tapped with a real touch rather than performClick.
        touch(rowOf(screen, "The minutes").findViewById(R.id.file_name));
        Intent[] open = new Intent[1];
        // Each poll takes one started intent off the queue. Intents other than ACTION_VIEW are
        // discarded until the viewer's intent appears.
        waitFor(() -> (open[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(open[0].getAction()));
        assertTrue(open[0].getData().toString().endsWith("/media/chat/" + file));
    }

    /** The device's contacts, as the contacts provider answers: one contact with three numbers, one with one. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPathSegments().get(0).equals("contacts")) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI});
                c.addRow(new Object[]{uri.getLastPathSegment(), uri.getLastPathSegment().equals("7") ? "Lindiwe Nkosi" : "Pieter Botha", null});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1,
                    ContactsContract.Data.DATA2, ContactsContract.Data.DATA3});
            // Id 7 yields a structured name and three phones. Id 8 yields one mobile phone. Any
            // other id yields an empty cursor. args must be non-null with at least one entry.
            if ("7".equals(args[0])) {
                c.addRow(new Object[]{CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Lindiwe Nkosi", "Lindiwe", "Nkosi"});
                c.addRow(new Object[]{CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+27 82 555 0101", CommonDataKinds.Phone.TYPE_MOBILE, null});
                c.addRow(new Object[]{CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+27 11 555 0102", CommonDataKinds.Phone.TYPE_HOME, null});
                c.addRow(new Object[]{CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+27 21 555 0100", CommonDataKinds.Phone.TYPE_WORK, null});
            } else if ("8".equals(args[0])) {
                c.addRow(new Object[]{CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+27 12 555 0103", CommonDataKinds.Phone.TYPE_MOBILE, null});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME types are reported. insert, delete and update change nothing and return null
            // or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- helpers ----

    /** Joins the group on the server and opens it from the home drawer's chat list, on its messages tab. */
    private ChatActivity openGroupMessages() throws Exception {
        // Gives the active network the internet capability, so connectivity checks in the app see
        // the device as online.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // Joins the signed-in user to g-community. The body is a JSON empty string, and a null
        // token makes call use the stored access token.
        call("PUT", "/api/" + tenant() + "/chats/groups/g-community", "\"\"", null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        // Drawer items are matched by title. performIdentifierAction runs the drawer's handler for
        // the matching item, which puts the groups fragment in frame_container.
        for (int i = 0; i < menu.size(); i++) {
            if (app.getString(R.string.chat_groups).contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        Fragment[] shown = new Fragment[1];
        waitFor(() -> (shown[0] = home.getSupportFragmentManager().findFragmentById(R.id.frame_container)) != null);
        View list = ((ChatGroupsTabsFragment) shown[0]).requireView();
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The group is looked for on the groups list's second tab.
        waitFor(() -> findText(list, "Community") != null);
        AppStart.groupCard(findText(list, "Community")).performClick();
        // The card click should start ChatActivity. The chat's second tab is then selected to
        // reach the messages page.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, nextStarted(ChatActivity.class)).setup().get();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The pager turns to the tab's page as it draws frames, which the test doesn't draw: one frame once the turn's time is over.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.chat_pager).computeScroll();
        return screen;
    }

    /** Both join the group, and another member signs in; returns that member's token. */
    private String otherMember() throws Exception {
        // Joins the signed-in user first. Then the other user is created through otherUsersToken
        // and joins with its own token.
        call("PUT", "/api/" + tenant() + "/chats/groups/g-community", "\"\"", null);
        String other = otherUsersToken(server, OTHER_NUMBER, "Thandi Mokoena");
        call("PUT", "/api/" + tenant() + "/chats/groups/g-community", "\"\"", other);
        return other;
    }

    /** A finger's tap at the middle of the view: a touch down and up sent to its window. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Coordinates are relative to the window. A view at (100, 200) sized 40 by 20 is tapped at
        // (120, 210).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down, making it a short tap rather than a long
        // press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handling that the touch posted to the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the attach button and the option; returns the picker it starts. */
    private ShadowActivity.IntentForResult attach(ChatActivity screen, int option) throws Exception {
        chooseOption(screen, option);
        ShadowActivity.IntentForResult picker = nextForResult(screen);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        return picker;
    }

    /**
     * Clicks attach, waits for the bottom sheet tagged ActionsBottomSheetDialog to show the
     * option's text, then clicks the list row holding that text. Idling lets the chosen action
     * start.
     */
    private void chooseOption(ChatActivity screen, int option) throws Exception {
        screen.findViewById(R.id.attach_button).performClick();
        Fragment[] sheet = new Fragment[1];
        waitFor(() -> (sheet[0] = screen.getSupportFragmentManager().findFragmentByTag("ActionsBottomSheetDialog")) != null
                && sheet[0].getView() != null && findText(sheet[0].getView(), app.getString(option)) != null);
        row(findText(sheet[0].getView(), app.getString(option))).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity screen) throws Exception {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Each poll takes one entry off the queue of activities started for a result, so the entry
        // returned is the first one started after earlier calls drained the queue.
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** A file the host's picker hands back, as a content URI. */
    private Uri hostFile(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://com.example.files/picked/" + name);
        // Every open gets a fresh stream over the same bytes, so the app can read the file more
        // than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    private static byte[] png() throws Exception {
        // A 64 by 48 RGB image with one pixel given a colour, encoded as PNG in memory.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0x336699);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    private static View row(View view) {
        // Walks up the parents until the next parent is a RecyclerView. The view must sit inside
        // one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The messages tab's list. */
    private static RecyclerView messageList(ChatActivity screen) {
        // The first ChatMessageKtFragment among the chat's fragments is taken as the messages tab.
        // Its recycler_view is the list.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatMessageKtFragment) {
                return f.requireView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no messages tab");
    }

    /** The messages the list holds. */
    private static java.util.List<ChatItemResponse> listed(ChatActivity screen) {
        // Reads the adapter's items, not the laid-out rows, so messages off screen count too.
        return ((ChatAdapterK) messageList(screen).getAdapter()).getChatItems();
    }

    /** Whether the messages tab lists a message with an attachment of this type. */
    private static boolean listedWith(ChatActivity screen, String type) {
        for (ChatItemResponse item : listed(screen)) {
            // Items whose attachments are null or empty are passed over. Only the first attachment
            // is compared.
            if (item.attachments != null && !item.attachments.isEmpty() && type.equals(item.attachments.get(0).messageAttachmentType)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the list to hold the message with this text, scrolls to it and returns its row. */
    private static View rowOf(ChatActivity screen, String text) throws Exception {
        // at[0] is left at the matching index when the lambda returns true. With the text at index
        // 3 of five items, the row at position 3 is returned.
        int[] at = new int[1];
        waitFor(() -> {
            java.util.List<ChatItemResponse> items = listed(screen);
            for (at[0] = 0; at[0] < items.size(); at[0]++) {
                if (text.equals(items.get(at[0]).message)) {
                    return true;
                }
            }
            return false;
        });
        RecyclerView list = messageList(screen);
        // Scrolling first lets the list bind a holder for that position. Without it,
        // findViewHolderForAdapterPosition can stay null for rows off screen.
        list.scrollToPosition(at[0]);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        waitFor(() -> (row[0] = list.findViewHolderForAdapterPosition(at[0])) != null);
        return row[0].itemView;
    }

    private JsonArray messages() {
        try {
            // Fetches the group's chatItems afresh on every call. Failures are wrapped in
            // AssertionError so that lambdas, which cannot throw checked exceptions, can call
            // this.
            return JsonParser.parseString(call("GET", "/api/" + tenant() + "/chats?groupId=g-community", null, null))
                    .getAsJsonObject().getAsJsonArray("chatItems");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject messageWith(String text) {
        // Returns the first item whose message text matches, or null if none does. Each call to
        // messages() is a separate request to the server.
        for (int i = 0; i < messages().size(); i++) {
            JsonObject m = messages().get(i).getAsJsonObject();
            if (text.equals(m.get("message").getAsString())) {
                return m;
            }
        }
        return null;
    }

    private JsonObject attachmentOfType(String type) {
        JsonArray all = messages();
        for (int i = 0; i < all.size(); i++) {
            JsonArray attachments = all.get(i).getAsJsonObject().getAsJsonArray("attachments");
            // Only the first attachment of each message is checked, and the first matching message
            // wins. Returns null when none matches.
            if (attachments.size() > 0 && type.equals(attachments.get(0).getAsJsonObject().get("messageAttachmentType").getAsString())) {
                return attachments.get(0).getAsJsonObject();
            }
        }
        return null;
    }

    /** Uploads a file as that user, the way the app does (multipart part "file"); returns its id. */
    private String upload(String token, String name, String type, byte[] bytes) throws Exception {
        // The body is a single multipart part named file: the boundary line, the part headers, a
        // blank line, the bytes, then the closing boundary.
        String boundary = "b0undary";
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + tenant() + "/chats/attachment").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
                    + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test. The id in the JSON reply is what send passes
        // as attachmentId.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
        }
    }

    private void send(String token, String text, String attachment) throws Exception {
        // The text is placed in the JSON without escaping, so it must contain no quotes or
        // backslashes.
        call("POST", "/api/" + tenant() + "/chats/send",
                "{\"message\":\"" + text + "\",\"groupId\":\"g-community\",\"attachmentId\":[\"" + attachment + "\"]}", token);
    }

    private byte[] download(String url) throws Exception {
        // The URL is absolute, as the server returns it, and no Authorization header is sent.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private String tenant() {
        return app.getString(R.string.tenant_id);
    }

    /** Calls the server as the given token's user, or as the signed-in user when token is null. */
    private String call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // With no token given, the access token comes from the app's stored user, so calls made
        // after sign-in act as that user. With no stored user, the request goes without
        // Authorization.
        if (token == null) {
            ApplicationUser user = new SettingsHelper(app, new Gson()).getApplicationUser();
            token = user == null ? null : user.accessToken;
        }
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test. The body is returned as UTF-8 text.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The next activity the app starts of this type (others started on the way are passed over). */
    private Intent nextStarted(Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Drains the queue of started activities and discards intents for other types until
            // one for type appears. A later call cannot see the intents discarded here.
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }
}
