package com.github.draralor.function;

import app.network.ThreadPoolManager;

import app.net.NetworkReceiver;
import app.net.ActivityNavigator;

import app.model.StatusHolder;

import app.util.StoreLauncher;

import app.billing.BillingManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Wraps billing calls for the two SKUs used here: the "super_adb_pro_vip" subscription and the
 * "upgrade_to_pro_edition_version1" in-app item.
 */
public class ProUpgrader {
    private static ProUpgrader instance;
    private Context appContext;
    private BillingManager billing;
    private boolean upgradeRequested = false;

    private ProUpgrader(Context context) {
        appContext = context.getApplicationContext();
        billing = BillingManager.getInstance(appContext);
    }

    public static ProUpgrader getInstance(Context context) {
        if (instance == null) {
            synchronized (ProUpgrader.class) {
                if (instance == null) {
                    instance = new ProUpgrader(context);
                }
            }
        }
        return instance;
    }

    public void grantProTrial() {
        // upgradeRequested is never reset, so this runs at most once per process. When offline,
        // the flag stays false and a later status event can try again.
        if(upgradeRequested) {
            return;
        }
        if(!NetworkReceiver.isNetworkConnected(appContext)) {
            return;
        }
        upgradeRequested = true;
        final BillingManager billingManager = BillingManager.getInstance(appContext);
        // These background requests carry no Activity and use codes 4 and 1. The buy methods below
        // pass an Activity and use codes 5 and 2.
        final BillingManager.PurchaseRequest upgradeRequest = BillingManager.newRequest(BillingManager.TYPE_INAPP, 4, "upgrade_to_pro_edition_version1", null);
        billingManager.requestPurchase(upgradeRequest);
        final BillingManager.PurchaseRequest proRequest = BillingManager.newRequest(BillingManager.TYPE_SUBS, 1, "super_adb_pro_vip", null);
        billingManager.requestPurchase(proRequest);
        // Repeat both requests a few times, alternating between them.
        ThreadPoolManager.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                billingManager.requestPurchase(proRequest);
            }
        }, 250);
        ThreadPoolManager.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                billingManager.requestPurchase(upgradeRequest);
            }
        }, 500);
        // Timeline from the call: both requests at 0 ms, the pro request at 250 and 1000 ms, and
        // the upgrade at 500 and 1250 ms. That makes three of each, all on the main handler.
        ThreadPoolManager.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                billingManager.requestPurchase(proRequest);
            }
        }, 1000);
        ThreadPoolManager.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                billingManager.requestPurchase(upgradeRequest);
            }
        }, 1250);
    }

    /**
     * Call this only once, because EventBus throws if the same subscriber registers twice.
     */
    public void registerEvents() {
        EventBus.getDefault().register(this);
        billing.setSubs("super_adb_pro_vip");
        billing.setInapp("upgrade_to_pro_edition_version1");
    }


    public void openStoreListing(Activity activity) {
        StoreLauncher.launchStore(activity.getApplicationContext(), "com.github.superadb", "com.android.vending");
    }

    public void buyProSubscription(Activity activity) {
        BillingManager.getInstance(appContext).requestPurchase(BillingManager.newRequest(BillingManager.TYPE_SUBS, 2, "super_adb_pro_vip", activity));
    }

    public void buyUpgrade(Activity activity) {
        BillingManager.getInstance(appContext).requestPurchase(BillingManager.newRequest(BillingManager.TYPE_INAPP, 5, "upgrade_to_pro_edition_version1", activity));
    }

    public void openUpgradeActivity(Context context) {
        ActivityNavigator activityNavigator = ActivityNavigator.getInstance(context.getApplicationContext());
        Intent upgrade = new Intent();
        upgrade.setClass(context, activityNavigator.getActivityClass("KEY_UPGRADE_PRO_EDITION"));
        // NEW_TASK is required because the context passed in may not be an Activity.
        upgrade.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, upgrade);
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onMessageEvent(StatusHolder event) {
        // Only status 1 triggers the requests, and grantProTrial itself stops any repeat after the
        // first.
        if(event.status == 1) {
            grantProTrial();
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored, but the log line is still written on every call.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
