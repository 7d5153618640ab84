package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the AppLovin SDK entry point (not served by any registry), as
 * app.ads.applovin.AppLovinAdapter calls it: {@code getInstance(Context)},
 * {@code setMediationProvider}, {@code showMediationDebugger}, {@code initializeSdk}. There is no
 * ad network here: initialisation completes at once with an empty configuration, and the debugger
 * has nothing to show.
 */
public class AppLovinSdk {

    private static AppLovinSdk instance;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    /**
     * Only logs here; the real AppLovin SDK opens its mediation debugger screen.
     */
    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "mediation debugger: no ad networks (" + mediationProvider + ")");
    }
}
