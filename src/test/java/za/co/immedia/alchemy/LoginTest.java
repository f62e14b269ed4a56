/*
 * Drives the login, registration and OTP screens under Robolectric against a local test server,
 * which is started before each test and stopped after it. The tests read the codes the server
 * issued through server.lastOtp instead of any SMS. Each step takes the intent the app queued on
 * the shadow application and builds that activity itself, so the test code chains the screens and
 * nothing else does. A test counts as signed in from the ApplicationUser the app stored through
 * SettingsHelper. Tests that need a known number first register it with a direct HTTP POST.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.onboarding.OnboardingActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * Signing in and registering through the login, registration and OTP screens, with the stand-in
 * server issuing and checking the codes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The local part only: the country picker set to ZA supplies the dial code. NUMBER is the full
     * form the server keys its codes on, 27 + 821234567 = 27821234567.
     */
    private static final String CELL = "821234567";
    private static final String NUMBER = "27" + CELL;

    /**
     * A new server for every test, so a code issued in one test is never read by another.
     */
    private StandInServer server;
    /**
     * Used to read string resources and the queue of activities the app asked to start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        // The server stops first, then the windows the test left open are closed so the next test
        // starts without them.
        server.stop();
        AppStart.closeWindows();
    }

    @Test
    public void newUserRegistersConfirmsTheCodeAndReachesHomeSignedIn() throws Exception {
        // What fails on a background thread (such as the OTP screen starting its SMS listener).
        java.util.List<Throwable> backgroundErrors = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Sends RxJava errors to the list so a failure off the main thread fails this test at the
        // final assertion.
        rx.plugins.RxJavaHooks.setOnError(backgroundErrors::add);
        Activity login = openLogin();
        enterNumber(login, CELL);
        // The name and consent fields appear only once the number turns out to be unknown, so the
        // test cannot use them right after continue.
        waitFor(() -> login.findViewById(R.id.eula_switch) != null);
        ((TextView) login.findViewById(R.id.username_edit_text)).setText("Thandi Nkosi");
        ((Checkable) login.findViewById(R.id.eula_switch)).setChecked(true);
        ((Checkable) login.findViewById(R.id.age_permission_switch)).setChecked(true);
        // The second continue submits the registration. With a name and both switches set, the OTP
        // screen should be the next activity queued.
        login.findViewById(R.id.continue_button).performClick();

        // The code comes straight from the server's record for NUMBER, so the test does not depend
        // on SMS reading.
        Intent next = enterCode(waitForStarted(OtpActivity.class), server.lastOtp(NUMBER));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(signedIn());
        // The hook is reset before the assertion so that a failure does not leave it installed for
        // later tests.
        rx.plugins.RxJavaHooks.reset();
        assertTrue(backgroundErrors.toString(), backgroundErrors.isEmpty());
    }

    @Test
    public void returningUserSignsInWithTheCode() throws Exception {
        // The number must already exist on the server, so continue goes straight to the OTP screen
        // and skips the registration fields.
        registerOnServer();
        Intent next = enterCode(requestCode(), server.lastOtp(NUMBER));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(signedIn());
    }

    @Test
    public void wrongCodeShowsTheErrorAndStays() throws Exception {
        registerOnServer();
        Activity otp = requestCode();
        // The typed code always differs from the issued one: if the server issued 000000 the test
        // types 111111, otherwise it types 000000.
        String wrong = "000000".equals(server.lastOtp(NUMBER)) ? "111111" : "000000";
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(wrong);
        // Six digits submit by themselves, so setting the text triggers verification. The test
        // then waits for the error text to appear.
        waitFor(() -> AppStart.visibleTexts(otp).contains(app.getString(R.string.otp_error_message)));
        // An empty queue means the OTP screen did not move on to any other screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(signedIn());
    }

    @Test
    public void invalidNumberIsRefusedBeforeAnyCodeIsSent() throws Exception {
        Activity login = openLogin();
        // This tenant signs in by phone alone: the number is on show, no password or Google button.
        assertTrue(login.findViewById(R.id.phone_edit_text).isShown());
        assertFalse(login.findViewById(R.id.password_edit_text).isShown());
        assertFalse(login.findViewById(R.id.llGoogleSignIn).isShown());
        enterNumber(login, "12345");
        TextInputLayout phone = login.findViewById(R.id.phone_input_layout);
        // Validation runs on the continue click inside enterNumber, so the error is already set
        // when that method returns.
        assertEquals(app.getString(R.string.label_validation_cellphone_number_invalid), String.valueOf(phone.getError()));
        // Gives delayed work half a second, then drains the main looper, so any late request would
        // show up in the checks below.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The server holds no code for the invalid number's full form, so no request was sent.
        assertNull(server.lastOtp("2712345"));
    }

    @Test
    public void signedInUserGoesStraightHomeAfterRestart() throws Exception {
        registerOnServer();
        // A full sign-in stores the token. The intent it returns is not needed here.
        enterCode(requestCode(), server.lastOtp(NUMBER));
        // A second login screen plays the part of a restart: with a stored token it should queue
        // home at once.
        openLogin();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void codeShorterThanSixDigitsIsNotSubmitted() throws Exception {
        registerOnServer();
        Activity otp = requestCode();
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER).substring(0, 5));
        TextInputLayout field = otp.findViewById(R.id.otp_input_layout);
        assertEquals(app.getString(R.string.invalid_otp), String.valueOf(field.getError()));
        // Confirm stays disabled while the code is short, so no verification can be sent by hand
        // either.
        assertFalse(otp.findViewById(R.id.confirm_button).isEnabled());
        assertFalse(signedIn());
    }

    @Test
    public void registrationNeedsTheTermsAccepted() throws Exception {
        Activity login = openLogin();
        enterNumber(login, CELL);
        waitFor(() -> login.findViewById(R.id.eula_switch) != null);
        ((TextView) login.findViewById(R.id.username_edit_text)).setText("Thandi Nkosi");
        ((Checkable) login.findViewById(R.id.age_permission_switch)).setChecked(true);
        // The terms switch was never checked, only the age switch.
        login.findViewById(R.id.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.visibleTexts(login).contains(app.getString(R.string.alert_terms_and_conditions)));
        // No code exists for the number, so registration stopped before it reached the server.
        assertNull(server.lastOtp(NUMBER));
    }

    @Test
    public void onboardingContinueOpensLoginWhoseSkipLeadsHome() throws Exception {
        // setup() takes the activity through create, start and resume before the click.
        Activity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.findViewById(R.id.onboarding_continue).performClick();
        Intent toLogin = nextStarted();
        assertTrue(toLogin.getBooleanExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false));
        // The login screen is built from the exact intent onboarding queued, so it carries that
        // extra.
        Activity login = waitForStarted(LoginActivity.class, toLogin);
        login.findViewById(R.id.skip_text_view).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Skipping reaches home without storing a user token.
        assertFalse(signedIn());
    }

    /** A tenant with phone and third-party login shows the Google and Apple buttons, each with its word. */
    @Test
    public void phoneAndThirdPartyTenantShowsTappableGoogleAndAppleButtons() throws Exception {
        // Set before the login screen is created, so the new layout reflects the changed login
        // options.
        AppStart.setTenantFlag("tenantLoginOptions", "PhoneThirdParty");
        Activity login = openLogin();
        shadowOf(Looper.getMainLooper()).idle();
        // 48dp in pixels at the display's density, for example 96px at density 2.0.
        float minimum = 48 * app.getResources().getDisplayMetrics().density;
        assertTrue(login.findViewById(R.id.llGoogleSignIn).getHeight() >= minimum);
        assertTrue(login.findViewById(R.id.llAppleSignIn).getHeight() >= minimum);
        assertTrue(AppStart.visibleTexts(login).containsAll(List.of(app.getString(R.string.continue_with_google),
                app.getString(R.string.continue_with_apple))));
    }

    /** The profile's number check (ProfileFragment's use of OtpActivity) after the token expired. */
    @Test
    public void expiredTokenIsRefreshedWhenTheServerAnswers401() throws Exception {
        // Tokens last one second, so the token from sign-in has expired after the 1.5 second sleep
        // below.
        server.setAccessTokenSeconds(1);
        registerOnServer();
        enterCode(requestCode(), server.lastOtp(NUMBER));
        String firstToken = user().accessToken;
        Thread.sleep(1500);

        // Opens the OTP screen directly, with the number and the update-profile flag, instead of
        // going through login.
        Intent intent = new Intent(app, OtpActivity.class)
                .putExtra(OtpActivity.EXTRA_CELLPHONE_NUMBER, NUMBER)
                .putExtra(OtpActivity.EXTRA_UPDATE_PROFILE, true);
        Activity otp = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
        // The code issued when the screen was created, kept so the resent one can be told apart
        // from it.
        String used = server.lastOtp(NUMBER);
        // Moves the main looper's clock 31 seconds ahead so that tasks due in that time run before
        // resend is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        otp.findViewById(R.id.resend_otp_text_view).performClick();
        // A different stored code shows that the resend request reached the server.
        waitFor(() -> !used.equals(server.lastOtp(NUMBER)));
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp(NUMBER));
        // In update-profile mode the screen finishes with a result instead of starting home.
        waitFor(() -> shadowOf(otp).getResultCode() == Activity.RESULT_OK);

        assertTrue(shadowOf(otp).getResultIntent().getBooleanExtra("isOtpVerified", false));
        // A new token shows that verifying with the expired token led to a refresh.
        assertNotEquals(firstToken, user().accessToken);
    }

    // ---- driving the screens ----

    private Activity openLogin() {
        // Always marked as launched from onboarding, as the onboarding screen's own intent is.
        Intent intent = new Intent(app, LoginActivity.class)
                .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Picks South Africa, types the number and taps continue. */
    private void enterNumber(Activity login, String cell) {
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText(cell);
        login.findViewById(R.id.continue_button).performClick();
    }

    /** From the login screen to the code screen of a known number. */
    private Activity requestCode() throws Exception {
        enterNumber(openLogin(), CELL);
        return waitForStarted(OtpActivity.class);
    }

    /** Types the code (six digits submit by themselves) and returns the screen started next. */
    private Intent enterCode(Activity otp, String code) throws Exception {
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(code);
        return nextStarted();
    }

    private Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store what it found. getNextStartedActivity
        // removes the intent from the queue, so every call returns the next new start.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the app to start an activity of that class, then creates it. */
    private Activity waitForStarted(Class<? extends Activity> type) throws Exception {
        return waitForStarted(type, nextStarted());
    }

    private Activity waitForStarted(Class<? extends Activity> type, Intent next) {
        // Fails at once if the app started any other screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private ApplicationUser user() {
        // A new helper on each call reads whatever the app stored most recently.
        return new SettingsHelper(app, new Gson()).getApplicationUser();
    }

    private boolean signedIn() {
        ApplicationUser user = user();
        // Counts as signed out when no user is stored, or when the token is null or empty.
        return user != null && user.accessToken != null && !user.accessToken.isEmpty();
    }

    /** An earlier registration, straight to the server. */
    private void registerOnServer() throws Exception {
        // The URL joins the server base, an API version segment and the tenant id resource.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/1.21.0/api/"
                + app.getString(R.string.tenant_id) + "/users").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The JSON body is built by hand. NUMBER holds only digits, so it needs no escaping.
            out.write(("{\"phoneNumber\":\"" + NUMBER + "\",\"fullName\":\"Sipho Dlamini\",\"LoginProvider\":\"Phone\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before its real steps begin.
        assertEquals(200, c.getResponseCode());
    }
}
