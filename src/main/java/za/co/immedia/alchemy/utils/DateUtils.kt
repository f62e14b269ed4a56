package za.co.immedia.alchemy.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    /** Re-formats a date text from one pattern to another; null when it doesn't match the first. */
    @JvmStatic
    fun format(date: String, fromPattern: String, toPattern: String): String? = try {
        SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date)
            ?.let { SimpleDateFormat(toPattern, Locale.getDefault()).format(it) }
    } catch (e: ParseException) {
        null
    }
}
