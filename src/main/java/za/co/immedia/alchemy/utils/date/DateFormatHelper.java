package za.co.immedia.alchemy.utils.date;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats the API's date strings for display. The dependency graph provides an instance (see
 * AlchemyModule#providesDateFormatHelper); the formatting itself is static.
 */
public class DateFormatHelper {

    /**
     * ISO-8601 date-times as the API sends them: "2024-03-01T09:15:30", with an optional fraction
     * of any length (".1234567") and an optional zone ("Z", "+02:00" or "+0200"). A space may
     * stand in for the 'T', and the seconds may be missing.
     */
    private static final Pattern ISO_DATE_TIME = Pattern.compile(
            "^(\\d{4})-(\\d{2})-(\\d{2})[T ](\\d{2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d+))?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?$");

    /**
     * The API sends this year-1 value for dates that were never set.
     */
    private static final int UNSET_YEAR = 1;

    public DateFormatHelper() {
    }

    /**
     * Describes how long ago the date was, relative to now and in the device's language: "15
     * seconds ago", "5 minutes ago", "3 hours ago", "Yesterday", "2 days ago"; dates more than a
     * week old show as a date such as "Mar 1" or "March 1, 2023". A future date reads "In 5
     * minutes".
     *
     * @param context unused by the wording, which comes from the platform, but kept so callers pass
     *                the context of the view being filled
     * @param date    an API date-time; zone-less values are read as UTC
     * @return the description, or an empty string for a null, blank, unset (year 1) or
     * unreadable date
     */
    public static String getTimeAgoString(Context context, String date) {
        long time = parseMillis(date);
        if (time == Long.MIN_VALUE) {
            return "";
        }
        long now = System.currentTimeMillis();
        long resolution = Math.abs(now - time) < DateUtils.MINUTE_IN_MILLIS
                ? DateUtils.SECOND_IN_MILLIS
                : DateUtils.MINUTE_IN_MILLIS;
        return DateUtils.getRelativeTimeSpanString(time, now, resolution).toString();
    }

    /**
     * @return epoch milliseconds of the date-time, or Long.MIN_VALUE when it cannot be used
     */
    static long parseMillis(String date) {
        if (date == null) {
            return Long.MIN_VALUE;
        }
        Matcher matcher = ISO_DATE_TIME.matcher(date.trim());
        if (!matcher.matches()) {
            return Long.MIN_VALUE;
        }
        int year = Integer.parseInt(matcher.group(1));
        if (year <= UNSET_YEAR) {
            return Long.MIN_VALUE;
        }

        TimeZone zone = TimeZone.getTimeZone("UTC");
        String zoneText = matcher.group(8);
        if (zoneText != null && !"Z".equals(zoneText)) {
            String digits = zoneText.replace(":", "");
            String hours = digits.substring(1, 3);
            String minutes = digits.length() >= 5 ? digits.substring(3, 5) : "00";
            zone = TimeZone.getTimeZone("GMT" + digits.charAt(0) + hours + ":" + minutes);
        }

        Calendar calendar = Calendar.getInstance(zone);
        calendar.clear();
        calendar.setLenient(false);
        try {
            calendar.set(year,
                    Integer.parseInt(matcher.group(2)) - 1,
                    Integer.parseInt(matcher.group(3)),
                    Integer.parseInt(matcher.group(4)),
                    Integer.parseInt(matcher.group(5)),
                    matcher.group(6) != null ? Integer.parseInt(matcher.group(6)) : 0);
            String fraction = matcher.group(7);
            if (fraction != null) {
                // Only the first three digits count: ".1234567" is 123 ms.
                String millis = (fraction + "00").substring(0, 3);
                calendar.set(Calendar.MILLISECOND, Integer.parseInt(millis));
            }
            return calendar.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            // An impossible date such as month 13.
            return Long.MIN_VALUE;
        }
    }
}
