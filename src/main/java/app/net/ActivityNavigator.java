package app.net;

import android.content.Context;

import com.github.draralor.function.ImageViewerActivity;
import com.github.draralor.function.ProUpgradeActivity;
import com.github.draralor.function.shell.ShellActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's screens by key ("KEY_SHELL", "KEY_IMAGE", "KEY_UPGRADE_PRO_EDITION"), for the callers
 * that start them without naming their classes.
 */
public final class ActivityNavigator {

    /**
     * Created on the first getInstance call; synchronized there so two threads cannot both create
     * it.
     */
    private static ActivityNavigator instance;

    /**
     * Filled only in the constructor and never changed after.
     */
    private final Map<String, Class<?>> activities = new HashMap<>();

    private ActivityNavigator() {
        activities.put("KEY_SHELL", ShellActivity.class);
        activities.put("KEY_IMAGE", ImageViewerActivity.class);
        activities.put("KEY_UPGRADE_PRO_EDITION", ProUpgradeActivity.class);
    }

    public static synchronized ActivityNavigator getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityNavigator();
        }
        return instance;
    }

    /** The activity registered for key, or null. */
    public Class<?> getActivityClass(String key) {
        // A null key also gives null.
        return activities.get(key);
    }
}
