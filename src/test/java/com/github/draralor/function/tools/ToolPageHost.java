package com.github.draralor.function.tools;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.draralor.function.TestHost;
import com.github.draralor.function.tools.entity.DeviceEntity;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import app.adb.AdbManager;

/**
 * For the apps and files page tests: a DeviceManager of this test's app on the adb stand-in, with
 * stubs/device (127.0.0.1:5555) connected through adb and selected; a page hosted alone.
 */
public final class ToolPageHost {

    public static final String SERIAL = "127.0.0.1:5555";

    private ToolPageHost() {
    }

    public static DeviceManager connect(Application app) throws Exception {
        // Drops the previous test's DeviceManager so the new instance and its sessions belong to
        // this app.
        reset();
        TestHost.useAdbStandIn(app);
        DeviceManager manager = DeviceManager.getInstance(app);
        File state = new File(app.getFilesDir(), ".android");
        // the stand-in's server start empties its device list: let the manager's session start it
        ToolPages.waitFor(() -> new File(state, "server.5037").exists());
        // another run's stand-in may be going away: start ours and connect again until adb lists it
        for (int i = 0; i < 5 && !listed(state); i++) {
            TestHost.startDevice();
            manager.getShortTimeAdbHelper().connect(SERIAL);
            for (int j = 0; j < 60 && !listed(state); j++) {
                ToolPages.idle(50);
            }
        }
        // The short-time session is needed only to connect.
        manager.closeShortTimeAdb();
        manager.selectDevice(new DeviceEntity(SERIAL));
        // A fresh entity has no state; wait until the manager has marked it as "device".
        ToolPages.waitFor(() -> DeviceEntity.DEVICE.equals(manager.getSelectedDevice().state));
        return manager;
    }

    private static boolean listed(File state) {
        // listFiles gives null when the folder is missing. Only the first devices.* file is read,
        // and a failed read counts as not listed.
        File[] lists = state.listFiles((dir, name) -> name.startsWith("devices."));
        try {
            return lists != null && lists.length > 0 && Files.readString(lists[0].toPath()).contains(SERIAL);
        } catch (Exception e) {
            return false;
        }
    }

    /** Ends the sessions of the process-wide DeviceManager and drops it. */
    public static void reset() throws Exception {
        // The private fields instance and longTimeAdb are reached by reflection, so renaming them
        // breaks this.
        Field instance = DeviceManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DeviceManager old = (DeviceManager) instance.get(null);
        if (old != null) {
            old.closeShortTimeAdb();
            Field adb = DeviceManager.class.getDeclaredField("longTimeAdb");
            adb.setAccessible(true);
            ((AdbManager) adb.get(old)).getShell().shutdown();
            instance.set(null, null);
        }
    }

    public static AppCompatActivity host(Fragment page) throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow, so the page's view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    /** The shown view under root whose text is text, or null. */
    public static TextView text(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text. Hidden views
        // never match; the search goes depth first and the first match in child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
