/*
 * Converts server date-time strings between formats and zones and renders elapsed times as short
 * English phrases. Three parsers first cut fraction digits past the third with
 * FRACTION_PAST_MILLIS; the others parse the string as given. Several methods shift a parsed
 * instant by the device's zone offset instead of setting a zone on the formatter. Every
 * SimpleDateFormat is made per call and never shared between calls.
 */
package za.co.immedia.helperkit.helper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateHelper {

    companion object {

        /** Fraction digits past the third, which SimpleDateFormat would read as more milliseconds. */
        private val FRACTION_PAST_MILLIS = Regex("(\\.\\d{3})\\d+")


        @JvmStatic
        fun toLocalDate(date: String): Date {
            val format = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", Locale.getDefault()
            )
            // A fraction such as .1234567 is cut to .123 and read as 123 ms in the device zone.
            val d = format.parse(date.replace(FRACTION_PAST_MILLIS, "\$1"))
            val tz = TimeZone.getDefault()
            // Adds the zone offset at that instant to the millis, e.g. 7,200,000 ms in a GMT+2
            // zone.
            val localTime = d!!.time + tz.getOffset(d.time)
            return Date(localTime)
        }

        fun getGMTTImeStamp(): String {
            val dateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH
            )
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            // The literal Z is appended after formatting, so the result ends in milliseconds then
            // Z, e.g. ...:30.045Z.
            return dateFormat.format(Date()) + "Z"
        }

        /**
         * True when reportDate, shifted by the device's zone offset as in toLocalDate, lies more
         * than 300000 ms (five minutes) before now. The formatter uses the default locale and
         * zone.
         */
        fun checkIfReported(reportDate: String): Boolean {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val d = sdf.parse(reportDate)
            val tz = TimeZone.getDefault()
            val localTime = d!!.time + tz.getOffset(d.time)
            val date = Date(localTime)
            val serverDate = Date(Date().time - 300000)
            return date.time < serverDate.time
        }


        /**
         * Units in seconds: MONTH is 30 days (2,592,000 s) and YEAR twelve of those, 360 days
         * (31,104,000 s).
         */
        private const val SECOND = 1
        private const val MINUTE = 60 * SECOND
        private const val HOUR = 60 * MINUTE
        private const val DAY = 24 * HOUR
        private const val WEEK = 7 * DAY
        private const val MONTH = 30 * DAY
        private const val YEAR = 12 * MONTH

        @JvmStatic
        private fun discardTime(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.time
        }

        @JvmStatic
        fun format(dateTime: String, pattern: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.US)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val outputFormat = SimpleDateFormat(pattern, Locale.getDefault())
            val date = inputFormat.parse(dateTime)!!
            return outputFormat.format(date)
        }

        @JvmStatic
        fun toSubscriptionDateFormat(date: String): String {
            // Gives a day number, the full month name in the device locale and a four-digit year.
            return format(date, "d MMMM yyyy")
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun getMessagesPaginationTime(createdAt: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getDefault()
            val date = inputFormat.parse(createdAt)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSZZZZZ", Locale.getDefault())
            outputFormat.timeZone = TimeZone.getDefault()
            return outputFormat.format(date!!)

        }

        @JvmStatic
        @Throws(ParseException::class)
        fun getPaginationRequestDateTime(createdAt: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getDefault()
            val date = inputFormat.parse(createdAt)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss +0000", Locale.getDefault())
            outputFormat.timeZone = TimeZone.getDefault()
            return outputFormat.format(date!!)
        }

        /**
         * Example: 10 days is 864,000 s, below 2 * WEEK, so 864,000 / 604,800 = 1 gives "1 week
         * ago"; 3 hours gives "3 hours ago". A future time gives a negative count and so "Just
         * now".
         */
        fun Long.toTimeAgo(): String {

            val duration = (currentDate() - this)

            val seconds = duration/1000

            return when {
                seconds < MINUTE -> {
                    "Just now"
                }
                seconds < 2 * MINUTE -> {
                    "a minute ago"
                }
                seconds < HOUR -> {
                    "${(seconds / MINUTE)} minutes ago"
                }
                seconds < 2 * HOUR -> {
                    "an hour ago"
                }
                seconds < DAY -> {
                    "${(seconds / HOUR)} hours ago"
                }
                seconds < 2 * DAY -> {
                    "yesterday"
                }
                seconds < WEEK -> {
                    "${(seconds / DAY)} days ago"
                }
                seconds < 2 * WEEK -> {
                    "${(seconds / WEEK)} week ago"
                }
                seconds < MONTH -> {
                    "${(seconds / WEEK)} weeks ago"
                }
                seconds < 2 * MONTH -> {
                    "1 month ago"
                }
                seconds < YEAR -> {
                    "${(seconds / MONTH)} months ago"
                }
                seconds < 2 * YEAR -> {
                    "1 year ago"
                }
                else -> {
                    "${seconds / YEAR} years ago"
                }
            }
        }

        /**
         * Wall-clock millis, the same base as System.currentTimeMillis.
         */
        private fun currentDate(): Long {
            return Calendar.getInstance().timeInMillis
        }

        @JvmStatic
        fun getMixContentItemCreationTime(createdAt: String): String? {
            val timeZone: TimeZone = TimeZone.getDefault()
            val inputFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS", Locale.getDefault())
            inputFormat.timeZone = timeZone

            val fallbackFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
            fallbackFormat.timeZone = timeZone

            val outputFormat = SimpleDateFormat("HH:mm", Locale.ROOT)

            try {
                val convertDate: Date = inputFormat.parse(createdAt.replace(FRACTION_PAST_MILLIS, "\$1"))!!
                val time: Long = convertDate.getTime() + TimeZone.getDefault().getRawOffset()
                return outputFormat.format(time)
            } catch (e: ParseException) {
                try {
                    val convertDateForFallback: Date? = fallbackFormat.parse(createdAt)
                    if (convertDateForFallback != null) {
                        return outputFormat.format(convertDateForFallback)
                    }
                } catch (e: ParseException) {
                }
                return null
            }
        }

        /**
         * Both patterns read zone-less parts as CAT (GMT+02:00). Returns null when neither parses;
         * failures are only logged.
         */
        fun getDateFromString(inputDateString: String): Date? {
            val format = "yyyy-MM-dd'T'HH:mm:ss.SSSS"
            val inputFormat = SimpleDateFormat(format, Locale.ENGLISH)
            inputFormat.timeZone = TimeZone.getTimeZone("GMT+02:00")

            val fallbackFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.ENGLISH)
            fallbackFormat.timeZone = TimeZone.getTimeZone("CAT")

            var inputDate: Date? = null
            try {
                // Trims the fraction to milliseconds before parsing, as toLocalDate does.
                inputDate = inputFormat.parse(inputDateString.replace(FRACTION_PAST_MILLIS, "\$1"))
            } catch (e: ParseException) {
                e.printStackTrace()
                try {
                    inputDate = fallbackFormat.parse(inputDateString)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            return inputDate
        }
    }
}
