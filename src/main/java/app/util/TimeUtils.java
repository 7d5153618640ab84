package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app shows them and as it names files.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The current time as a file name part, e.g. 20240131_235959. */
    public static String getTimeStamp() {
        // Uses the device's time zone; Locale.US keeps ASCII digits.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /** A time in milliseconds as yyyy-MM-dd HH:mm. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
