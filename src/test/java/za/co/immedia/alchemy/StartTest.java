package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
