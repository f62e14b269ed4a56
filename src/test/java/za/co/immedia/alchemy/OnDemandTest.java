package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.ui.home.HomeActivity;

/**
 * The home screen's on-demand tab (tenant.xml's fourth mix tab), reached through the app's own
 * start, with the stand-in server serving the on-demand catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class OnDemandTest {

    private StandInServer server;
    private HomeActivity home;

    @Before
    public void startAtHome() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RewindMediaPlayerService.class),
                Robolectric.setupService(RewindMediaPlayerService.class).onBind(null));
        new AppStart().run(2, 10_000);
        home = (HomeActivity) new AppStart().run(2, 10_000).get(1).activity;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theTabListsVideoAndAudio() throws Exception {
        openOnDemandTab();
        waitFor(() -> texts().contains("Ocean life"));
        assertTrue(texts().contains("Documentaries"));

        click(home.findViewById(R.id.rb_audio));
        waitFor(() -> texts().contains("Talk shows"));
        assertTrue(texts().toString(), texts().contains("The morning debate"));
        assertTrue(texts().contains("Books"));
    }

    // ---- helpers ----

    private void openOnDemandTab() {
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(navigation.getMenu().getItem(3).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> texts() {
        return AppStart.visibleTexts(home);
    }
}
