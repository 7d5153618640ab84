package app.util;

import android.util.Log;

/**
 * Where the app reports its steps: it sends nothing anywhere and only logs them.
 */
public final class NoopReporter {

    private NoopReporter() {
    }

    public static void report(String tag, String message) {
        // Logged at debug priority only; nothing leaves the device.
        Log.d(tag, message);
    }
}
