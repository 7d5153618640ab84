package com.github.draralor.function;

import android.app.Activity;

import com.github.tordeza.dialog.StandardDoubleButtonDialog;
import com.github.tordeza.dialog.StandardUpgradeADDialog;

/**
 * What the tool pages show when a Pro or credit check refuses an action: a prompt that says so and
 * offers the upgrade page. The refused action does not run.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** A Pro-only action was refused. */
    public static void showProDialog(Activity activity) {
        showUpgradeDialog(activity, R.string.pro_required_content);
    }

    /** A Pro-only action was refused. */
    public static void showProTip(Activity activity) {
        // Shows the same dialog as showProDialog and showProRequired.
        showUpgradeDialog(activity, R.string.pro_required_content);
    }

    /** A Pro-only action was refused. */
    public static void showProRequired(Activity activity) {
        showUpgradeDialog(activity, R.string.pro_required_content);
    }

    /** A tool's free uses are spent. */
    public static void showProPrompt(Activity activity) {
        // Shows the credits text in the upgrade dialog, unlike showLimitTip, which uses the
        // two-button dialog.
        showUpgradeDialog(activity, R.string.pro_credits_content);
    }

    /** A tool's free uses are spent. */
    public static void showLimitTip(Activity activity) {
        // Same as showFeatureLimited.
        showLimitDialog(activity);
    }

    /** A tool's free uses are spent. */
    public static void showFeatureLimited(Activity activity) {
        showLimitDialog(activity);
    }

    public static void openProPage(Activity activity) {
        ProUpgrader.getInstance(activity).openUpgradeActivity(activity);
    }

    public static void showProPage(Activity activity) {
        openProPage(activity);
    }

    private static void showUpgradeDialog(final Activity activity, int contentRes) {
        // A new dialog on each call; nothing stops two from showing at once.
        final StandardUpgradeADDialog dialog = new StandardUpgradeADDialog(activity);
        dialog.setTitle(activity.getString(R.string.pro_title));
        dialog.setContent(activity.getString(contentRes));
        dialog.setOnClickListener(new StandardUpgradeADDialog.OnUpgradeListener() {
            @Override
            public void onUpgrade() {
                // Dismissed before the upgrade page opens.
                dialog.dismiss();
                openProPage(activity);
            }

            @Override
            public void onLater() {
                // Later and close only dismiss; the refused action still does not run.
                dialog.dismiss();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static void showLimitDialog(final Activity activity) {
        final StandardDoubleButtonDialog dialog = new StandardDoubleButtonDialog(activity);
        // The limit text serves as the title; this dialog sets no separate content.
        dialog.setTitle(activity.getString(R.string.pro_limit_content));
        dialog.setPositiveButtonText(activity.getString(R.string.pro_upgrade));
        dialog.setNegativeButtonText(activity.getString(R.string.pro_close));
        dialog.setOnClickListener(new StandardDoubleButtonDialog.OnButtonClickListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                openProPage(activity);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
