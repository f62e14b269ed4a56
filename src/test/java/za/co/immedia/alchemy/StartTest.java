/*
 * Starts the app the way the system does and checks where each run lands, using a local server
 * that is started fresh for each test. AppStart.run returns the screens reached in order; the
 * tests read the first as splash and the second as onboarding or home, while a blocked server
 * leaves one screen. The last test drives a first run by touch events only, drawing each frame
 * natively so layout and the drawer's slide happen as on a device. The helpers touch a control at
 * its centre after checking it lies whole on the screen, build the next activity from the intent
 * the app started, and draw about a second of frames.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import server.StandInServer;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.onboarding.OnboardingActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.settings.SettingsFragment;
import za.co.immedia.alchemy.ui.splash.SplashActivity;

/**
 * The app's start, as Android runs it: App from the manifest, then the launcher activity, with the
 * stand-in server answering. Each screen reached is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
        AppStart.closeWindows();
    }

    private List<AppStart.Screen> start(long waitMillis) throws Exception {
        // Every screen is printed, so a failing run shows where it went.
        List<AppStart.Screen> screens = new AppStart().run(2, waitMillis);
        screens.forEach(System.out::println);
        return screens;
    }

    @Test
    public void firstRunGoesFromSplashToOnboarding() throws Exception {
        List<AppStart.Screen> screens = start(10_000);
        assertEquals(SplashActivity.class, screens.get(0).activity.getClass());
        assertEquals(OnboardingActivity.class, screens.get(1).activity.getClass());
    }

    @Test
    public void laterRunGoesFromSplashToHome() throws Exception {
        // The first start is run and discarded so that the second is a later run rather than a
        // first.
        start(10_000);
        List<AppStart.Screen> screens = start(10_000);
        assertEquals(SplashActivity.class, screens.get(0).activity.getClass());
        assertEquals(HomeActivity.class, screens.get(1).activity.getClass());
    }

    @Test
    public void blockedAppShowsTheBlockDialogAndGoesNowhere() throws Exception {
        server.setBlocked(true);
        // A shorter wait suffices, since a blocked app should reach no second screen.
        List<AppStart.Screen> screens = start(3_000);
        assertEquals(1, screens.size());
        String message = RuntimeEnvironment.getApplication().getString(R.string.block_app_message,
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertTrue(screens.get(0).texts.toString(), screens.get(0).texts.contains(message));
    }

    @Test
    public void homeDrawerOpensFromTheToolbarToggleAndClosesAfterAPick() throws Exception {
        start(10_000);
        HomeActivity home = (HomeActivity) start(10_000).get(1).activity;
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View feed = home.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.findViewById(R.id.navigation_view).isShown());
        assertTrue(feed.isShown() && feed.getHeight() > 0);

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's ImageButton whose drawable is the toolbar's
        // navigation icon.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton
                    && ((ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon()) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides over several frames, so it only counts as open after frames are drawn.
        frames(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        AppStart.drawerItem(home, R.string.chat_groups);
        frames(home);
        // isDrawerVisible is false only once the drawer has fully closed, not while it is still
        // sliding.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    /**
     * A first run by touch alone, drawn as on a phone: Get started, the number and Continue, both
     * switches and Continue, the code, then each bottom tab and a drawer pick. Each control touched is
     * sized, whole on the screen, and does its job when touched at its centre.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFirstRunReachesHomeItsTabsAndItsDrawerByTouch() throws Exception {
        Activity onboarding = start(10_000).get(1).activity;
        touch(onboarding.findViewById(R.id.onboarding_continue));
        Activity login = started(LoginActivity.class);
        ((CountryCodePicker) login.findViewById(R.id.country_code_picker)).setCountryForNameCode("ZA");
        ((TextView) login.findViewById(R.id.phone_edit_text)).setText("821234567");
        touch(login.findViewById(R.id.continue_button));
        // A number the server does not know leads to the registration fields, so the switches are
        // waited for before they are touched.
        AppStart.waitFor(() -> login.findViewById(R.id.eula_switch) != null && login.findViewById(R.id.eula_switch).isShown());
        ((TextView) login.findViewById(R.id.username_edit_text)).setText("Thandi Nkosi");
        for (int id : new int[]{R.id.eula_switch, R.id.age_permission_switch}) {
            touch(login.findViewById(id));
            // Each switch must be checked by the touch alone, showing its centre reaches it.
            assertTrue(((Checkable) login.findViewById(id)).isChecked());
        }
        touch(login.findViewById(R.id.continue_button));
        Activity otp = started(OtpActivity.class);
        ((TextView) otp.findViewById(R.id.otp_edit_text)).setText(server.lastOtp("27821234567"));
        HomeActivity home = (HomeActivity) started(HomeActivity.class);

        // The tab items sit in the bottom navigation's first child, not directly in it.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(0);
        assertTrue(tabs.getChildCount() > 1);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            assertFalse("tab " + i + " shows no word", AppStart.textsOf(tab).isEmpty());
            touch(tab);
            // Each tab's view id is compared with the selected item id, so the wait ends only when
            // that tab is selected.
            AppStart.waitFor(() -> ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId() == tab.getId());
        }
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton in the toolbar is touched, so each must also pass touch's size and
            // position checks.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                touch(toolbar.getChildAt(i));
            }
        }
        frames(home);
        View settings = AppStart.viewWithText(home.findViewById(R.id.navigation_view), home.getString(R.string.settings_title));
        // Climbs from the text to the row that is a direct child of the list, so the touch lands
        // on the row's own centre.
        while (!(settings.getParent() instanceof RecyclerView)) {
            settings = (View) settings.getParent();
        }
        touch(settings);
        frames(home);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SettingsFragment);
    }

    /** Touches the control at its centre, as a finger does, once it is shown whole on the screen. */
    private static void touch(View control) {
        Rect shown = new Rect();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        View window = control.getRootView();
        // A control that is hidden or has zero width or height fails here before any event is
        // sent.
        assertTrue(control + " has no size", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        // The visible rect must equal the full size and the window position must fit inside the
        // root view, so a clipped or partly off-screen control fails.
        assertTrue(control + " is not whole on the screen", control.getGlobalVisibleRect(shown)
                && shown.width() == control.getWidth() && shown.height() == control.getHeight()
                && at[0] >= 0 && at[1] >= 0 && at[0] + control.getWidth() <= window.getWidth() && at[1] + control.getHeight() <= window.getHeight());
        // For a control at (20, 100) sized 200 by 48, the touch lands at (120, 124).
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms at the same point, which the view treats as a tap
        // rather than a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Click handlers posted by the tap run here, so the caller sees their effects.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity of that class, then creates it. */
    private static Activity started(Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        AppStart.waitFor(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Draws the screen frame by frame for a second, as the display does: a drawer slides on each frame. */
    private static void frames(Activity activity) {
        // A 1x1 bitmap is enough: drawing is needed to advance animations, not to keep the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each come to 960 ms of idled time.
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }
}
