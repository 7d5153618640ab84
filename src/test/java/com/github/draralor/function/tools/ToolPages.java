package com.github.draralor.function.tools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.github.draralor.function.MainActivity;
import com.github.draralor.function.TestHost;
import com.github.draralor.function.tools.entity.DeviceEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.res.ViewResourceIds;

/** Opens a tool page of MainActivity's pager, with the device-service stand-in as the selected device (not a test). */
public final class ToolPages {

    /**
     * Pager positions of the tool pages.
     */
    public static final int FUNCTIONS = 1, DEVICE_INFO = 2, PROPS = 3, PROCESSES = 4, MONITOR = 5, REMOTE = 6, SCREENSHOT = 7, LOCAL_FILES = 10;

    private ToolPages() {
    }

    /** Selects 127.0.0.1:5555 (state "device") or no device, then shows MainActivity on that page. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F open(int page, boolean device) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.useAdbStandIn(app);
        TestHost.startDevice();
        // The existing DeviceManager is kept; unlike ToolPageHost.connect, nothing is reset here.
        DeviceManager manager = DeviceManager.getInstance(app);
        DeviceEntity selected = new DeviceEntity("127.0.0.1:5555");
        if (device) {
            // The state is set by hand, so nothing waits on adb to report the device.
            selected.state = DeviceEntity.DEVICE;
            manager.selectDevice(selected);
        } else {
            // Removing it leaves no device selected.
            manager.removeDevice(selected);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(ViewResourceIds.pager)).setCurrentItem(page, false);
        // The tag lookup assumes the adapter's item id for each page equals its position.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + page) != null);
        // An extra 100 ms for the page's first load to land.
        idle(100);
        return (F) activity.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 s of real time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle(25);
        }
        // Checked once more so a condition met in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void idle(long millis) throws InterruptedException {
        // Advances the fake clock so delayed main-thread posts run, sleeps in real time for
        // background threads, then runs whatever they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next toast and returns its text. */
    public static String toast(int before) throws InterruptedException {
        // before must be the toast count taken before the action, or an older toast is returned at
        // once.
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }
}
