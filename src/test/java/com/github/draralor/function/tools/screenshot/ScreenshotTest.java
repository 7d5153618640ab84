package com.github.draralor.function.tools.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.ToolPages;
import com.github.tordeza.dialog.StandardUpgradeADDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.DragPanelBinding;
import app.res.StringIds;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotTest {

    /** A screenshot needs a connected device, then the credit check, which refuses here: no image is asked for. */
    @Test
    public void screenshotNeedsDeviceAndCredit() throws Exception {
        ScreenshotFragment page = ToolPages.open(ToolPages.SCREENSHOT, true);
        DragPanelBinding panel = DragPanelBinding.bind(page.getView());
        panel.fifthImage.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardUpgradeADDialog);
        assertEquals(View.GONE, panel.loadingView.getVisibility());
        assertNull(panel.thirdImage.getDrawable());

        DeviceManager.getInstance(page.getContext()).getSelectedDevice().state = "offline";
        panel.fifthImage.performClick();
        ToolPages.idle(10);
        assertEquals(page.getString(StringIds.deviceNotConnected), ShadowToast.getTextOfLatestToast());
    }
}
