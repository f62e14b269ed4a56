package za.co.immedia.alchemy.utils;

import android.content.Context;
import android.provider.Settings.Secure;
import android.text.TextUtils;

import java.util.UUID;

import za.co.immedia.helperkit.utils.Settings;

/**
 * Identifies this device to the backend.
 */
public final class Device {

    /**
     * Same key as Utility#getUuid, so the fallback id and the app's unique id are one value.
     */
    private static final String PREFERENCES_UNIQUE_ID = "preferences.unique.id";

    /**
     * The value some old devices report for every unit; it identifies nothing.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private Device() {
    }

    /**
     * @return the device's ANDROID_ID (as the billboard telemetry uses); when the platform gives
     * none, a random id generated once and kept in the settings
     */
    public static synchronized String getId(Context context) {
        String androidId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !BROKEN_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        Settings settings = new Settings(context);
        String uniqueId = settings.getString(PREFERENCES_UNIQUE_ID, null);
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            settings.setString(PREFERENCES_UNIQUE_ID, uniqueId);
        }
        return uniqueId;
    }
}
