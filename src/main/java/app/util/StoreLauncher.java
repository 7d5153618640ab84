package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in a store.
 */
public final class StoreLauncher {

    private StoreLauncher() {
    }

    /** Opens packageName's store page, in the store app storePackage when given; false if none can. */
    public static boolean launch(Context context, String packageName, String storePackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // null allows any app that handles market: URIs.
        if (storePackage != null) {
            intent.setPackage(storePackage);
        }
        // A storePackage that is not installed, or no handler at all, gives false.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Same as launch.
     */
    public static boolean launchStore(Context context, String packageName, String storePackage) {
        return launch(context, packageName, storePackage);
    }
}
