/*
 * Drives the billboards end to end against a local server that each test starts with sample
 * billboards and stops afterwards, closing any windows left open. Every test first reaches the
 * billboards by running the app twice through AppStart, then works on a page found by page, and
 * reads back what the server received through billboardApi. The survey tests also open the form
 * from the survey page with openSurvey. assertOnPage checks that a view the user taps lies inside
 * its page.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.AppStart.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.smartbillboards.R;
import za.co.immedia.smartbillboards.activities.SmartBillboardActivity;
import za.co.immedia.smartbillboards.activities.SurveyForm;
import za.co.immedia.smartbillboards.adapter.SurveyAdapter;
import za.co.immedia.smartbillboards.fragments.PollBillboardFragment;
import za.co.immedia.smartbillboards.fragments.SurveyBillboardFragment;

/**
 * Featured billboards from the app's start: the splash opens them, the user answers a poll or a
 * survey and closes them; the stand-in server receives the answers and the telemetry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decode at their real size, as on a phone
public class BillboardsTest {

    /**
     * Paths under which the server keeps the answers posted to the poll and survey billboards.
     */
    private static final String POLL = "smartbillboards/bb-poll/answers";
    private static final String SURVEY = "smartbillboards/bb-survey/answers";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // The page count, billboard ids and page indexes used below all assume these sample
        // billboards.
        server.setSampleBillboards(true);
        // A device always has an id; Robolectric's starts empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopServer() {
        server.stop();
        AppStart.closeWindows();
    }

    /** A first run (onboarding), then a later run: the splash opens the featured billboards. */
    private SmartBillboardActivity openBillboards() throws Exception {
        // The first run only gets through onboarding, and its screens are not checked. Each run
        // records up to two screens and waits up to ten seconds for the first screen to start the
        // second.
        new AppStart().run(2, 10_000);
        List<AppStart.Screen> screens = new AppStart().run(2, 10_000);
        screens.forEach(System.out::println);
        // Index 1 is the screen the splash started.
        assertEquals(SmartBillboardActivity.class, screens.get(1).activity.getClass());
        return (SmartBillboardActivity) screens.get(1).activity;
    }

    @Test
    public void splashShowsTheBillboardsAndClosingGoesHome() throws Exception {
        SmartBillboardActivity billboards = openBillboards();
        TextView total = billboards.findViewById(R.id.total_pages);
        assertEquals("4", total.getText().toString());

        billboards.findViewById(R.id.close_billboard_button).performClick();
        // The home activity is only requested, not launched, so the test checks the started intent
        // instead of a screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(billboards.isFinishing());
    }

    @Test
    public void eachBillboardReceivedIsReported() throws Exception {
        openBillboards();
        // Waits for at least four records with action 0. The set below then needs them to come
        // from four distinct billboards, so four records from one billboard would pass the wait
        // but fail the check.
        waitFor(() -> server.billboardApi().telemetry().stream().filter(t -> t.get("action").getAsInt() == 0).count() >= 4);
        assertEquals(Set.of("bb-welcome", "bb-poll", "bb-survey", "bb-competition"), server.billboardApi().telemetry().stream()
                .filter(t -> t.get("action").getAsInt() == 0).map(t -> t.get("originId").getAsString()).collect(Collectors.toSet()));
    }

    @Test
    public void aPollVoteIsPostedAndTheResultsShown() throws Exception {
        PollBillboardFragment poll = page(openBillboards(), 1, PollBillboardFragment.class);
        TextView left = poll.requireView().findViewById(R.id.left_option);
        assertEquals("Breakfast", left.getText().toString());
        // Checked before and after the vote, so showing the results must not push the option off
        // its page.
        assertOnPage(left, poll);

        left.performClick();
        // The option's label gives way to its share once the results come back.
        waitFor(() -> "100%".equals(left.getText().toString()));
        assertOnPage(left, poll);
        // The first answer posted to the poll carries the question's id, and the chosen option's
        // label as its text.
        JsonObject vote = server.billboardApi().answers(POLL).get(0);
        assertEquals("q-show", vote.get("id").getAsString());
        assertEquals("Breakfast", vote.get("rawData").getAsString());
    }

    @Test
    public void aSurveyIsPostedFromItsForm() throws Exception {
        SurveyForm form = openSurvey();
        TextView name = viewOf(form, R.id.text_field_input);
        name.setText("Thandi");
        // The name's row, bound anew to the next question as a recycled row is, answers only that
        // question, and shows the name again once bound back.
        RecyclerView rows = viewOf(form, R.id.form_recycler);
        SurveyAdapter adapter = (SurveyAdapter) rows.getAdapter();
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        adapter.bindViewHolder(row, 1);
        name.setText("Jazz");
        adapter.bindViewHolder(row, 0);
        assertEquals("Thandi", name.getText().toString());
        // Answers are kept by question id. Text typed while the row showed position 1 therefore
        // lands under that question, not under the name's.
        assertEquals("Jazz", adapter.getSurveyItems().get("q-idea"));
        form.findViewById(R.id.confirm_button).performClick();

        waitFor(() -> !server.billboardApi().answers(SURVEY).isEmpty());
        // Several answers can arrive in one post, so the name's answer is picked by id rather than
        // by its place in the list.
        JsonObject answer = server.billboardApi().answers(SURVEY).stream()
                .filter(a -> a.get("id").getAsString().equals("q-name")).findFirst().orElseThrow();
        assertEquals("Thandi", answer.get("rawData").getAsString());
        // The survey's telemetry record, action 3, is awaited on its own after the answers have
        // arrived.
        waitFor(() -> server.billboardApi().telemetry().stream().anyMatch(t -> t.get("action").getAsInt() == 3));
    }

    @Test
    public void aSurveyMissingARequiredAnswerIsNotSent() throws Exception {
        SurveyForm form = openSurvey();
        form.findViewById(R.id.confirm_button).performClick();
        // Runs the main looper so the form's validation toast is shown before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.survey_input_error), ShadowToast.getTextOfLatestToast());
        // A post that was never sent can only be confirmed by waiting: half a second gives a post,
        // had one been made, time to reach the server.
        Thread.sleep(500);
        assertTrue(server.billboardApi().answers(SURVEY).isEmpty());
    }

    /** The survey billboard's button opens its form, as the user taps it. */
    private SurveyForm openSurvey() throws Exception {
        SmartBillboardActivity billboards = openBillboards();
        page(billboards, 2, SurveyBillboardFragment.class).requireView().findViewById(R.id.action_button).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SurveyForm.class.getName(), intent.getComponent().getClassName());
        // Robolectric records the intent but launches nothing, so the test builds the form from
        // that intent itself.
        SurveyForm form = Robolectric.buildActivity(SurveyForm.class, intent).setup().get();
        // The form's fields appear only after the form has loaded, so the test waits for the first
        // one.
        waitFor(() -> form.findViewById(R.id.text_field_input) != null);
        return form;
    }

    /** Swipes to the billboard's page (0 welcome, 1 poll, 2 survey, 3 chat competition) and returns its fragment. */
    private <T extends Fragment> T page(FragmentActivity activity, int index, Class<T> type) throws Exception {
        ViewPager2 pager = activity.findViewById(R.id.activity_featured_view_pager);
        // The user drags the pages along to it.
        pager.getChildAt(0).scrollBy(pager.getWidth() * index, 0);
        // A page's fragment exists only once the pager has laid that page out.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElseThrow();
    }

    /** The view has a width and lies wholly on the page, where the user sees and taps it. */
    private static void assertOnPage(View view, Fragment page) {
        Rect shown = new Rect();
        assertTrue(page.requireView().getGlobalVisibleRect(shown));
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect where = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        assertTrue(where + " has no width", where.width() > 0);
        // contains needs all four edges inside, so a view cut off by the page's edge by even one
        // pixel fails.
        assertTrue(where + " is not within the page " + shown, shown.contains(where));
    }

    @SuppressWarnings("unchecked")
    private <V> V viewOf(Activity activity, int id) {
        // Unchecked: a wrong type fails only where the caller assigns the result.
        return (V) activity.findViewById(id);
    }

}
