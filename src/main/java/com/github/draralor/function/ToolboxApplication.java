package com.github.draralor.function;

import android.app.Application;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;

import app.net.NetworkReceiver;
import app.remoteconfig.RemoteConfigManager;

/**
 * The app's Application: starts at launch the parts that nothing else starts.
 */
public class ToolboxApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Whether this is a debug build is read at run time from the manifest's FLAG_DEBUGGABLE.
        RemoteConfigManager.getInstance(this).init(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        UsageCounter.getInstance(this).loadCount();
        // Called only to create the instance at launch; the result is not kept.
        ProManager.getInstance(this);
        ProUpgrader.getInstance(this).registerEvents();
        AppSettings.getInstance(this).migrateStorageDefaults();
        // Registered on the application for the life of the process and never unregistered.
        registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
