package com.github.draralor.function.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.draralor.function.R;
import com.github.draralor.function.TestHost;
import com.github.draralor.function.shell.fragment.ShellFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import app.net.ActivityNavigator;
import app.pair.IntStringPair;
import app.pair.StringIntPair;
import app.res.StringIds;
import app.res.ViewResourceIds;
import app.storage.CacheManager;
import app.storage.HistoryStore;

/** The KEY_SHELL screen as the devices screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShellActivityTest {

    private Context context;
    private ActivityController<ShellActivity> controller;
    private ShellActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Clear these singletons so each test's new Application backs them and no history or
        // settings carry over between tests.
        for (Class<?> singleton : new Class<?>[]{HistoryStore.class, CacheManager.class,
                com.github.draralor.function.AppSettings.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        TestHost.useAdbStandIn(context);
    }

    @After
    public void tearDown() {
        // Each test calls open exactly once; the activity is taken down to destroyed before the
        // next test.
        controller.pause().stop().destroy();
    }

    /** The devices screen's intent: KEY_SHELL with host, port and pair mode. */
    private void open(boolean pair) {
        Intent intent = new Intent(context, ActivityNavigator.getInstance(context).getActivityClass("KEY_SHELL"));
        intent.putExtra("EXTRA_IP", "127.0.0.1");
        // The port goes in as a string, the way the devices screen sends it.
        intent.putExtra("EXTRA_PORT", "5555");
        intent.putExtra("EXTRA_IS_PAIR", pair);
        controller = Robolectric.buildActivity(ShellActivity.class, intent).setup();
        activity = controller.get();
        // Run the startup work posted to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText input() {
        return activity.findViewById(ViewResourceIds.homeInput);
    }

    /**
     * Commands reach the history off the main thread: polls up to 100 × 50 ms = 5 s. The list is
     * fetched once, so this works only while getHistory returns the store's live list.
     */
    private void awaitHistory(String command) throws InterruptedException {
        List<String> history = HistoryStore.getInstance(context).getHistory();
        for (int i = 0; i < 100 && !history.contains(command); i++) {
            Thread.sleep(50);
        }
        assertTrue(history.toString(), history.contains(command));
    }

    @Test
    public void opensFromTheDevicesIntentAndItsShellConnectsWithTheExtras() throws Exception {
        open(true);
        // The label shows the EXTRA_IP and EXTRA_PORT extras as host:port.
        assertEquals("127.0.0.1:5555", ((TextView) activity.findViewById(ViewResourceIds.homeLabel)).getText().toString());
        // Pair mode reached the fragment; the Application-superclass check puts 0:0 in place of the host.
        awaitHistory("adb  pair '0:0'");

        input().setText("echo hi");
        activity.findViewById(ViewResourceIds.homeImage1).performClick();
        // Sending clears the input.
        assertEquals("", input().getText().toString());
        awaitHistory("echo hi");
    }

    @Test
    public void newCloseAndSwitchTabs() throws Exception {
        open(false);
        ViewPager2 pager = activity.findViewById(R.id.shell_pager);
        ShellTabLayout tabs = activity.findViewById(R.id.shell_tabs);
        RecyclerView rows = activity.findViewById(ViewResourceIds.homeList);
        // homeImage10 adds a tab.
        activity.findViewById(ViewResourceIds.homeImage10).performClick();
        // The next layout, before any animation frame, already shows the new tab.
        pager.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 360, 400);
        // With a 360 × 400 layout, page 1 is already fully in view.
        assertEquals(1, ((LinearLayoutManager) ((RecyclerView) pager.getChildAt(0)).getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Shell 2", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(ViewResourceIds.title)).getText());
        // A command typed after New runs in the new tab's shell: only its history has it.
        input().setText("echo two");
        activity.findViewById(ViewResourceIds.homeImage1).performClick();
        awaitHistory("echo two");
        ((ShellFragment) activity.getSupportFragmentManager().findFragmentByTag("f2")).commandUp();
        assertEquals("echo two", input().getText().toString());
        ((ShellFragment) activity.getSupportFragmentManager().findFragmentByTag("f1")).commandUp();
        assertNotEquals("echo two", input().getText().toString());

        // An unspecified measure spec, so the tab rows get view holders before they are clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 360, 400);
        // Tapping a row switches the pager to that tab.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, pager.getCurrentItem());
        // Paging back and tapping row 0 again leaves only that row highlighted.
        pager.setCurrentItem(1, false);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Only the tapped row keeps the selected background.
        assertEquals(R.drawable.unselected_background,
                shadowOf(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewResourceIds.container).getBackground()).getCreatedFromResId());

        // The tab's icon closes it; the remaining tab moves to index 0 and keeps its title.
        tabs.getTabAt(0).getCustomView().findViewById(ViewResourceIds.icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getTabCount());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Shell 2", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(ViewResourceIds.title)).getText());

        // Closing the last tab finishes the activity.
        tabs.getTabAt(0).getCustomView().findViewById(ViewResourceIds.icon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postsOfTheShellPutTextIntoTheInput() {
        open(false);
        // Each assert follows its post directly, so delivery finishes before post returns.
        // Observed results: "cd /sdcard" is set; ("", 1) adds "/"; (8, "Download/\n") appends
        // without the newline; (4, "ls -l\n") replaces everything; (7, "echo ") turns "ec" into
        // "echo ".
        EventBus.getDefault().post(new StringIntPair("cd /sdcard", 2));
        assertEquals("cd /sdcard", input().getText().toString());
        EventBus.getDefault().post(new StringIntPair("", 1));
        assertEquals("cd /sdcard/", input().getText().toString());
        EventBus.getDefault().post(new IntStringPair(8, "Download/\n"));
        assertEquals("cd /sdcard/Download/", input().getText().toString());
        EventBus.getDefault().post(new IntStringPair(4, "ls -l\n"));
        assertEquals("ls -l", input().getText().toString());
        input().setText("ec");
        EventBus.getDefault().post(new IntStringPair(7, "echo "));
        assertEquals("echo ", input().getText().toString());
    }

    @Test
    public void settingsApplyOnResume() {
        open(false);
        // commit writes synchronously, so the value is stored before the resume below.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(context.getString(StringIds.keyIntOptionC), 21).commit();
        // Settings are read again on resume, not while the activity is running.
        controller.pause().resume();
        TextView output = activity.findViewById(ViewResourceIds.footerId);
        // 21 sp in px depends on the display metrics, e.g. 21 px at density and font scale 1.0.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 21, context.getResources().getDisplayMetrics());
        assertEquals(px, output.getTextSize(), 0.01);
    }
}
