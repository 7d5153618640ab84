package config;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import callback.RemoteConfigListener;

/**
 * Stand-in for the remote-config client over Firebase Remote Config (not served by any registry),
 * as app.remoteconfig.RemoteConfigManager calls it: {@code RemoteConfig(Context)},
 * {@code init(Context, boolean)}, {@code fetch()}, {@code getLong}, {@code setListener},
 * {@code setMode}.
 * <p>
 * Its published config is the key=value file it ships with, {@code remote_config.properties}
 * beside this class (the credit thresholds l0..l7, each above the starting credit dev, and the
 * rewards dr, drl). It activates that file's values when made, so they hold before any fetch
 * (as Firebase's in-app defaults do); each fetch reads it again, activates what
 * it holds and tells the listener how it went: failed when the file cannot be read, else
 * succeeded, then updated when a value changed. A key it does not hold reads 0.
 */
public class RemoteConfig {

    private static final String PUBLISHED = "remote_config.properties";

    private final Map<String, String> active = new HashMap<>();
    private RemoteConfigListener listener;
    private boolean debug;
    private int mode;

    public RemoteConfig(Context context) {
        Map<String, String> published = readPublished();
        if (published != null) {
            activate(published);
        }
    }

    public void init(Context context, boolean isDebug) {
        debug = isDebug;
    }

    public void fetch() {
        Map<String, String> published = readPublished();
        RemoteConfigListener l = listener;
        if (published == null) {
            if (l != null) {
                l.onFetchFailed();
            }
            return;
        }
        boolean changed = activate(published);
        if (l != null) {
            l.onFetchSucceeded();
            if (changed) {
                l.onConfigUpdated();
            }
        }
    }

    public long getLong(String key) {
        String value;
        synchronized (active) {
            value = active.get(key);
        }
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setListener(RemoteConfigListener listener) {
        this.listener = listener;
    }

    /** The fetch mode the caller asks for; with one published file it is only recorded. */
    public void setMode(int mode) {
        this.mode = mode;
        if (debug) {
            Log.d("RemoteConfig", "mode " + mode);
        }
    }

    private boolean activate(Map<String, String> published) {
        synchronized (active) {
            if (active.equals(published)) {
                return false;
            }
            active.clear();
            active.putAll(published);
            return true;
        }
    }

    private Map<String, String> readPublished() {
        try (InputStream in = RemoteConfig.class.getResourceAsStream(PUBLISHED)) {
            if (in == null) {
                return null;
            }
            Properties properties = new Properties();
            properties.load(in);
            Map<String, String> values = new HashMap<>();
            for (String key : properties.stringPropertyNames()) {
                values.put(key, properties.getProperty(key));
            }
            return values;
        } catch (IOException e) {
            return null;
        }
    }
}
