package com.github.draralor.function.tools.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.MainActivity;
import com.github.draralor.function.TestHost;
import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.ToolPageHost;
import com.github.draralor.function.tools.dialog.LoadingDialog;
import com.github.draralor.function.tools.entity.DeviceEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.adb.AdbManager;
import app.device.DeviceItem;
import app.net.ActivityNavigator;
import app.res.ViewResourceIds;

/** The devices page as MainActivity shows it, with stubs/adb as adb and a loopback listener as the device. */
@RunWith(RobolectricTestRunner.class)
public class DevicesScreenTest {

    private ServerSocket device;
    private String serial;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DeviceManager manager;

    @Before
    public void setUp() throws Exception {
        ToolPageHost.reset();
        // A test that ended with a bus event still queued on the main looper (Robolectric drops
        // it) leaves greenrobot's main-thread poster waiting for that message: one message wakes it.
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        ((Handler) poster.get(EventBus.getDefault())).sendEmptyMessage(0);
        Application app = RuntimeEnvironment.getApplication();
        TestHost.useAdbStandIn(app);
        device = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        serial = "127.0.0.1:" + device.getLocalPort();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        manager = DeviceManager.getInstance(app);
        // addDevice clicks this header, so every test starts only once it is shown.
        waitFor(() -> activity.findViewById(ViewResourceIds.listHeaderId) != null
                && activity.findViewById(ViewResourceIds.listHeaderId).isShown());
    }

    @After
    public void tearDown() throws Exception {
        device.close();
        ToolPageHost.reset();
        // Work still queued on the main looper runs while the activity is alive, before destroy.
        idle();
        controller.destroy();
    }

    @Test
    public void addingADeviceOpensTheShellForIt() {
        Dialog dialog = addDevice("", "", false);
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("127.0.0.1", intent.getStringExtra("EXTRA_IP"));
        assertEquals("5555", intent.getStringExtra("EXTRA_PORT"));
        assertFalse(intent.getBooleanExtra("EXTRA_IS_PAIR", true));
        assertEquals(ActivityNavigator.getInstance(activity).getActivityClass("KEY_SHELL").getName(),
                intent.getComponent().getClassName());
        assertFalse(dialog.isShowing());

        addDevice("127.0.0.2", "37001", true);
        intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("127.0.0.2", intent.getStringExtra("EXTRA_IP"));
        assertEquals("37001", intent.getStringExtra("EXTRA_PORT"));
        assertTrue(intent.getBooleanExtra("EXTRA_IS_PAIR", false));
        // A pairing add is expected to store its ip and port in the CONFIG preferences.
        assertEquals("127.0.0.2", activity.getSharedPreferences("CONFIG", 0).getString("KEY_IP", null));
        assertEquals("37001", activity.getSharedPreferences("CONFIG", 0).getString("KEY_PORT", null));
    }

    @Test
    public void aConnectedDeviceIsListedAndATapSelectsIt() throws Exception {
        connect();
        assertEquals(DeviceEntity.DEVICE, manager.getDevices().get(0).state);
        row().performClick();
        waitFor(() -> new DeviceEntity(serial).equals(manager.getSelectedDevice()));
        waitFor(() -> row().findViewById(ViewResourceIds.image2).getVisibility() == View.VISIBLE);

        device.close();
        // Closing the listener alone is not waited on. Closing the short-lived session brings the
        // rescan that marks the selected device OFFLINE.
        manager.closeShortTimeAdb();
        waitFor(() -> DeviceEntity.OFFLINE.equals(manager.getSelectedDevice().state));
    }

