package za.co.immedia.alchemy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelperAccess;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.helperkit.utils.Settings;
import za.co.immedia.helperkit.utils.YouTubeHelper;

/** Behaviour of the utility classes that callers rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilityHelpersTest {

    @Test
    public void fileLogFillsPlaceholdersInOrder() {
        assertEquals("user=ann:7", FileLog.format("user={}:{}", "ann", 7));
        assertEquals("left {}", FileLog.format("left {}"));
        assertEquals("a=1 b={}", FileLog.format("a={} b={}", 1));
        assertEquals("Retrieved 3 plans", FileLog.format("Retrieved %d plans", 3));
        assertEquals("100% sure", FileLog.format("100% sure", new RuntimeException()));
    }

    @Test
    public void settingsStoreAndRemoveValues() {
        Settings settings = new Settings(RuntimeEnvironment.getApplication());
        assertNull(settings.getString("k"));
        settings.setString("k", "v");
        settings.setBoolean("b", true);
        assertEquals("v", settings.getString("k", "d"));
        assertTrue(settings.getBoolean("b"));
        settings.remove("k");
        assertEquals("d", settings.getString("k", "d"));
        settings.clear();
        assertFalse(settings.getBoolean("b"));
    }

    @Test
    public void datesParseWithAndWithoutZone() {
        assertEquals(1709284530123L, DateFormatHelperAccess.parse("2024-03-01T09:15:30.1234567"));
        assertEquals(1709284530000L, DateFormatHelperAccess.parse("2024-03-01T11:15:30+02:00"));
        assertEquals(1709284530000L, DateFormatHelperAccess.parse("2024-03-01T09:15:30Z"));
        assertEquals(Long.MIN_VALUE, DateFormatHelperAccess.parse("0001-01-01T00:00:00+00:00"));
        assertEquals(Long.MIN_VALUE, DateFormatHelperAccess.parse("yesterday"));
    }

    @Test
    public void tenantLinksResolveAgainstTheApiHost() {
        Context context = RuntimeEnvironment.getApplication();
        TenantConfigurationHelper helper = TenantConfigurationHelper.getInstance(UrlHelper.getInstance());
        assertEquals(UrlHelper.getInstance().getFabrikAppApiTokenBaseUrl(context) + "/legal/eula",
                helper.getEulaUrl(context));
        assertEquals(-1, helper.getMatomoTrackingId(context));
        assertTrue(helper.getAuthClientCredentials(context).contains(":"));
        assertEquals(helper, TenantConfigurationHelper.getInstance());
    }

    @Test
    public void youTubeLinksGiveTheirVideoId() {
        assertEquals("dQw4w9WgXcQ", YouTubeHelper.getVideoId("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=1"));
        assertEquals("dQw4w9WgXcQ", YouTubeHelper.getVideoId("youtu.be/dQw4w9WgXcQ"));
        assertEquals("dQw4w9WgXcQ", YouTubeHelper.getVideoId("//www.youtube.com/embed/dQw4w9WgXcQ"));
        assertTrue(YouTubeHelper.isYoutubeUrl("https://m.youtube.com/shorts/dQw4w9WgXcQ"));
        assertFalse(YouTubeHelper.isYoutubeUrl("https://example.com/watch?v=dQw4w9WgXcQ"));
        assertNull(YouTubeHelper.getVideoId("https://example.com/watch?v=dQw4w9WgXcQ"));
    }
}
