package com.github.draralor.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.draralor.function.tools.remoteController.RemoteControlFragment;
import com.github.draralor.function.tools.systemMonitor.SystemMonitorFragment;
import com.github.tordeza.dialog.StandardUpgradeADDialog;

import org.greenrobot.eventbus.EventBus;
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
        for (Class<?> type : new Class<?>[]{ProManager.class, ProUpgrader.class, BillingManager.class}) {
            CreditsTest.reset(type);
        }
        ProUpgrader.getInstance(app).registerEvents();
    }

    @After
    public void tearDown() throws Exception {
        CreditsTest.reset(ProManager.class);
    }

    private static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void aRefusedProCheckShowsTheUpgradePromptAndDoesNotRunTheKey() {
        RemoteControlFragment page = host(new RemoteControlFragment());
        View keyUp = page.getView().findViewById(ViewResourceIds.keyUp);

        keyUp.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownDialog() instanceof StandardUpgradeADDialog);
        assertEquals(0, ShadowToast.shownToastCount());
        shownDialog().findViewById(res.ViewIds.priceText).performClick();
        assertTrue(shownDialog() == null);

        ProManager.getInstance(app).setProStatus(2);
        keyUp.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownDialog() == null);
        assertEquals(app.getString(StringIds.noDeviceConnected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCreditCheckShowsItsPromptAndSpendsNothing() {
        UsageCounter counter = UsageCounter.getInstance(app);
        long start = counter.getCount();
        host(new SystemMonitorFragment());
        assertTrue(shownDialog() instanceof StandardUpgradeADDialog);
        assertEquals(start, counter.getCount());
        shownDialog().dismiss();

        counter.addReward(30);
        host(new SystemMonitorFragment());
        assertTrue(shownDialog() == null);
        assertEquals(start + 30 - RemoteConfigManager.getInstance(app).getLong("l3"), counter.getCount());
    }

    @Test
    public void withNoStoreTheAppStaysNonPro() {
        ProUpgrader.getInstance(app).buyProSubscription(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        EventBus.getDefault().post(new StatusHolder(1));
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(ProManager.isProStatic(app));
    }

    @Test
    public void aPurchaseOnTheBusTurnsProOnAndSetsItsPrefs() {
        ProManager pro = ProManager.getInstance(app);
        SkuEvent event = new SkuEvent();
        event.sku = "someone_elses_sku";
        event.action = 3;
        EventBus.getDefault().post(event);
        assertFalse(pro.isPro());

        event.sku = "upgrade_to_pro_edition_version1";
        EventBus.getDefault().post(event);
        assertTrue(pro.isPro());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(StringIds.keyBooleanOptionC), false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(StringIds.keyBooleanOptionE), false));
        event.action = 1;
        EventBus.getDefault().post(event);
        assertTrue(pro.isPro());
    }
}
