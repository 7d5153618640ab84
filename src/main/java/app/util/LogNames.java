package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names of the shell log files: a folder a day, a file a session.
 */
public final class LogNames {

    private LogNames() {
    }

    /** Today's folder, e.g. 2024-01-31. */
    public static String dirName() {
        // Locale.US keeps ASCII digits whatever the device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The session's file name without extension, e.g. 23-59-59-123. */
    public static String fileBaseName() {
        // Milliseconds keep two sessions in the same second apart; hours run 00 to 23.
        return new SimpleDateFormat("HH-mm-ss-SSS", Locale.US).format(new Date());
    }
}
