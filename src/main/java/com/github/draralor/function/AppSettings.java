package com.github.draralor.function;

import res.IntegerIds;
import app.res.ResourceValues;
import app.res.StringIds;

import app.util.PreferenceHelper;

import app.nativelib.NativeLibUtil;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide settings facade. Every getter reads the default SharedPreferences again, so a
 * change made elsewhere shows up on the next call without any cache.
 */
public class AppSettings {
    private static AppSettings instance;
    private Context appContext;
    private SharedPreferences prefs;
    private PreferenceHelper configStore;

    private AppSettings(Context context) {
        appContext = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        configStore = new PreferenceHelper(appContext.getApplicationContext(), "CONFIG");
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and only its application context is
                    // stored, so the singleton never holds an Activity. Contexts passed on later
                    // calls are ignored.
                    instance = new AppSettings(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isUse64BitAdb() {
        return prefs.getBoolean(appContext.getString(StringIds.keyOptionEnabled), false);
    }

    public int getOutputCacheSize() {
        try {
            // These integer options are stored as strings, so they are parsed here. A non-numeric
            // string, or a value stored under another type (getString then throws), falls back to
            // the resource default.
            return Integer.parseInt(prefs.getString(appContext.getString(StringIds.keyIntOptionA), "" + appContext.getResources().getInteger(IntegerIds.defaultIntOptionA)));
        } catch (Exception e) {
            return appContext.getResources().getInteger(IntegerIds.defaultIntOptionA);
        }
    }
    public int getHistoryLimit() {
        try {
            return Integer.parseInt(prefs.getString(appContext.getString(StringIds.keyIntOptionB), "" + appContext.getResources().getInteger(IntegerIds.defaultIntOptionB)));
        } catch (Exception e) {
            return appContext.getResources().getInteger(IntegerIds.defaultIntOptionB);
        }
    }
    public int getOutputTextSize() {
        // Unlike options A, B, D and E, this value is stored as a real int. ProManager writes it
        // back with putInt, so both sides must keep that type.
        return prefs.getInt(appContext.getString(StringIds.keyIntOptionC), appContext.getResources().getInteger(IntegerIds.defaultIntOptionC));
    }
    public int getIntOptionD() {
        try {
            return Integer.parseInt(prefs.getString(appContext.getString(StringIds.keyIntOptionD), "" + appContext.getResources().getInteger(IntegerIds.defaultIntOptionD)));
        } catch (Exception e) {
        }
        return appContext.getResources().getInteger(IntegerIds.defaultIntOptionD);
    }

    public int getTimeoutOption() {
        // 360 is returned only when parsing fails, whether the stored string or the default string
        // resource is not a number.
        int timeout = 360;
        try {
            timeout = Integer.parseInt(prefs.getString(appContext.getString(StringIds.keyTimeout), appContext.getResources().getString(StringIds.defaultTimeout)));
        } catch (Exception e) {
        }

        return timeout;
    }

    public int getTailLines() {
        try {
            return Integer.parseInt(prefs.getString(appContext.getString(StringIds.keyIntOptionE), "" + appContext.getResources().getInteger(IntegerIds.defaultIntOptionE)));
        } catch (Exception e) {
            return appContext.getResources().getInteger(IntegerIds.defaultIntOptionE);
        }
    }

    public void migrateStorageDefaults() {
        List<String> libs = new ArrayList<>();
        libs.add("fs");
        libs.add("fs64");
        // Runs only when either "fs" or "fs64" is missing. The values are written as strings so
        // the parsing getters read them back unchanged.
        if (!NativeLibUtil.hasAllNativeLibs(appContext, libs)) {
            setIntOptionD(0);
            setOutputCacheSize(1);
        }
    }

    public boolean isFileLogEnabled() {
        return prefs.getBoolean(appContext.getString(StringIds.keyBooleanOptionA), appContext.getResources().getBoolean(ResourceValues.defaultBooleanOptionA));
    }

    public boolean isFileLogToastEnabled() {
        return prefs.getBoolean(appContext.getString(StringIds.keyBooleanOptionB), appContext.getResources().getBoolean(ResourceValues.defaultBooleanOptionB));
    }

    public boolean isBooleanOptionC() {
        return prefs.getBoolean(appContext.getString(StringIds.keyBooleanOptionC), appContext.getResources().getBoolean(ResourceValues.defaultBooleanOptionC));
    }

    public boolean isVibrateEnabled() {
        return prefs.getBoolean(appContext.getString(StringIds.keyBooleanOptionD), appContext.getResources().getBoolean(ResourceValues.defaultBooleanOptionD));
    }

    public boolean isClickableOutput() {
        return prefs.getBoolean(appContext.getString(StringIds.keyBooleanOptionE), appContext.getResources().getBoolean(ResourceValues.defaultBooleanOptionE));
    }

    public boolean isBooleanOptionF() {
        return prefs.getBoolean(appContext.getString(StringIds.keyBooleanOptionF), appContext.getResources().getBoolean(ResourceValues.defaultBooleanOptionF));
    }

    public void setOutputCacheSize(int value) {
        // apply() writes in the background, while setTimeoutOption uses commit(), which blocks
        // until the write is done.
        prefs.edit().putString(appContext.getString(StringIds.keyIntOptionA), "" + value).apply();
    }

    public void setIntOptionD(int value) {
        prefs.edit().putString(appContext.getString(StringIds.keyIntOptionD), "" + value).apply();
    }

    public void setTimeoutOption(String value) {
        prefs.edit().putString(appContext.getString(StringIds.keyTimeout), value).commit();
    }

    /** The adb server port exported to the shell; the default when unset or not a number. */
    public int getServerPort() {
        String defaultPort = appContext.getString(R.string.shell_default_server_port);
        try {
            return Integer.parseInt(prefs.getString(appContext.getString(R.string.shell_key_server_port), defaultPort));
        } catch (Exception e) {
            // If the default resource itself is not a number, this parse throws out of the method.
            return Integer.parseInt(defaultPort);
        }
    }

    /** The coloured-output switch: the setting ProManager turns on with the Pro purchase. */
    public boolean isColoredOutput() {
        // Reads the same key and default that ProManager resets and switches on.
        return isBooleanOptionC();
    }

}
