package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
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
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * GlobalLabs patient reports: a GlobalLabs tenant's user signs in (GlobalLabs account, then the
 * code), opens Reports from home's drawer and goes through the stand-in server's reports.
 */
@RunWith(RobolectricTestRunner.class)
public class LabsTest {

    private static final String CELL = "821234567";
    private static final String NUMBER = "27" + CELL;

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        setTenantFlag("isGlobalLabsTenant", true);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void userSeesReportsExpandsOneOpensItsDetailAndThePatientHistory() throws Exception {
        signIn("nomsa.dube");
        View list = openReports().requireView();
        RecyclerView rows = list.findViewById(R.id.id_reports_list_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("Full blood count", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.textView_report_name));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = started(ReportDetailActivity.class);
        waitFor(() -> "Nomsa Dube".contentEquals(((TextView) detail.findViewById(R.id.report_patient_name)).getText()));
        RecyclerView tests = detail.findViewById(R.id.test_results_recycler_view);
        assertEquals(3, tests.getAdapter().getItemCount()); // the department and its two tests

        detail.findViewById(R.id.iv_info).performClick();
        Activity history = started(PatientReportHistoryActivity.class);
        RecyclerView reports = history.findViewById(R.id.report_history_recycler_view);
        waitFor(() -> reports.getAdapter().getItemCount() == 2); // the patient's two, not the child's
        View row = reports.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2026-09-14T08:15:00.000Z", text(row, R.id.textView_report_date));
        assertFalse(row.findViewById(R.id.textView_report_priority).isShown());
        row.findViewById(R.id.chevron_imageView).performClick();
        assertEquals("Urgent", text(row, R.id.textView_report_priority));
        assertTrue(row.findViewById(R.id.textView_report_priority).isShown());
    }

    @Test
    public void userWithoutReportsSeesTheEmptyView() throws Exception {
        signIn("someone.else");
        View list = openReports().requireView();
        View empty = list.findViewById(R.id.include_empty_view_container);
        waitFor(empty::isShown);
        assertEquals(app.getString(R.string.reports_empty), text(empty, R.id.fragment_emptyView_textView));
        assertFalse(list.findViewById(R.id.id_reports_list_view).isShown());
    }

    @Test
    public void signedOutUserIsAskedToSignIn() throws Exception {
        View list = openReports().requireView();
        View prompt = list.findViewById(R.id.include_user_login_view_container);
        waitFor(prompt::isShown);
        prompt.findViewById(R.id.login_prompt_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongGlobalLabsPasswordStaysOnTheLoginScreen() throws Exception {
        createGlobalLabsUser("nomsa.dube", "secret-1");
        registerOnServer();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enterCredentials(login, "nomsa.dube", "other");
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    // ---- driving the screens ----

    /** Signs in from the login screen: GlobalLabs account, then the code; ends on home. */
    private void signIn(String username) throws Exception {
        registerOnServer();
        String first = server.lastOtp(NUMBER);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enterCredentials(login, username, "secret-1");
        Activity otp = started(OtpActivity.class);
        // The code screen asks for a new code as it opens.
        waitFor(() -> !first.equals(server.lastOtp(NUMBER)));
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private void enterCredentials(Activity login, String username, String password) {
        ((TextView) login.findViewById(R.id.username_edit_text)).setText(username);
        ((TextView) login.findViewById(R.id.password_edit_text)).setText(password);
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText(CELL);
        login.findViewById(R.id.continue_button).performClick();
    }

    private ReportListingFragment openReports() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_reports, 0);
        Fragment[] shown = new Fragment[1];
        waitFor(() -> (shown[0] = home.getSupportFragmentManager().findFragmentById(R.id.frame_container)) instanceof ReportListingFragment);
        return (ReportListingFragment) shown[0];
    }

    private Activity started(Class<? extends Activity> type) throws Exception {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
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

    /** The tenant's settings are read from resources at start; this tenant is a GlobalLabs one. */
    private static void setTenantFlag(String name, Object value) throws Exception {
        Field field = TenantConfig.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The user's account on the app's server, made earlier. */
    private void registerOnServer() throws Exception {
        post(server.baseUrl() + "/1.21.0/api/" + app.getString(R.string.tenant_id) + "/users",
                "{\"phoneNumber\":\"" + NUMBER + "\",\"fullName\":\"Nomsa Dube\",\"LoginProvider\":\"Phone\"}");
    }

    private void createGlobalLabsUser(String username, String password) throws Exception {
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
        assertEquals(200, c.getResponseCode());
    }
}
