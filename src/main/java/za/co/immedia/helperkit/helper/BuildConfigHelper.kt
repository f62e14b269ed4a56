package za.co.immedia.helperkit.helper

import android.content.Context
import timber.log.Timber

/**
 * Reads fields of the application's generated BuildConfig class by name, so library code can use
 * build settings (for example "FABRIK_APP_BASE_URL") of whichever app hosts it.
 */
object BuildConfigHelper {

    /**
     * Looks up the public static field [fieldName] of `<package name>.BuildConfig`.
     *
     * @return the field's value, or null when there is no context, no BuildConfig class in the
     * package or no such field
     */
    @JvmStatic
    fun getBuildConfigValue(context: Context?, fieldName: String): Any? {
        if (context == null) return null
        return try {
            val clazz = Class.forName(context.packageName + ".BuildConfig")
            clazz.getField(fieldName).get(null)
        } catch (e: ClassNotFoundException) {
            Timber.e(e, "No BuildConfig class for %s", context.packageName)
            null
        } catch (e: NoSuchFieldException) {
            Timber.e(e, "No BuildConfig field %s", fieldName)
            null
        } catch (e: IllegalAccessException) {
            Timber.e(e, "Cannot read BuildConfig field %s", fieldName)
            null
        }
    }
}
