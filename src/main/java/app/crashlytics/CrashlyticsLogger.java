/*
 * Wraps Logcat under a fixed tag and checks each message's level before writing it. Each level has
 * a message-only overload that forwards a null throwable, and a shared default instance logs under
 * the Crashlytics tag.
 */
package app.crashlytics;

import android.util.Log;

public class CrashlyticsLogger {
    static final CrashlyticsLogger DEFAULT_LOGGER;
    private final String tag;
    private int level;

    static {
        DEFAULT_LOGGER = new CrashlyticsLogger("FirebaseCrashlytics");
    }

    public CrashlyticsLogger(String tag) {
        this.tag = tag;
        // The minimum level that is always written; anything below it needs the platform check.
        this.level = Log.INFO;
    }

    /**
     * A message passes if its level is at or above this instance's minimum, or if the platform
     * reports the tag loggable at that level. For example, a debug message (3) against the default
     * INFO (4) fails the first test, so it shows only when Log.isLoggable allows it.
     */
    private boolean isLoggable(int level) {
        return this.level <= level || Log.isLoggable(this.tag, level);
    }

    public static CrashlyticsLogger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void verbose(String msg) {
        this.verbose(msg, null);
    }

    public void verbose(String msg, Throwable thrown) {
        if (this.isLoggable(Log.VERBOSE)) {
            Log.v(this.tag, msg, thrown);
        }
    }

    public void debug(String msg) {
        this.debug(msg, null);
    }

    public void debug(String msg, Throwable thrown) {
        if (this.isLoggable(Log.DEBUG)) {
            Log.d(this.tag, msg, thrown);
        }
    }

    public void info(String msg) {
        this.info(msg, null);
    }

    public void info(String msg, Throwable thrown) {
        if (this.isLoggable(Log.INFO)) {
            Log.i(this.tag, msg, thrown);
        }
    }

    public void warn(String msg) {
        this.warn(msg, null);
    }

    public void warn(String msg, Throwable thrown) {
        if (this.isLoggable(Log.WARN)) {
            Log.w(this.tag, msg, thrown);
        }
    }

    public void error(String msg) {
        this.error(msg, null);
    }

    public void error(String msg, Throwable thrown) {
        if (this.isLoggable(Log.ERROR)) {
            Log.e(this.tag, msg, thrown);
        }
    }
}
