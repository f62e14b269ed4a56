/*
 * Drives the settings screens end to end against a local server started on the default port before
 * each test and stopped after it. Each test registers a number on the server over HTTP, signs in
 * through the login and code screens, opens home, and walks the drawer into settings, profile,
 * account deletion or the terms dialog. Outcomes are checked both on screen and on the server, by
 * reading the user back with the stored access token. Helpers that wait for the next started
 * intent must be called in the order the app starts activities, because each call takes the oldest
 * intent not yet read.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import za.co.immedia.alchemy.ui.TNCCDialog;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.components.SimpleRowItemSwitchView;
import za.co.immedia.alchemy.ui.components.SimpleRowItemView;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.settings.DeleteAccountActivity;
import za.co.immedia.alchemy.ui.settings.DeleteAccountOTPActivity;
import za.co.immedia.alchemy.ui.settings.ProfileFragment;
import za.co.immedia.alchemy.ui.settings.SettingsFragment;
import za.co.immedia.alchemy.ui.settings.TermsOfServiceActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * Settings, profile, account deletion, terms and about, reached from the home drawer of a user who
 * signed in with a code from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The local part of the test number; the login and profile screens are given this with the
     * country picker set separately.
     */
    private static final String CELL = "821234567";
    /**
     * The full number the server keys codes and users by, the country code prefixed to CELL,
     * giving "27821234567".
     */
    private static final String NUMBER = "27" + CELL;

    /**
     * Replaced before each test, so no server state carries from one test to the next.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // The device is online, so home checks the account with the server.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Marks the active network as having internet capability, so the app's connectivity checks
        // treat the device as online.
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
    public void settingsOpenFromTheHomeDrawer() throws Exception {
        signIn();
        HomeActivity home = openHome();
        SettingsFragment settings = openFromDrawer(home, R.id.nav_settings, SettingsFragment.class);
        View root = settings.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.row_item_delete_account).getVisibility());
        // Each row shown is laid out with a height, whole on the screen.
        ViewGroup rows = (ViewGroup) root.findViewById(R.id.row_item_about).getParent();
        // Only the row views are checked; any other child of the rows' parent is skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (!(row instanceof SimpleRowItemView || row instanceof SimpleRowItemSwitchView)) {
                continue;
            }
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // A row passes if it is not visible, or if it has a positive height and its bottom
            // edge (window top plus height) is within the decor view; the row's resource name
            // labels a failure.
            assertTrue(app.getResources().getResourceEntryName(row.getId()), row.getVisibility() != View.VISIBLE
                    || row.getHeight() > 0 && at[1] + row.getHeight() <= home.getWindow().getDecorView().getHeight());
        }
        assertTrue(AppStart.visibleTexts(home).contains(app.getString(R.string.title_about)));
        assertTrue(AppStart.visibleTexts(home).contains(app.getString(R.string.terms_and_conditions)));
    }

    @Test
    public void aboutAndTermsOpenFromSettings() throws Exception {
        signIn();
        HomeActivity home = openHome();
        View root = openFromDrawer(home, R.id.nav_settings, SettingsFragment.class).requireView();

        root.findViewById(R.id.row_item_about).performClick();
        // Clicking a row only queues an intent; the activity is built from that intent so its
        // extras reach it.
        Activity about = start(AboutActivity.class, nextStarted());
        assertTrue(AppStart.visibleTexts(about).contains(app.getString(R.string.label_version, "4.00.016", 2012281339)));

        root.findViewById(R.id.row_item_terms).performClick();
        Activity terms = start(TermsOfServiceActivity.class, nextStarted());
        terms.findViewById(R.id.privacy_row_item_view).performClick();
        // The privacy row opens the policy outside the app, so the intent is checked rather than a
        // screen built.
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the ending is compared, so the check holds whatever comes before the policy address
        // in the intent's data.
        assertTrue(page.getDataString().endsWith(app.getString(R.string.tenant_privacy_policy_url)));
    }

    @Test
    public void editedNameIsStoredOnTheServer() throws Exception {
        signIn();
        HomeActivity home = openHome();
        ProfileFragment profile = openProfile(home);
        ((TextView) home.findViewById(R.id.username_edit_text)).setText("Sipho Mokoena");
        save(profile);
        // Each check of the condition makes a fresh request for the server's copy of the user, so
        // the wait ends only once the save has reached the server.
        waitFor(() -> "Sipho Mokoena".equals(serverUser().get("fullName").getAsString()));
        assertEquals(CELL, serverUser().get("phoneNumber").getAsString());
        assertTrue(serverUser().get("phoneNumberConfirmed").getAsBoolean());
    }

    /** Numbers can be changed by users who did not sign in by phone (here a Google account). */
    @Test
    public void changedNumberIsConfirmedWithTheCode() throws Exception {
        signIn();
        ApplicationUser user = user();
        // Changed and stored before home opens, so the profile reads the user as one who did not
        // sign in by phone.
        user.loginProvider = "Google";
        new SettingsHelper(app, new Gson()).setUser(user);
        HomeActivity home = openHome();
        ProfileFragment profile = openProfile(home);
        ((CountryCodePicker) home.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) home.findViewById(R.id.phone_edit_text)).setText("831234567");
        save(profile);
        waitFor(() -> "831234567".equals(serverUser().get("phoneNumber").getAsString()));
        // The server keeps a changed number unconfirmed until the code sent to it is entered.
        assertFalse(serverUser().get("phoneNumberConfirmed").getAsBoolean());

        // button1 is the dialog's positive button, which leads on to the code screen for the new
        // number.
        clickDialogButton(home, android.R.id.button1);
        Intent otpIntent = nextStarted();
        Activity otp = start(OtpActivity.class, otpIntent);
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp("27831234567"));
        // Entering the code alone is enough; the screen confirms and finishes with RESULT_OK
        // without a button press.
        waitFor(() -> shadowOf(otp).getResultCode() == Activity.RESULT_OK);
        assertTrue(serverUser().get("phoneNumberConfirmed").getAsBoolean());
    }

    @Test
    public void deletingAPhoneAccountNeedsTheCodeAndSignsOut() throws Exception {
        signIn();
        // Read before deletion, because signing out clears the stored token, and the old one is
        // needed to show the server no longer accepts it.
        String token = user().accessToken;
        Activity otp = openDeleteAccountCodeScreen();
        // Waits for a code that differs from the one used at sign-in, so the sign-in code is never
        // entered on the deletion screen.
        waitFor(() -> server.lastOtp(NUMBER) != null && !server.lastOtp(NUMBER).equals(usedCode));
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        clickDialogButton((FragmentActivity) otp, android.R.id.button1);

        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(signedIn());
        // 401 shows the server itself dropped the account or token, not just the app.
        assertEquals(401, get("/users/me", token).getResponseCode());
    }

    @Test
    public void wrongCodeKeepsTheAccount() throws Exception {
        signIn();
        Activity otp = openDeleteAccountCodeScreen();
        waitFor(() -> server.lastOtp(NUMBER) != null && !server.lastOtp(NUMBER).equals(usedCode));
        // The wrong code is "000000" unless that is the code the server sent, then "111111", so it
        // never matches; for example a sent "000000" gets "111111".
        String wrong = "000000".equals(server.lastOtp(NUMBER)) ? "111111" : "000000";
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(wrong);
        waitFor(() -> AppStart.visibleTexts(otp).contains(app.getString(R.string.otp_error_message)));
        // No confirmation dialog is shown after a wrong code, so nothing further can be confirmed.
        assertNull(((FragmentActivity) otp).getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG));
        assertTrue(signedIn());
        assertEquals(200, get("/users/me", user().accessToken).getResponseCode());
    }

    /** A user with an email who has not agreed to the current terms is asked on reaching home. */
    @Test
    public void aPremiumTenantsDeleteAccountSendsTheUserToCancelTheStoreSubscription() throws Exception {
        // A tenant with premium mix content (this one has none; the setting has no public setter).
        AppStart.setTenantFlag("hasPremiumForMixContent", true);
        signIn();
        View root = openFromDrawer(openHome(), R.id.nav_settings, SettingsFragment.class).requireView();
        root.findViewById(R.id.row_item_delete_account).performClick();
        Activity delete = start(DeleteAccountActivity.class, nextStarted());
        delete.findViewById(R.id.finish).performClick();
        // Runs the work the finish click posted, so the bottom sheet dialog exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The cancel control is found by position: the second child of the sheet's first child.
        TextView cancel = (TextView) ((ViewGroup) sheet.getChildAt(0)).getChildAt(1);
        assertEquals("Cancel subscription", cancel.getText().toString());
        cancel.performClick();
        // The store's subscriptions page is opened for this app's own package name.
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + app.getPackageName(),
                nextStarted().getDataString());
    }

    @Test
    public void updatedTermsAreAcceptedOnHome() throws Exception {
        // Must be set before signIn, since registerOnServer splices it into the registration body.
        registration = "\"email\":\"sipho@example.com\",";
        signIn();
        openHome();
        // The terms dialog is shown by home after it checks the account, so it is waited for
        // rather than expected at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TNCCDialog);
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.tc_dialog_button_accept).performClick();
        waitFor(() -> serverUser().get("isCompliant").getAsBoolean());
        assertFalse(terms.isShowing());
    }

    @Test
    public void refusingTheTermsTakesTwoPressesThenSignsOut() throws Exception {
        registration = "\"email\":\"sipho@example.com\",";
        signIn();
        openHome();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TNCCDialog);
        Dialog terms = ShadowDialog.getLatestDialog();
        // Signing out removes this device from the account, so it waits for home to register it.
        waitFor(() -> user().registrationId != null);
        terms.findViewById(R.id.tc_dialog_button_deny).performClick();
        // A first refusal keeps both the dialog and the sign-in; only the second refusal signs
        // out.
        assertTrue(terms.isShowing());
        assertTrue(signedIn());
        terms.findViewById(R.id.tc_dialog_button_deny).performClick();
        waitFor(() -> !signedIn());
        assertFalse(terms.isShowing());
    }

    @Test
    public void guestsGetNoDeleteAccountRow() throws Exception {
        // No signIn here, so home opens for a guest with no stored user.
        HomeActivity home = openHome();
        View root = openFromDrawer(home, R.id.nav_settings, SettingsFragment.class).requireView();
        assertEquals(View.GONE, root.findViewById(R.id.row_item_delete_account).getVisibility());
    }

    // ---- driving the screens ----

    private String usedCode;

    /** Settings, delete account, then the code screen of the account's number. */
    private Activity openDeleteAccountCodeScreen() throws Exception {
        // Recorded before the delete flow asks for a new code, so the tests can tell the deletion
        // code from the sign-in code.
        usedCode = server.lastOtp(NUMBER);
        HomeActivity home = openHome();
        View root = openFromDrawer(home, R.id.nav_settings, SettingsFragment.class).requireView();
        root.findViewById(R.id.row_item_delete_account).performClick();
        Activity delete = start(DeleteAccountActivity.class, nextStarted());
        delete.findViewById(R.id.bt_delete).performClick();
        return start(DeleteAccountOTPActivity.class, nextStarted());
    }

    /** A registered number signs in through the login and code screens. */
    private void signIn() throws Exception {
        // The number must exist on the server first, so login goes to the code screen rather than
        // to a registration form.
        registerOnServer();
        Intent intent = new Intent(app, LoginActivity.class)
                .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true);
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText(CELL);
        login.findViewById(R.id.continue_button).performClick();
        Activity otp = start(OtpActivity.class, nextStarted());
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        // Entering the code alone starts home; reading the intent also clears it, so later waits
        // see only newer ones.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(signedIn());
    }

    private HomeActivity openHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs work home posted on creation, such as fragment transactions, before the caller
        // looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private <T extends Fragment> T openFromDrawer(HomeActivity home, int itemId, Class<T> type) throws Exception {
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // performIdentifierAction returns true only if the item was handled, so a wrong id fails
        // here.
        assertTrue(drawer.getMenu().performIdentifierAction(itemId, 0));
        // The fragment swap may finish after the click, so the container is polled for a fragment
        // of the wanted type.
        waitFor(() -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
        return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    /**
     * The profile, once the server's copy and its fields are shown (saving before the fields arrive
     * sends no field list, which the app reports as an error).
     */
    private ProfileFragment openProfile(HomeActivity home) throws Exception {
        ProfileFragment profile = openFromDrawer(home, R.id.nav_profile, ProfileFragment.class);
        // The registered full name showing proves the server's copy has loaded, so edits made
        // after this are not overwritten.
        waitFor(() -> "Sipho Dlamini".equals(((TextView) home.findViewById(R.id.username_edit_text)).getText().toString()));
        RecyclerView fields = profile.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> fields.getAdapter().getItemCount() > 0);
        return profile;
    }

    /** The toolbar's save item, which the profile shows once something changed. */
    private void save(ProfileFragment profile) {
        assertTrue(profile.isMenuVisible());
        // The handler is called directly with a fake menu item; a true result means the profile
        // handled the save item.
        assertTrue(profile.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save)));
    }

    private void clickDialogButton(FragmentActivity activity, int buttonId) throws Exception {
        // The dialog fragment is found by its tag, which may be added after the step that caused
        // it.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG) != null);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG)).getDialog();
        assertNotNull(dialog);
        // Idling afterwards lets any work the button posted run before the next step.
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        // The array lets the lambda hand the intent out, since lambdas can only read effectively
        // final locals; each read removes the intent, so calls return started activities in order.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private Activity start(Class<? extends Activity> type, Intent next) {
        // Fails fast if the app started a different activity than the test expects next.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private ApplicationUser user() {
        // A new helper each call reads the stored user afresh, so changes the app made since are
        // seen.
        return new SettingsHelper(app, new Gson()).getApplicationUser();
    }

    private boolean signedIn() {
        ApplicationUser user = user();
        // Signed in means a stored user with a non-empty access token; no stored user counts as
        // signed out.
        return user != null && user.accessToken != null && !user.accessToken.isEmpty();
    }

    // ---- the server's side ----

    private HttpURLConnection get(String path, String token) throws Exception {
        // Paths are built as base URL, then "/1.21.0/api/", then the tenant id resource, then the
        // given path, such as "/users/me".
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/1.21.0/api/"
                + app.getString(R.string.tenant_id) + path).openConnection();
        // The token is sent as a bearer token; a cleared or deleted account's token gets 401.
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c;
    }

    /** The signed-in user as the server has it. */
    private JsonObject serverUser() {
        try {
            HttpURLConnection c = get("/users/me", user().accessToken);
            try (InputStream in = c.getInputStream()) {
                // The whole body is read as UTF-8 and parsed as one JSON object; a non-object body
                // fails the parse.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            // Failures become an AssertionError so this can be called inside wait conditions,
            // which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Extra JSON members of the registration, e.g. an email. */
    private String registration = "";

    private void registerOnServer() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/1.21.0/api/"
                + app.getString(R.string.tenant_id) + "/users").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // registration is placed straight after the opening brace, so a non-empty value must
            // end with a comma, as the email member in the tests does.
            out.write(("{" + registration + "\"phoneNumber\":\"" + NUMBER + "\",\"fullName\":\"Sipho Dlamini\",\"LoginProvider\":\"Phone\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 stops the test before login is tried.
        assertEquals(200, c.getResponseCode());
    }
}
