/*
 * Loads and shows AppLovin MAX interstitials, keeping one AdHolder per ad unit id in a concurrent
 * map. showInterstitial() shows a cached ad if it is ready; otherwise loadInterstitial() destroys
 * any stale ad for that id, creates a new one and loads it, and the listener shows it once loaded
 * if showPending is set. The listener reloads after the ad is hidden or fails to display, retries
 * failed loads with growing delays, and posts Point(2, 1..4) events on EventBus for loaded,
 * displayed, load failed and display failed. initialize() must run first because it sets the
 * context that showDebugger() uses.
 */
package app.ads.applovin;

import mediation.MediationAdapter;

import app.coord.Point;
import app.holder.AdHolder;
import app.log.LogUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AppLovinAdapter implements MediationAdapter {

  private Context context;
  /**
   * One counter shared by all ad units; a successful load of any unit resets it to zero.
   */
  private int retryCount = 0;
  /**
   * Bound to the main looper, so delayed retry loads run on the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private List<MaxAdView> adViews = Collections.synchronizedList(new ArrayList<>());
  private List<MaxAdView> bannerViews = Collections.synchronizedList(new ArrayList<>());
  private int adType = 1;
  /**
   * Keyed by ad unit id; a new load for the same id overwrites the entry.
   */
  private Map<String, AdHolder> interstitialAds = new ConcurrentHashMap<>();

  /**
   * Returns null when the holder is null, holds no ad, or holds something other than a
   * MaxInterstitialAd.
   */
  private MaxInterstitialAd extractInterstitial(AdHolder interstitialHolder) {
    if ((interstitialHolder == null || interstitialHolder.ad == null))
      return null;
    return interstitialHolder.ad instanceof MaxInterstitialAd
            ? (MaxInterstitialAd) interstitialHolder.ad
            : null;
  }

  private AdHolder loadInterstitial(ViewGroup parent, Activity activity, String adUnitId, boolean showWhenReady) {
    LogUtil.info("AppLovinAdapter", "loadInterstitialAd() id:" + adUnitId);
    // A cached ad is reused only when it is both ready and asked to show; in every other case the
    // old entry is replaced by a freshly created ad.
    if (interstitialAds.containsKey(adUnitId)) {
      AdHolder<MaxInterstitialAd> holder = interstitialAds.get(adUnitId);
      holder.showPending = showWhenReady;
      MaxInterstitialAd interstitialAd = extractInterstitial(holder);
      if (interstitialAd != null && interstitialAd.isReady() && holder.showPending) {
        holder.showPending = false;
        interstitialAd.showAd();
        return holder;
      }
      // The replaced ad neither shows nor loads again.
      holder.showPending = false;
      // The old ad is destroyed before the map entry is overwritten below.
      if (interstitialAd != null)
        interstitialAd.destroy();
    }
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        final AdHolder<MaxInterstitialAd> holder = new AdHolder<>(2, 2, interstitialAd, adUnitId);
        holder.ad = interstitialAd;
        holder.showPending = showWhenReady;
        interstitialAds.put(adUnitId, holder);
        interstitialAd.setListener(new MaxAdListener() {

      @Override
      public void onAdLoaded(MaxAd ad) {
        retryCount = 0;
        // The flag is cleared before showing, so a later reload of this ad does not show it again
        // unasked.
        if (holder.showPending) {
          holder.showPending = false;
          interstitialAd.showAd();
        }
        EventBus.getDefault().post(new Point(2, 1));
      }

      @Override
      public void onAdDisplayed(MaxAd ad) {
        EventBus.getDefault().post(new Point(2, 2));
      }

      @Override
      public void onAdClicked(MaxAd ad) {
        onInterstitialClicked(holder);
      }

      @Override
      public void onAdHidden(MaxAd ad) {
        // Reloads right after the ad closes, so the next showInterstitial() call can find it
        // ready.
        interstitialAd.loadAd();
      }

      @Override
      public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        EventBus.getDefault().post(new Point(2, 3));
        LogUtil.info("AppLovinAdapter", "loadInterstitialAd onAdLoadFailed:" + maxError.getCode());
        // Retry with exponential backoff, at most 8 times
        if (retryCount >= 8)
          return;
        retryCount += 1;
        // The delay doubles with each retry: retry 1 waits 2 s, retry 3 waits 8 s, retry 8 waits
        // 256 s. After the eighth retry nothing further is scheduled until some load succeeds and
        // resets retryCount.
        long timeMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0,
            Math.min(8, retryCount)));
        mainHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            interstitialAd.loadAd();
          }
        }, timeMillis);

      }

      @Override
      public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        EventBus.getDefault().post(new Point(2, 4));
        // A failed display triggers a reload, so the unit becomes ready again without the caller
        // asking.
        interstitialAd.loadAd();
      }
    });
    // The holder is returned immediately, before the load finishes; showing happens later in
    // onAdLoaded.
    interstitialAd.loadAd();
    return holder;
  }

  @Override
  public void showDebugger() {
    // Uses the context set in initialize(), so calling this first would pass a null context.
    AppLovinSdk.getInstance(context).showMediationDebugger();
  }

  @Override
  public void initialize(Context applicationContext) {
    // Keeps only the application context, whatever context the caller passes in.
    context = applicationContext.getApplicationContext();
    AppLovinSdk.getInstance(context).setMediationProvider("max");
    AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
      @Override
      public void onSdkInitialized(final AppLovinSdkConfiguration sdkConfig) {
      }
    });
  }

  @Override
  public AdHolder showInterstitial(ViewGroup parent, Activity activity, String adUnitId) {
    // Shows a ready cached ad directly; otherwise it falls through to a new load that shows the ad
    // once it is ready.
    if (interstitialAds.containsKey(adUnitId)) {
      AdHolder<MaxInterstitialAd> holder = interstitialAds.get(adUnitId);
      MaxInterstitialAd interstitialAd = extractInterstitial(holder);
      if (interstitialAd != null && interstitialAd.isReady()) {
        holder.showPending = false;
        interstitialAd.showAd();
        return holder;
      }
    }
    return loadInterstitial(parent, activity, adUnitId, true);
  }

  /**
   * Called from onAdClicked with the clicked ad's holder; the body is empty here.
   */
  public void onInterstitialClicked(AdHolder interstitialHolder) {
  }

}
