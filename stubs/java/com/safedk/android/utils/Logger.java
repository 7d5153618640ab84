// Stand-in for the SafeDK SDK's logger (com.safedk, not served by any registry): the app's
// startActivity wrappers call it; it only logs.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
