package app.web;

import android.app.Activity;

/**
 * Opens a web address in the app that views it (a browser): web.WebLauncher.open under the name
 * FeedbackDialog calls.
 */
public final class WebLauncher {

    private WebLauncher() {
    }

    public static void openUrl(Activity activity, String url) {
        // Forwards the arguments unchanged.
        web.WebLauncher.open(activity, url);
    }
}