    @Test
    public void aLongPressOnlyOpensTheEditorAndListsReachTheRowsOnTheUiThread() throws Exception {
        connect();
        View row = row();
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // With the finger held down, idling past the long-press timeout plus 200 ms lets the long
        // press fire first. The later ACTION_UP must then not select the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DeviceEditDialog);
        assertFalse(new DeviceEntity(serial).equals(manager.getSelectedDevice()));
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView list = activity.findViewById(ViewResourceIds.recyclerId);
        // "f0" is ViewPager2's fragment tag for the page at position 0.
        Thread load = new Thread(() -> ((DevicesFragment) activity.getSupportFragmentManager().findFragmentByTag("f0"))
                .updateDevices(new ArrayList<>()));
        load.start();
        load.join();
        // The count stays at 2 until the main looper runs, which shows the list was posted to the
        // UI thread. Even an empty list leaves one item.
        assertEquals(2, list.getAdapter().getItemCount());
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void eachEditActionSendsItsAdbCommand() {
        connect();
        // The double space is part of the echoed command line. Every listed string must appear in
        // the captured output, in any order.
        edit(ViewResourceIds.text2, "adb  disconnect '" + serial + "'", "adb  connect '" + serial + "'",
                "connected to " + serial);
        waitFor(() -> row() != null);
        edit(ViewResourceIds.text3, "adb  disconnect '" + serial + "'", "disconnected " + serial);
        waitFor(() -> manager.getDevices().isEmpty() && row() == null);
        connect();
        // After kill-server and start-server the device is no longer connected, so the list
        // empties.
        edit(ViewResourceIds.text4, "adb  kill-server", "adb  start-server");
        waitFor(() -> manager.getDevices().isEmpty());
    }

    @Test
    public void theLoadingDialogFollowsDeviceItems() {
        // reset shows the loading dialog. A DeviceItem with 1 shows it again and one with 3 hides
        // it.
        manager.reset();
        idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        manager.closeShortTimeAdb();
        waitFor(() -> !loading.isShowing());
        EventBus.getDefault().post(new DeviceItem(1, null));
        idle();
        assertTrue(loading.isShowing());
        EventBus.getDefault().post(new DeviceItem(3, null));
        idle();
        assertFalse(loading.isShowing());
    }

    private Dialog addDevice(String ip, String port, boolean pair) {
        activity.findViewById(ViewResourceIds.listHeaderId).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewResourceIds.name_input)).setText(ip);
        ((EditText) dialog.findViewById(ViewResourceIds.value_input)).setText(port);
        ((CompoundButton) dialog.findViewById(ViewResourceIds.toggle)).setChecked(pair);
        dialog.findViewById(ViewResourceIds.save_button).performClick();
        idle();
        return dialog;
    }

    /** `adb connect` on the short-lived session, then the rescan that the screen's refresh asks for. */
    private void connect() {
        // The listener is set before connect so no output line is missed.
        StringBuffer out = capture(manager.getShortTimeAdbHelper());
        manager.getShortTimeAdbHelper().connect(serial);
        waitFor(() -> out.indexOf("connected to " + serial) >= 0);
        manager.closeShortTimeAdb();
        waitFor(() -> row() != null);
    }

    /** Long tap on the row, one action of the edit dialog, its output, then the screen's recheck 1 s later. */
    private void edit(int action, String... expected) {
        // Output is captured before the long click, so lines printed by the chosen action are not
        // lost.
        StringBuffer out = capture(manager.getShortTimeAdbHelper());
        row().performLongClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        waitFor(() -> {
            for (String s : expected) {
                if (out.indexOf(s) < 0) return false;
            }
            return true;
        });
        // Advances main-looper time by the 1 s the screen waits before its recheck.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static StringBuffer capture(AdbManager adb) {
        // StringBuffer is synchronized; shell output may be appended off the test thread while
        // waitFor reads it.
        StringBuffer out = new StringBuffer();
        adb.getShell().setOutputListener((line, delay) -> out.append(line));
        return out;
    }

    /** The list row that shows the device, or null. */
    private View row() {
        ViewGroup list = activity.findViewById(ViewResourceIds.recyclerId);
        // A hidden list counts as having no row for the device.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), serial)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares with any CharSequence, including styled text.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to 60 s of wall-clock time, idling the main looper every 50 ms so posted UI
        // work and background adb replies both advance. The final assert turns a timeout into a
        // failure.
        for (long end = System.currentTimeMillis() + 60000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Interruption becomes an AssertionError, so callers need not declare a checked
                // exception.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
