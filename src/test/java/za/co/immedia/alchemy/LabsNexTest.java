/*
 * These Robolectric tests cover two home-drawer features against a local HTTP server: lab reports
 * (list, detail, patient history, empty and signed-out states, a wrong password) and the TV
 * screen's live and archived broadcast lists and player. Tenant behaviour is switched per test
 * with AppStart.setTenantFlag before any screen is built. signIn registers the phone user on the
 * server, fills the login form with username, password and phone, then types the server's latest
 * code into the code screen. started() takes the next activity from the shadow application's
 * queue, checks its class and builds it with that intent, and waitFor polls until asynchronous
 * loads land.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.setTenantFlag;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.hbb20.CountryCodePicker;
import com.zallenex.android.view.ZalleNexVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.reports.PatientReportHistoryActivity;
import za.co.immedia.alchemy.ui.reports.ReportDetailActivity;
import za.co.immedia.alchemy.ui.reports.ReportListingFragment;
import za.co.immedia.alchemy.ui.zallenex.ZalleNexVideoListActivity;
import za.co.immedia.alchemy.ui.zallenex.ZalleNexVideoListFragment;
import za.co.immedia.alchemy.ui.zallenex.ZalleNexVideoPlayer;
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * GlobalLabs patient reports: a GlobalLabs tenant's user signs in (GlobalLabs account, then the
 * code), opens Reports from home's drawer and goes through the stand-in server's reports.
 * ZalleNex broadcasts: home's TV entry lists the tenant channel's live and archived broadcasts
 * from the stand-in broadcast service and plays one.
 */
@RunWith(RobolectricTestRunner.class)
public class LabsNexTest {

