package com.github.draralor.function;

import res.IntegerIds;
import app.res.ResourceValues;
import app.res.StringIds;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.billing.BillingManager;
import app.billing.SkuEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Pro state comes from two sources: proStatus (2 means pro) and proOverride, which is set by
 * billing events.
 */
public class ProManager {
    private static ProManager instance;
    private Context appContext;
    private UsageCounter usageCounter;
    private boolean proOverride = false;
    // A status of 2 counts as pro.
    private int proStatus = 1;

    private ProManager(Context context) {
        appContext = context.getApplicationContext();
        usageCounter = UsageCounter.getInstance(appContext);
        // Events arrive only after getInstance has been called once. The instance lives for the
        // whole process and is never unregistered.
        EventBus.getDefault().register(this);
    }

    public static ProManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ProManager.class) {
                if (instance == null) {
                    instance = new ProManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Pro users never spend from the usage counter. Everyone else goes through consumeOrGrant.
     */
    public static boolean canUseFeature(Context context, boolean isPro, int rewardIndex) {
        if (ProManager.isProStatic(context)) {
            return true;
        } else {
            return ProManager.getInstance(context).consumeOrGrant(isPro, rewardIndex);
        }
    }

    /**
     * Puts the pro-only options back to their resource defaults and turns off keyProOption and
     * option D. Each write uses its own editor.
     */
    private void resetPrefsToDefaults() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        prefs.edit().putBoolean(appContext.getString(StringIds.keyProOption), false).apply();
        prefs.edit().putString(appContext.getString(StringIds.keyIntOptionB), "" + appContext.getResources().getInteger(IntegerIds.defaultIntOptionB)).apply();
        prefs.edit().putString(appContext.getString(StringIds.keyIntOptionE), "" + appContext.getResources().getInteger(IntegerIds.defaultIntOptionE)).apply();
        prefs.edit().putBoolean(appContext.getString(StringIds.keyBooleanOptionC), appContext.getResources().getBoolean(ResourceValues.defaultBooleanOptionC)).apply();
        prefs.edit().putBoolean(appContext.getString(StringIds.keyBooleanOptionE), appContext.getResources().getBoolean(ResourceValues.defaultBooleanOptionE)).apply();
        prefs.edit().putInt(appContext.getString(StringIds.keyIntOptionC), appContext.getResources().getInteger(IntegerIds.defaultIntOptionC)).apply();
        prefs.edit().putBoolean(appContext.getString(StringIds.keyBooleanOptionD), false).apply();
    }

    public static boolean isProStatic(Context context) {
        return ProManager.getInstance(context).isPro();
    }

    private void setProOverride(boolean value) {
        proOverride = value;
    }

    /**
     * When isSuper is true, the feature is always granted and the counter is charged even below
     * its threshold; spend clamps the counter at 0.
     */
    public boolean consumeOrGrant(boolean isSuper, int rewardIndex) {
        if (isSuper) {
            usageCounter.spend(rewardIndex);
            return true;
        }
        if (usageCounter.isUnlocked(rewardIndex)) {
            usageCounter.spend(rewardIndex);
            return true;

        } else {
            return false;
        }
    }

    public boolean isPro() {
        if (proStatus == 2) {
            return true;
        }
        return proOverride;
    }

    public void setProStatus(int value) {
        proStatus = value;
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onMessageEvent(SkuEvent event) {
        // Events for SKUs that BillingManager does not report are ignored.
        if (BillingManager.getInstance(appContext).hasSkuType(event.sku) == false) {
            return;
        }
        switch (event.action) {
            case 2:
            case 3:
                setProOverride(true);
                break;
            case 1:
                // isPro() is already true whenever proOverride is true, so this case never clears
                // an override set by action 2 or 3.
                if (isPro()) {
                    return;
                }
                setProOverride(false);
                break;
            default:
                break;
        }
        // Action 3 also switches options C and E on, in addition to granting the override.
        if (event.action == 3) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            prefs.edit().putBoolean(appContext.getString(StringIds.keyBooleanOptionC), true).apply();
            prefs.edit().putBoolean(appContext.getString(StringIds.keyBooleanOptionE), true).apply();
        }
        // The reset runs only when proStatus is exactly 1. Any other non-pro status, such as 0,
        // keeps the current settings.
        if (proStatus == 1 && proOverride == false) {
            resetPrefsToDefaults();
        }
    }
}
