package app.util;

import android.content.Context;
import android.content.Intent;

/**
 * Whether an app on the phone can open an intent.
 */
public final class FileManagerLauncher {

    private FileManagerLauncher() {
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        // Flags 0: activities that lack the DEFAULT category also count, unlike in startActivity's
        // matching.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
