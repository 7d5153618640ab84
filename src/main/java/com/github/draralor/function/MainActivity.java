package com.github.draralor.function;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.github.common.base.BaseFragment;
import com.github.draralor.function.settings.SettingsActivity;
import com.github.draralor.function.tools.apps.AppsFragment;
import com.github.draralor.function.tools.deviceInfo.DeviceInfoFragment;
import com.github.draralor.function.tools.devices.DevicesFragment;
import com.github.draralor.function.tools.functions.FunctionsFragment;
import com.github.draralor.function.tools.localFile.RootLocalFileFragment;
import com.github.draralor.function.tools.process.ProcessFragment;
import com.github.draralor.function.tools.prop.PropFragment;
import com.github.draralor.function.tools.remoteController.RemoteControlFragment;
import com.github.draralor.function.tools.remoteFile.RootRemoteFileFragment;
import com.github.draralor.function.tools.screenshot.ScreenshotFragment;
import com.github.draralor.function.tools.systemMonitor.SystemMonitorFragment;
import com.github.tordeza.standardtablayout.StandardTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.binding.DrawerMainBinding;
import app.dialog.FeedbackDialog;

/**
 * The launcher: the drawer, and the tool pages under their tabs.
 */
public class MainActivity extends AppCompatActivity {

    /** The tool pages, in tab order, with their titles. */
    private static final Object[][] PAGES = {
            {DevicesFragment.class, R.string.page_devices},
            {FunctionsFragment.class, R.string.page_functions},
            {DeviceInfoFragment.class, R.string.page_device_info},
            {PropFragment.class, R.string.page_props},
            {ProcessFragment.class, R.string.page_processes},
            {SystemMonitorFragment.class, R.string.page_monitor},
            {RemoteControlFragment.class, R.string.page_remote_control},
            {ScreenshotFragment.class, R.string.page_screenshot},
            {AppsFragment.class, R.string.page_apps},
            {RootRemoteFileFragment.class, R.string.page_remote_files},
            {RootLocalFileFragment.class, R.string.page_local_files},
    };

    /**
     * Set in onCreate and used by dispatchKeyEvent, which therefore relies on onCreate having run.
     */
    private DrawerMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.icon.setOnClickListener(v -> binding.drawer.openDrawer(GravityCompat.START));
        binding.navigation.inflateMenu(R.menu.drawer);
        // Every item closes the drawer and counts as handled, even an id that none of the branches
        // matches.
        binding.navigation.setNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.drawer_settings) {
                startActivity(new Intent(this, SettingsActivity.class));
            } else if (item.getItemId() == R.id.drawer_upgrade) {
                ActivityHelper.openProPage(this);
            } else if (item.getItemId() == R.id.drawer_feedback) {
                FeedbackDialog.showFeedbackDialog(this);
            }
            binding.drawer.closeDrawers();
            return true;
        });
        List<StandardTabLayout.TabItem> tabs = new ArrayList<>();
        // Each tab's title is the resource id in the second entry of its PAGES row; a row whose
        // second entry is not an Integer fails this cast.
        for (Object[] page : PAGES) {
            tabs.add(new StandardTabLayout.TabItem(R.color.tab_selected_text, R.drawable.tab_selected,
                    R.color.tab_unselected_text, R.drawable.tab_unselected, R.drawable.tab_red_point,
                    (Integer) page[1]));
        }
        binding.tabs.setRes(tabs);
        binding.tabs.setVertical(false);
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                try {
                    // The page is made through its class's accessible no-argument constructor; a
                    // page class without one throws here, when the pager first creates that page.
                    return (Fragment) ((Class<?>) PAGES[position][0]).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public int getItemCount() {
                return PAGES.length;
            }
        });
        // Every page stays alive while this activity lives: the file pages keep their levels.
        binding.pager.setOffscreenPageLimit(PAGES.length);
        binding.tabs.init(binding.pager);
    }

    /** Hands key events (Back) to the shown page first, so that its file levels go up. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With the default item ids (the positions), FragmentStateAdapter's "f" + id tag finds the
        // shown page; a page not yet created gives null and the event falls through.
        Fragment page = getSupportFragmentManager().findFragmentByTag("f" + binding.pager.getCurrentItem());
        // Only a BaseFragment page that returns true consumes the event; otherwise the activity's
        // own handling runs, so Back leaves the screen.
        if (page instanceof BaseFragment && ((BaseFragment) page).dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
