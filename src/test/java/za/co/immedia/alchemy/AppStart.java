package za.co.immedia.alchemy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * Starts the app the way Android does, inside Robolectric: the manifest's Application is already
 * created by the runner; this launches the manifest's launcher activity and follows each activity
 * it starts, letting the main looper and the background work (server calls) run in between.
 */
public final class AppStart {

    /** One screen reached: the activity, and the texts it shows (dialogs included). */
    public static final class Screen {
        public final Activity activity;
        public final List<String> texts;

        Screen(Activity activity, List<String> texts) {
            this.activity = activity;
            this.texts = texts;
        }

        @Override
        public String toString() {
            return activity.getClass().getName() + " " + texts;
        }
    }

    /**
     * Binds the player service for a test that plays. Robolectric binds services only to a binder
     * it is given: the service's own.
     */
    public static void bindPlayerService() throws Exception {
        dropPlayer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RewindMediaPlayerService.class),
                Robolectric.setupService(RewindMediaPlayerService.class).onBind(null));
    }

    /**
     * Drops the player, a singleton that outlives a test in this JVM: one left by an earlier test
     * runs on a thread Robolectric has ended (releasing it, as any later stop does, would wait
     * forever, and its late stop clears the playback state). A test that plays drops it before it
     * starts and when it ends.
     */
    static void dropPlayer() throws Exception {
        Field player = RewindMediaPlayerJ.class.getDeclaredField("exoPlayer");
        player.setAccessible(true);
        player.set(RewindMediaPlayerJ.getInstance(), null);
    }

    /**
     * Closes the windows a test left open. The app's background work goes on after a test ends, and
     * a late update to a screen still on show lays it out while Robolectric starts the next test,
     * before that test's ActivityThread exists (a NullPointerException in the next test's setup).
     * Every test closes them when it ends.
     */
    static void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The newest first: closing a screen also closes the popups it holds.
        for (List<View> open = windows.getWindowViews(); !open.isEmpty(); open = windows.getWindowViews()) {
            windows.removeView(open.get(open.size() - 1), true);
        }
    }

    /** Turns the device as a phone does: new qualifiers, then the screen's configuration change. */
    static void turn(ActivityController<? extends Activity> screen, String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        screen.configurationChange();
    }

    /** The screen made anew from its saved state, as after a turn or a restored process. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T madeAnew(T screen) {
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, saved);
        T again = (T) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        return again;
    }

    private final List<Screen> screens = new ArrayList<>();
    private ActivityController<? extends Activity> current;

    /** Launches the launcher activity and follows started activities for at most maxScreens. */
    public List<Screen> run(int maxScreens, long waitMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        online(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null && screens.size() < maxScreens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(type, intent).setup();
            // The last screen allowed is recorded once the main looper has run; no need to wait.
            Intent next = waitForNextActivity(screens.size() + 1 < maxScreens ? waitMillis : 0);
            screens.add(new Screen(current.get(), visibleTexts(current.get())));
            intent = next;
        }
        return screens;
    }

    /** The device is online: its active network reaches the internet. */
    static void online(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    public List<Screen> screens() {
        return screens;
    }

    /** Idles the main looper until the app starts another activity or the time runs out. */
    private Intent waitForNextActivity(long waitMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts a view shows, its children's included. */
    static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The innermost list row (a child of a RecyclerView, a pager's pages being one) that shows the text. */
    static View rowWithText(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View found = rowWithText(child, text);
                if (found != null) {
                    return found;
                }
                if (group instanceof RecyclerView && textsOf(child).contains(text)) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The view that shows exactly the text. */
    static View viewWithText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view that shows the text; message bubbles end their text with a line break. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Sets one of the tenant's settings, read from resources at start, for another tenant. */
    static void setTenantFlag(String name, Object value) throws Exception {
        Field field = TenantConfig.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Registers another user on the server and signs them in as the app's token endpoint would; answers their access token. */
    static String otherUsersToken(StandInServer server, String number, String fullName) throws Exception {
        post(server.baseUrl() + "/1.21.0/api/" + RuntimeEnvironment.getApplication().getString(R.string.tenant_id) + "/users",
                "application/json", "{\"phoneNumber\":\"" + number + "\",\"fullName\":\"" + fullName + "\",\"LoginProvider\":\"Phone\"}");
        return JsonParser.parseString(post(server.baseUrl() + "/oauth/token", "application/x-www-form-urlencoded",
                "grant_type=password&username=" + number + "&password=" + server.lastOtp(number))).getAsJsonObject().get("access_token").getAsString();
    }

    private static String post(String url, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("app:secret".getBytes(StandardCharsets.UTF_8)));
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /** The chat list's group card that holds this view (its title, say). */
    static View groupCard(View view) {
        while (view.getId() != R.id.chat_group_cardview) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the home drawer's item of that title (items added by title alone have no id of their own). */
    static void drawerItem(Activity home, int title) {
        android.view.Menu menu = ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (home.getString(title).contentEquals(menu.getItem(i).getTitle())) {
                ((androidx.appcompat.view.menu.MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
            }
        }
    }
}
