package com.github.draralor.function;

import app.remoteconfig.RemoteConfigManager;

import app.util.EncryptedFileUtils;
import app.util.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reward counter compared against thresholds "l0" to "l7" from remote config. count stays 0 until
 * loadCount runs.
 */
public class UsageCounter {
    private static UsageCounter instance;
    private Context appContext;
    private String screenshotPath;
    private String internalScreenshotPath;
    private RemoteConfigManager settings;
    private long count = 0;
    private List<Long> thresholds = new ArrayList<>();

    private UsageCounter(Context context) {
        appContext = context;
        screenshotPath = "/sdcard/.toolbox/screenshot.png";
        internalScreenshotPath = appContext.getFilesDir() + "/.toolbox/screenshot.png";
        settings = RemoteConfigManager.getInstance(appContext.getApplicationContext());
    }

    private void loadThresholds() {
        // Loaded once, lazily. Later remote config changes are not picked up during the process.
        if (thresholds.size() == 0) {
            // The bound is inclusive, giving 8 entries, so callers must pass an index from 0 to 7.
            for (int i = 0; i <= 7; ++i) {
                thresholds.add(settings.getLong("l" + i));
            }
        }
    }

    public static UsageCounter getInstance(Context context) {
        if (instance == null) {
            synchronized (UsageCounter.class) {
                if (instance == null) {
                    instance = new UsageCounter(context);
                }
            }
        }
        return instance;
    }

    // The counter is kept in two copies, one in internal storage and one on external storage.
    private void saveCount() {
        FileUtils.createDirectory(internalScreenshotPath, true);
        FileUtils.createDirectory(screenshotPath, true);
        EncryptedFileUtils.writeEncrypted(appContext, internalScreenshotPath, "" + count);
        EncryptedFileUtils.writeEncrypted(appContext, screenshotPath, "" + count);
    }

    public boolean isUnlocked(int i) {
        loadThresholds();
        // Example: count 30 with a threshold of 30 unlocks; count 29 does not.
        return count - thresholds.get(i) >= 0;
    }

    public void addDrawReward() {
        count += settings.getLong("dr");
        saveCount();
    }

    public void addReward(int amount) {
        count += amount;
        saveCount();
    }

    public void addDrlReward() {
        count += settings.getLong("drl");
        saveCount();
    }

    public void loadCount() {
        // Restore the internal copy from external storage, or start from the "dev" value.
        if (!FileUtils.fileExists(internalScreenshotPath)) {
            if (!FileUtils.fileExists(screenshotPath)) {
                // With neither copy present, the counter starts from the remote "dev" value and
                // both copies are written.
                count = settings.getLong("dev");
                saveCount();
            } else {
                // The internal copy is the only one read, so the external copy is restored into it
                // first.
                FileUtils.copyFile(screenshotPath, internalScreenshotPath);
            }
        }
        String savedCount = EncryptedFileUtils.readEncrypted(appContext, internalScreenshotPath);
        if (TextUtils.isEmpty(savedCount)) {
            savedCount = "" + settings.getLong("dev");
        }
        // A non-numeric saved value throws NumberFormatException out of this method.
        count = Long.parseLong(savedCount);
    }

    public void spend(int i) {
        loadThresholds();
        count -= thresholds.get(i);
        // Example: count 20 minus a threshold of 30 gives -10, which is stored as 0.
        if (count <= 0) {
            count = 0;
        }
        saveCount();
    }

    public long getCount() {
        return count;
    }

}
