package za.co.immedia.helperkit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Thin wrapper around the app's default {@link SharedPreferences}, the same file the settings
 * screens write to, so keys such as "settings_download_using_mobile_data" are read from where the
 * preference screen stores them. Every write is applied asynchronously; reads see it at once.
 */
public class Settings {

    private final SharedPreferences preferences;

    public Settings(Context context) {
        // The application context keeps an activity passed here from being held by the wrapper.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * @return the stored string, or null when the key has no value
     */
    public String getString(String key) {
        return getString(key, null);
    }

    /**
     * A key holding a value of another type gives the default rather than throwing.
     */
    public String getString(String key, String defaultValue) {
        try {
            return preferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Storing null removes the key, so a later read gives the caller's default.
     */
    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return the stored flag, or false when the key has no value
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * A null value is stored as false.
     */
    public void setBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value != null && value).apply();
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Removes every key in the file, including values written by the settings screens.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
