package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import za.co.immedia.alchemy.cosmos.news.CosmosNewsDetailActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.utils.cosmos_utils.CosmosUtilsKt;

/** Reading the news from the home screen's drawer, with the stand-in server's news publication. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    static final String FIRST = "Town council approves the new library";

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newsListShowsThePublicationsArticles() throws Exception {
        HomeActivity home = openFromDrawer(R.id.nav_news);
        waitFor(() -> texts(home).contains(FIRST));
        List<String> texts = texts(home);
        assertTrue(texts.contains("Harbour market doubles its stalls"));
        assertFalse(texts.toString(), texts.contains("Home side wins the cup final"));
    }

    @Test
    public void articleShowsItsWidgets() throws Exception {
        Activity detail = openFirstArticle();
        waitFor(() -> texts(detail).contains("The council voted on Tuesday to build a library next to the town hall."));
        List<String> texts = texts(detail);
        assertTrue(texts.contains("Building starts in spring"));
        assertTrue(texts.contains("Every child should have books within walking distance.\n- The mayor"));
    }

    @Test
    public void bookmarkedArticleIsInTheBookmarksList() throws Exception {
        FragmentActivity detail = (FragmentActivity) openFirstArticle();
        waitFor(() -> texts(detail).contains("Building starts in spring"));
        detail.findViewById(R.id.iv_options).performClick();
        tapAction(detail, app.getString(R.string.add_to_bookmark));
        waitFor(() -> CosmosUtilsKt.isArticleExist(1001L));

        HomeActivity home = openFromDrawer(R.id.nav_news_bookmarks);
        assertEquals(List.of(FIRST), titles(home.findViewById(R.id.recycler_view)));
    }

    // ---- driving the screens ----

    static HomeActivity openFromDrawer(int item) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        assertTrue(drawer.getMenu().performIdentifierAction(item, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private Activity openFirstArticle() throws Exception {
        HomeActivity home = openFromDrawer(R.id.nav_news);
        waitFor(() -> texts(home).contains(FIRST));
        RecyclerView list = home.findViewById(R.id.feed_recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CosmosNewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra(CosmosNewsDetailActivity.ARTICLE_KEY, 0));
        return Robolectric.buildActivity(CosmosNewsDetailActivity.class, next).setup().get();
    }

    /** Taps the row with that label in the open actions sheet. */
    private static void tapAction(FragmentActivity activity, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ActionsBottomSheetDialog");
        View row = find(sheet.getDialog().getWindow().getDecorView(), label);
        ((View) row.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_news_title)).getText().toString());
        }
        return titles;
    }

    static List<String> texts(Activity activity) {
        return AppStart.visibleTexts(activity);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
