package com.github.draralor.function.tools.functions;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.github.draralor.function.R;
import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.ToolPages;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.tordeza.widget.baseSettings.StandardSettingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.binding.SettingItem2Binding;
import app.res.StringIds;

@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {

    /** Eight functions; behind the credit check a request the device refuses shows its toast, as does no device. */
    @Test
    public void functionsGoToTheDevice() throws Exception {
        FunctionsFragment page = ToolPages.open(ToolPages.FUNCTIONS, true);
        StandardSettingView grid = SettingItem2Binding.bind(page.getView()).settingView;
        assertEquals(8, grid.getChildCount());
        // Child 7 is the last of the eight items.
        assertEquals(page.getString(StringIds.functionType10Title),
                ((TextView) grid.getChildAt(7).findViewById(R.id.itemTitle)).getText().toString());

        FunctionsPresenterImpl presenter = new FunctionsPresenterImpl(page.getContext(), page);
        int toasts = ShadowToast.shownToastCount();
        // Two refused requests in a row give a single toast. The count is checked again after 300
        // ms to prove no second one shows.
        presenter.requestFunction(3);
        presenter.requestFunction(4);
        assertEquals(page.getString(StringIds.functionFailed), ToolPages.toast(toasts));
        ToolPages.idle(300);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        DeviceManager.getInstance(page.getContext()).removeDevice(new DeviceEntity("127.0.0.1:5555"));
        presenter.requestFunction(3);
        assertEquals(page.getString(StringIds.noDeviceConnected), ToolPages.toast(toasts + 1));

        // A failure that was posted just before the page went away shows nothing.
        page.onFailed();
        // Removing the page before the looper runs the posted failure must leave the toast count
        // at toasts + 2.
        page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
        ToolPages.idle(100);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }
}
