package com.github.draralor.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.github.draralor.function.tools.remoteController.RemoteControlFragment;
import com.github.draralor.function.tools.systemMonitor.SystemMonitorFragment;
import com.github.tordeza.dialog.StandardThreeDialog;
import com.google.android.material.navigation.NavigationView;
import com.github.tordeza.dialog.StandardUpgradeADDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.billing.BillingManager;
import app.billing.SkuEvent;
import app.model.StatusHolder;
import app.remoteconfig.RemoteConfigManager;
import app.res.StringIds;
import app.res.ViewResourceIds;

/** The Pro and credit checks' refusals, the purchase flow and the bus that turns Pro on. */
@RunWith(RobolectricTestRunner.class)
public class ProTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Singletons are rebuilt so Pro status, billing state and bus registrations do not carry
        // across tests. ProUpgrader registers before any SkuEvent is posted.
        for (Class<?> type : new Class<?>[]{ProManager.class, ProUpgrader.class, BillingManager.class}) {
            CreditsTest.reset(type);
        }
        ProUpgrader.getInstance(app).registerEvents();
    }

    @After
    public void tearDown() throws Exception {
        // Pro turned on by one test must not reach the next.
        CreditsTest.reset(ProManager.class);
    }

    private static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and builds its view before returning. Idling runs what
        // its start posted, such as a prompt.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private static Dialog shownDialog() {
        // Only a dialog still showing counts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void aRefusedProCheckShowsTheUpgradePromptAndDoesNotRunTheKey() {
        RemoteControlFragment page = host(new RemoteControlFragment());
        View keyUp = page.getView().findViewById(ViewResourceIds.keyUp);

        // Without Pro the press is refused: the upgrade dialog shows and the key does not run, so
        // there is no toast.
        keyUp.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownDialog() instanceof StandardUpgradeADDialog);
        assertEquals(0, ShadowToast.shownToastCount());
        // The dialog's title row dismisses it and opens ProUpgradeActivity.
        shownDialog().findViewById(res.ViewIds.summaryTitle).performClick();
        assertTrue(shownDialog() == null);
        assertEquals(ProUpgradeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // After setProStatus(2) the check passes and the key runs. With no device it only toasts
        // noDeviceConnected.
        ProManager.getInstance(app).setProStatus(2);
        keyUp.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownDialog() == null);
        assertEquals(app.getString(StringIds.noDeviceConnected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCreditCheckShowsItsPromptAndSpendsNothing() {
        UsageCounter counter = UsageCounter.getInstance(app);
        // Opening the monitor is refused on too little credit. The prompt shows and the count
        // stays as it was.
        long start = counter.getCount();
        host(new SystemMonitorFragment());
        assertTrue(shownDialog() instanceof StandardUpgradeADDialog);
        assertEquals(start, counter.getCount());
        shownDialog().dismiss();

        // With 30 more credits it opens without a prompt and spends its l3 threshold once: start +
        // 30 - l3.
        counter.addReward(30);
        host(new SystemMonitorFragment());
        assertTrue(shownDialog() == null);
        assertEquals(start + 30 - RemoteConfigManager.getInstance(app).getLong("l3"), counter.getCount());
    }

    @Test
    public void theUpgradePageButtonsStartTheirPurchaseFlowsTheStorePageAndFeedback() throws Exception {
        ProUpgradeActivity page = Robolectric.buildActivity(ProUpgradeActivity.class).setup().get();
        StoreDouble store = new StoreDouble();
        // The private billingClient is swapped by reflection so every store call reaches the
        // double.
        Field client = BillingManager.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        client.set(BillingManager.getInstance(app), store);

        // The first buy button connects, checks owned subscriptions, fetches its SKU's details and
        // launches the flow from this activity.
        page.findViewById(R.id.detailText2).performClick();
        assertEquals(List.of("connect", "owned subs", "details subs [super_adb_pro_vip]", "flow ProUpgradeActivity"), store.calls);
        store.calls.clear();
        // The second does not connect again and works the in-app SKU. Launching a flow alone does
        // not give Pro.
        page.findViewById(R.id.detailText3).performClick();
        assertEquals(List.of("owned inapp", "details inapp [upgrade_to_pro_edition_version1]", "flow ProUpgradeActivity"), store.calls);
        assertFalse(ProManager.isProStatic(app));

        page.findViewById(R.id.detailText4).performClick();
        // The store button opens the listing by market URL in the Play Store package.
        Intent listing = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.github.superadb", listing.getDataString());
        assertEquals("com.android.vending", listing.getPackage());
        // The feedback button shows a StandardThreeDialog.
        page.findViewById(R.id.detailText5).performClick();
        assertTrue(shownDialog() instanceof StandardThreeDialog);
    }

    @Test
    public void withNoStoreThePageSaysSoAndTheAppStaysNonPro() {
        // With the billing client as built, the page toasts pro_store_unavailable.
        Robolectric.buildActivity(ProUpgradeActivity.class).setup().get().findViewById(R.id.detailText2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.pro_store_unavailable), ShadowToast.getTextOfLatestToast());
        // A StatusHolder(1) on the bus, with 2 seconds of queued work run, does not turn Pro on.
        EventBus.getDefault().post(new StatusHolder(1));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(ProManager.isProStatic(app));
    }

    @Test
    public void aPurchaseRestoredAtStartReachesProManagerBeforeAnyPage() {
        // After app.onCreate, a purchase event with action 2 turns Pro on before any page exists.
        app.onCreate();
        SkuEvent event = new SkuEvent();
        event.sku = "super_adb_pro_vip";
        event.action = 2;
        EventBus.getDefault().post(event);
        assertTrue(ProManager.isProStatic(app));
    }

    @Test
    public void aPurchaseOnTheBusTurnsProOnAndSetsItsPrefs() {
        ProManager pro = ProManager.getInstance(app);
        SkuEvent event = new SkuEvent();
        // An unknown SKU is ignored.
        event.sku = "someone_elses_sku";
        event.action = 3;
        EventBus.getDefault().post(event);
        assertFalse(pro.isPro());

        // A known SKU turns Pro on and sets both option prefs. A later event with action 1 leaves
        // Pro on.
        event.sku = "upgrade_to_pro_edition_version1";
        EventBus.getDefault().post(event);
        assertTrue(pro.isPro());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(StringIds.keyBooleanOptionC), false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(StringIds.keyBooleanOptionE), false));
        event.action = 1;
        EventBus.getDefault().post(event);
        assertTrue(pro.isPro());
    }

    @Test
    public void theDrawerOpensTheUpgradePageAndFeedback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation)).getMenu();
        menu.performIdentifierAction(R.id.drawer_upgrade, 0);
        assertEquals(ProUpgradeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.drawer_feedback, 0);
        assertTrue(shownDialog() instanceof StandardThreeDialog);
    }

    /** A store that has each SKU on sale and nothing owned, and records what it is asked. */
    static class StoreDouble extends BillingClient {
        final List<String> calls = new ArrayList<>();

        /**
         * Response code 0 is the billing library's OK.
         */
        static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(0).build();
        }

        @Override public void startConnection(BillingClientStateListener listener) {
            calls.add("connect");
            listener.onBillingSetupFinished(ok());
        }

        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
            calls.add("owned " + type);
            // An empty list means nothing is owned, so the flow goes on to buying.
            listener.onQueryPurchasesResponse(ok(), new ArrayList<>());
        }

        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            calls.add("details " + params.getSkuType() + " " + params.getSkusList());
            try {
                // Details only for the first requested SKU, built from minimal JSON with its id
                // and type.
                listener.onSkuDetailsResponse(ok(), List.of(new SkuDetails("{\"productId\":\"" + params.getSkusList().get(0) + "\",\"type\":\"" + params.getSkuType() + "\"}")));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            calls.add("flow " + activity.getClass().getSimpleName());
            return ok();
        }

        /**
         * Calls that are not recorded: they return fixed results or do nothing.
         */
        @Override public int getConnectionState() { return 2; }
        @Override public BillingResult isFeatureSupported(String feature) { return ok(); }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        @Override public boolean isReady() { return true; }
    }
}
