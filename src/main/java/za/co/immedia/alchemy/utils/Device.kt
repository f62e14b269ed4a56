package za.co.immedia.alchemy.utils

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager

import java.util.UUID

/**
 * Identity of this installation as sent to the server.
 */
object Device {

    /**
     * The same preference key Utility.getUuid uses, in the same default preferences, so both
     * return one id.
     */
    private const val PREFERENCES_UNIQUE_ID = "preferences.unique.id"

    /**
     * A random UUID made on the first call and kept in the default shared preferences, so it stays
     * the same until the app's data is cleared.
     */
    @JvmStatic
    @Synchronized
    fun getId(context: Context): String {
        @Suppress("DEPRECATION")
        val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext ?: context)
        val stored = preferences.getString(PREFERENCES_UNIQUE_ID, null)
        if (!stored.isNullOrEmpty()) {
            return stored
        }
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(PREFERENCES_UNIQUE_ID, id).apply()
        return id
    }

    /**
     * The device's model name, sent as the device name.
     */
    @JvmStatic
    fun getName(): String = Build.MODEL ?: "Android"

    /**
     * The app's version name, or "?" if it cannot be read.
     */
    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "?"
    } catch (e: Exception) {
        "?"
    }
}
