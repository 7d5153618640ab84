package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.github.draralor.function.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {

    /**
     * Each call shows a fresh dialog and clicks one view. The dialog is returned for checks.
     */
    private Dialog tap(Activity activity, int button) {
        FeedbackDialog.showFeedbackDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void eachButtonDoesWhatItSays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The email view sends a SENDTO intent with a mailto address and dismisses the dialog.
        Dialog dialog = tap(activity, R.id.detailTitle);
        assertEquals("Email us", ((android.widget.TextView) dialog.findViewById(R.id.detailTitle)).getText());
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertFalse(dialog.isShowing());

        // The subtitle view opens the feedbackLink string as a VIEW intent.
        tap(activity, R.id.detailSubtitle);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(activity.getString(R.string.feedbackLink), web.getDataString());

        // The third view only closes the dialog. No activity is started.
        assertFalse(tap(activity, R.id.priceText).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
