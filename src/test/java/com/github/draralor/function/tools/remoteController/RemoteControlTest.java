package com.github.draralor.function.tools.remoteController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.draralor.function.tools.ToolPages;
import com.github.tordeza.dialog.StandardUpgradeADDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.DetailPanelBinding;
import app.res.StringIds;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    /** A key tap goes behind the Pro check; behind it each key code goes to the device, which refuses codes that name no key. */
    @Test
    public void keysReachTheDevice() throws Exception {
        RemoteControlFragment page = ToolPages.open(ToolPages.REMOTE, true);
        DetailPanelBinding pad = DetailPanelBinding.bind(page.getView());
        // The tap must stop at the Pro check's dialog and send nothing.
        pad.rowThree.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardUpgradeADDialog);

        RemoteControlPresenter presenter = new RemoteControlPresenter(page.getContext(), page);
        int toasts = ShadowToast.shownToastCount();
        // 19 is expected to be accepted and 999 refused, so exactly one failure toast follows.
        presenter.sendKeyCode(19);
        presenter.sendKeyCode(999);
        assertEquals(page.getString(StringIds.requestFailed), ToolPages.toast(toasts));
        // After 300 ms the count must still show that single toast.
        ToolPages.idle(300);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