    /**
     * CELL is typed into the phone field after picking ZA; NUMBER adds the 27 country code and is
     * what the server registers and keys its codes by.
     */
    private static final String CELL = "821234567";
    private static final String NUMBER = "27" + CELL;

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // A server is started before every test on the default port and stopped after it.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stop() {
        server.stop();
        AppStart.closeWindows();
    }

    @Test
    public void userSeesReportsExpandsOneOpensItsDetailAndThePatientHistory() throws Exception {
        // The tenant flag is set before sign-in, as signIn and the reports screen both depend on
        // it.
        setTenantFlag("isGlobalLabsTenant", true);
        signIn("nomsa.dube");
        View list = openReports().requireView();
        RecyclerView rows = list.findViewById(R.id.id_reports_list_view);
        // This user is expected to have three reports on the server.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("Full blood count", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.textView_report_name));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = started(ReportDetailActivity.class);
        // The detail screen loads the report asynchronously, so the patient name is polled for.
        waitFor(() -> "Nomsa Dube".contentEquals(((TextView) detail.findViewById(R.id.report_patient_name)).getText()));
        RecyclerView tests = detail.findViewById(R.id.test_results_recycler_view);
        assertEquals(3, tests.getAdapter().getItemCount()); // the department and its two tests

        detail.findViewById(R.id.iv_info).performClick();
        Activity history = started(PatientReportHistoryActivity.class);
        RecyclerView reports = history.findViewById(R.id.report_history_recycler_view);
        waitFor(() -> reports.getAdapter().getItemCount() == 2); // the patient's two, not the child's
        View row = reports.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2026-09-14T08:15:00.000Z", text(row, R.id.textView_report_date));
        // The priority stays hidden until the row's chevron is tapped, which expands it.
        assertFalse(row.findViewById(R.id.textView_report_priority).isShown());
        row.findViewById(R.id.chevron_imageView).performClick();
        assertEquals("Urgent", text(row, R.id.textView_report_priority));
        assertTrue(row.findViewById(R.id.textView_report_priority).isShown());
    }

    @Test
    public void userWithoutReportsSeesTheEmptyView() throws Exception {
        setTenantFlag("isGlobalLabsTenant", true);
        // A username with no reports on the server, which leaves the empty view shown and the list
        // hidden.
        signIn("someone.else");
        View list = openReports().requireView();
        View empty = list.findViewById(R.id.include_empty_view_container);
        waitFor(empty::isShown);
        assertEquals(app.getString(R.string.reports_empty), text(empty, R.id.fragment_emptyView_textView));
        assertFalse(list.findViewById(R.id.id_reports_list_view).isShown());
    }

    @Test
    public void signedOutUserIsAskedToSignIn() throws Exception {
        setTenantFlag("isGlobalLabsTenant", true);
        // No sign-in, so the list shows the login prompt, whose button starts the login screen.
        View list = openReports().requireView();
        View prompt = list.findViewById(R.id.include_user_login_view_container);
        waitFor(prompt::isShown);
        prompt.findViewById(R.id.login_prompt_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongGlobalLabsPasswordStaysOnTheLoginScreen() throws Exception {
        setTenantFlag("isGlobalLabsTenant", true);
        // The lab account is created with secret-1, then "other" is entered.
        createGlobalLabsUser("nomsa.dube", "secret-1");
        registerOnServer();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enterCredentials(login, "nomsa.dube", "other");
        // A fixed one-second wait and a looper idle give the login request time to return; no
        // activity may have started after it.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void signedInUserSeesLiveAndArchivedBroadcastsAndPlaysOne() throws Exception {
        // The signed-in user's TV list should hold one live and two archived broadcasts.
        signIn("nomsa.dube");
        HomeActivity home = openHome();
        View list = openTv(home).requireView();
        RecyclerView live = list.findViewById(R.id.live_list);
        RecyclerView archived = list.findViewById(R.id.archived_list);
        waitFor(() -> live.getAdapter() != null && archived.getAdapter() != null);
        assertEquals(1, live.getAdapter().getItemCount());
        assertEquals(2, archived.getAdapter().getItemCount());
        // With a live broadcast, the drawer entry's title is the live title; compare the TV title
        // when the channel has none.
        assertEquals(app.getString(R.string.zallenex_title_live), menuItem(home, R.id.nav_zallenex).getTitle().toString());

        View row = archived.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Town hall: water and power", text(row, R.id.id_videos_title_text));
        // The click listener may not be set when the row first appears, so the test waits for one
        // before clicking.
        waitFor(row::hasOnClickListeners);
        row.performClick();
        ZalleNexVideoPlayer player = (ZalleNexVideoPlayer) started(ZalleNexVideoPlayer.class);
        Uri playlist = ((ZalleNexVideoView) player.findViewById(R.id.zallenex_video_view)).getPlaylistUri();
        // The player must be handed the tapped broadcast's playlist on the server.
        assertEquals(server.baseUrl() + "/zallenex/broadcasts/bc-210/playlist.m3u8", String.valueOf(playlist));
    }

    @Test
    public void signedOutUserGetsTheSignInGate() throws Exception {
        View list = openTv(openHome()).requireView();
        View gate = list.findViewById(R.id.sign_in_empty_view);
        waitFor(gate::isShown);
        assertEquals(app.getString(R.string.error_message_sign_in), text(gate, R.id.error_text_view));
        gate.findViewById(R.id.action_button).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // No adapter was set on the archived list, showing that nothing was fetched while signed
        // out.
        assertNull(((RecyclerView) list.findViewById(R.id.archived_list)).getAdapter()); // nothing was fetched
    }

    @Test
    public void channelWithoutBroadcastsSaysNothingWasFound() throws Exception {
        // A channel id for which the server returns no broadcasts.
        setTenantFlag("zallenexChannelId", "2002");
        signIn("nomsa.dube");
        HomeActivity home = openHome();
        View list = openTv(home).requireView();
        RecyclerView archived = list.findViewById(R.id.archived_list);
        waitFor(() -> archived.getAdapter() != null);
        assertEquals(0, archived.getAdapter().getItemCount());
        // An empty archive replaces the list title with the no-results text and leaves the drawer
        // entry titled TV.
        assertEquals(app.getString(R.string.no_results_found), text(list, R.id.recycler_view_2_title));
        assertEquals(app.getString(R.string.tv), menuItem(home, R.id.nav_zallenex).getTitle().toString());
    }

    @Test
    @Config(qualifiers = "television")
    public void onATelevisionTheTvEntryOpensTheTvScreen() throws Exception {
        HomeActivity home = openHome();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_zallenex, 0);
        Activity tv = started(ZalleNexVideoListActivity.class);
        RecyclerView live = tv.findViewById(R.id.live_list);
        RecyclerView archived = tv.findViewById(R.id.archived_list);
        waitFor(() -> live.getAdapter() != null && archived.getAdapter() != null);
        assertEquals("Morning show live", text(live.findViewHolderForAdapterPosition(0).itemView, R.id.id_videos_title_text));
        assertEquals(2, archived.getAdapter().getItemCount());
    }

    // ---- driving the screens ----

    private HomeActivity openHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private ZalleNexVideoListFragment openTv(HomeActivity home) throws Exception {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_zallenex, 0);
        Fragment[] shown = new Fragment[1];
        waitFor(() -> (shown[0] = home.getSupportFragmentManager().findFragmentById(R.id.frame_container)) instanceof ZalleNexVideoListFragment);
        return (ZalleNexVideoListFragment) shown[0];
    }

    private static MenuItem menuItem(HomeActivity home, int id) {
        MenuItem item = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().findItem(id);
        // Fails the test if the item is missing or hidden.
        assertTrue(item != null && item.isVisible());
        return item;
    }

    /** Signs in from the login screen: GlobalLabs account, then the code; ends on home. */
    private void signIn(String username) throws Exception {
        registerOnServer();
        // The code issued before login is kept so a later, newer code can be told apart from it.
        String first = server.lastOtp(NUMBER);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enterCredentials(login, username, "secret-1");
        Activity otp = started(OtpActivity.class);
        // For the reports tenant the test waits for a new code; otherwise the code already issued
        // is typed.
        if (TenantConfig.isGlobalLabsTenant()) {
            // The code screen asks for a new code as it opens.
            waitFor(() -> !first.equals(server.lastOtp(NUMBER)));
        }
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Fills username, password, country and phone, then taps continue.
     */
    private void enterCredentials(Activity login, String username, String password) {
        ((TextView) login.findViewById(R.id.username_edit_text)).setText(username);
        ((TextView) login.findViewById(R.id.password_edit_text)).setText(password);
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText(CELL);
        login.findViewById(R.id.continue_button).performClick();
    }

    private ReportListingFragment openReports() throws Exception {
        HomeActivity home = openHome();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_reports, 0);
        Fragment[] shown = new Fragment[1];
        // Polls until the frame container holds the reports fragment.
        waitFor(() -> (shown[0] = home.getSupportFragmentManager().findFragmentById(R.id.frame_container)) instanceof ReportListingFragment);
        return (ReportListingFragment) shown[0];
    }

    private Activity started(Class<? extends Activity> type) throws Exception {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building with the started intent passes its extras to the new screen.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The user's account on the app's server, made earlier. */
    private void registerOnServer() throws Exception {
        // Registers the phone user on the app's users endpoint; signIn needs this before the login
        // screen can send a code.
        post(server.baseUrl() + "/1.21.0/api/" + app.getString(R.string.tenant_id) + "/users",
                "{\"phoneNumber\":\"" + NUMBER + "\",\"fullName\":\"Nomsa Dube\",\"LoginProvider\":\"Phone\"}");
    }

    private void createGlobalLabsUser(String username, String password) throws Exception {
        // Creates the lab account on its own users path, separate from the app's registration.
        post(server.baseUrl() + "/api/users", "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}");
    }

    private static void post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Only the 200 status is checked; the response body is not read.
        assertEquals(200, c.getResponseCode());
    }
}
