package za.co.immedia.alchemy.utils.date;

/** Opens the package-private parser of {@link DateFormatHelper} to tests in other packages. */
public final class DateFormatHelperAccess {

    private DateFormatHelperAccess() {
    }

    public static long parse(String date) {
        return DateFormatHelper.parseMillis(date);
    }
}
