package za.co.immedia.alchemy.utils;

import java.util.IllegalFormatException;

import timber.log.Timber;

/**
 * Static logger that sends messages through Timber. Messages use "{}" placeholders, filled from
 * the arguments in order; a message without "{}" but with arguments is read as a
 * {@link String#format} pattern instead. A {@link Throwable} passed as the last argument and not
 * used by a placeholder is logged as the exception, with its stack trace.
 *
 * <p>Examples: {@code d("user={}:{}", "ann", 7)} logs "user=ann:7";
 * {@code e("Unable to load: {}", e.getMessage(), e)} logs the message and e's stack trace.
 */
public final class FileLog {

    private static final String PLACEHOLDER = "{}";

    private FileLog() {
    }

    public static void d(String message, Object... args) {
        Throwable throwable = trailingThrowable(message, args);
        String text = format(message, args);
        if (throwable != null) {
            Timber.d(throwable, "%s", text);
        } else {
            Timber.d("%s", text);
        }
    }

    public static void e(String message, Object... args) {
        Throwable throwable = trailingThrowable(message, args);
        String text = format(message, args);
        if (throwable != null) {
            Timber.e(throwable, "%s", text);
        } else {
            Timber.e("%s", text);
        }
    }

    public static void e(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Fills the placeholders. Extra arguments are ignored, and placeholders left without an
     * argument stay as "{}". A null message gives "null".
     */
    static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        if (!message.contains(PLACEHOLDER)) {
            if (message.indexOf('%') >= 0) {
                try {
                    return String.format(message, args);
                } catch (IllegalFormatException ignored) {
                    // Not a format pattern after all: the message is logged as it is.
                }
            }
            return message;
        }

        StringBuilder builder = new StringBuilder(message.length() + 16 * args.length);
        int argIndex = 0;
        int start = 0;
        int found;
        while ((found = message.indexOf(PLACEHOLDER, start)) >= 0 && argIndex < args.length) {
            builder.append(message, start, found);
            builder.append(String.valueOf(args[argIndex++]));
            start = found + PLACEHOLDER.length();
        }
        builder.append(message, start, message.length());
        return builder.toString();
    }

    /**
     * @return the last argument when it is a Throwable that no placeholder takes, otherwise null
     */
    private static Throwable trailingThrowable(String message, Object... args) {
        if (args == null || args.length == 0 || !(args[args.length - 1] instanceof Throwable)) {
            return null;
        }
        int placeholders = countPlaceholders(message);
        if (placeholders == 0 && message != null && message.indexOf('%') >= 0) {
            // A format pattern: the throwable is logged as the exception whatever the pattern
            // takes, since String.format ignores surplus arguments.
            return (Throwable) args[args.length - 1];
        }
        return placeholders < args.length ? (Throwable) args[args.length - 1] : null;
    }

    private static int countPlaceholders(String message) {
        if (message == null) {
            return 0;
        }
        int count = 0;
        int index = 0;
        while ((index = message.indexOf(PLACEHOLDER, index)) >= 0) {
            count++;
            index += PLACEHOLDER.length();
        }
        return count;
    }
}
