package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

import server.StandInServer;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.onboarding.OnboardingActivity;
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
        start(10_000);
        List<AppStart.Screen> screens = start(10_000);
        assertEquals(SplashActivity.class, screens.get(0).activity.getClass());
        assertEquals(HomeActivity.class, screens.get(1).activity.getClass());
    }

    @Test
    public void blockedAppShowsTheBlockDialogAndGoesNowhere() throws Exception {
        server.setBlocked(true);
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
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton
                    && ((ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon()) {
                toolbar.getChildAt(i).performClick();
            }
        }
        frames(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        AppStart.drawerItem(home, R.string.chat_groups);
        frames(home);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    /** Draws the screen frame by frame for a second, as the display does: a drawer slides on each frame. */
    private static void frames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }
}
