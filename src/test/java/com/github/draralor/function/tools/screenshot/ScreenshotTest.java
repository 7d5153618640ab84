package com.github.draralor.function.tools.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.github.draralor.function.ProManager;
import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.ToolPages;
import com.github.tordeza.dialog.StandardUpgradeADDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.binding.DragPanelBinding;
import app.res.StringIds;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotTest {

    /** A screenshot needs a connected device, then the credit check, which refuses here: no image is asked for. */
    @Test
    public void screenshotNeedsDeviceAndCredit() throws Exception {
        // One click stops at the credit check: the upgrade dialog opens, no loading shows and no
        // image is set.
        ScreenshotFragment page = ToolPages.open(ToolPages.SCREENSHOT, true);
        DragPanelBinding panel = DragPanelBinding.bind(page.getView());
        panel.fifthImage.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardUpgradeADDialog);
        assertEquals(View.GONE, panel.loadingView.getVisibility());
        assertNull(panel.thirdImage.getDrawable());

        // Marking the selected device offline makes the next click stop at the device check and
        // show its toast.
        DeviceManager.getInstance(page.getContext()).getSelectedDevice().state = "offline";
        panel.fifthImage.performClick();
        ToolPages.idle(10);
        assertEquals(page.getString(StringIds.deviceNotConnected), ShadowToast.getTextOfLatestToast());
    }

    /** Just behind the Pro and credit checks: Save writes the shown frame and asks the media scanner for that file. */
    @Test
    public void saveWritesTheFrameThenScansIt() throws Exception {
        ScreenshotFragment page = ToolPages.open(ToolPages.SCREENSHOT, true);
        // Status 2 lets Save get past the Pro check. The finally block puts 1 back even when a
        // step throws, so later tests do not inherit Pro.
        ProManager.getInstance(page.getContext()).setProStatus(2);
        try {
            DragPanelBinding panel = DragPanelBinding.bind(page.getView());
            panel.fifthImage.performClick();
            // Save writes the frame that is shown, so wait until the screenshot has been set.
            ToolPages.waitFor(() -> panel.thirdImage.getDrawable() != null);
            panel.firstImage.performClick();
        } finally {
            ProManager.getInstance(page.getContext()).setProStatus(1);
        }
        // get(0) expects the scan request to be the first broadcast of this test.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The scanned path must name a file that was written, not an empty one.
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }
}
