package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin MAX SDK's interstitial (not served by any registry), as
 * app.ads.applovin.AppLovinAdapter uses it: {@code (adUnitId, activity)}, {@code setListener},
 * {@code loadAd}, {@code isReady}, {@code showAd}, {@code destroy}. There is no ad network here:
 * no ad ever loads. Each load tells the listener, on the main thread, that it failed with NO_FILL;
 * the ad is never ready, so showAd shows nothing.
 */
public class MaxInterstitialAd {

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;

    /**
     * The activity is ignored here; the SDK's interstitial uses it to present the ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL));
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    /** A destroyed ad tells its listener nothing more. */
    public void destroy() {
        listener = null;
    }
}
