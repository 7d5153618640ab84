package mediation;

import android.app.Activity;
import android.view.ViewGroup;

import app.holder.AdHolder;

/**
 * The ad network adapter as AppLovinAdapter implements it; the same interface as the one
 * app.manager.Controller holds, whose attach is showInterstitial.
 */
public interface MediationAdapter extends app.manager.MediationAdapter {

    void showDebugger();

    AdHolder showInterstitial(ViewGroup parent, Activity activity, String adUnitId);

    /**
     * Routes the parent interface's attach to showInterstitial. The key is passed on as the ad
     * unit id.
     */
    @Override
    default AdHolder attach(ViewGroup parent, Activity activity, String key) {
        return showInterstitial(parent, activity, key);
    }

    /** The adapter keeps nothing that needs freeing. */
    @Override
    default void release() {
    }
}
