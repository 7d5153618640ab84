package com.github.tordeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.R;
import com.github.tordeza.dialog.RatingDialog;
import com.github.tordeza.dialog.StandardContinueDialog;
import com.github.tordeza.dialog.StandardLongPressDialog;
import com.github.tordeza.dialog.StandardSingleButtonDialog;
import com.github.tordeza.dialog.StandardUpgradeADDialog;
import com.github.tordeza.dialog.StandardWarningDialog;
import com.github.tordeza.preference.SEditTextPreference;
import com.github.tordeza.preference.SListPreference;
import com.github.tordeza.preference.SPreference;
import com.github.tordeza.preference.SSeekBarPreference;
import com.github.tordeza.preference.SSwitchPreference;
import com.github.tordeza.widget.BaseEditText;
import com.github.tordeza.widget.DeleteEditText;
import com.github.tordeza.widget.StandardBackTitleTopView;
import com.github.tordeza.widget.StandardBottomMenu;
import com.github.tordeza.widget.StandardBrowserTopMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.BottomMenuListener;
import model.LongPressMenuItem;
import model.MenuItem;
import util.AppUtils;

/** The tordeza dialogs and controls that no app screen opens, through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class TordezaUiTest {

    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set after setup, the theme still applies to the dialogs and views that the tests build
        // from this activity.
        activity.setTheme(R.style.AppTheme);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * RecyclerView makes its rows only during measure and layout. Without this pass
     * getChildCount() stays 0.
     */
    private static void layout(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    @Test
    public void ratingDialogPassesRatingsAboveZeroAndToastsOtherwise() {
        RatingDialog dialog = new RatingDialog(activity);
        dialog.setOnClickListener((rate, scale) -> calls.add(rate + "/" + scale));
        dialog.show();
        // With no rating picked, the click only toasts and the listener is not called.
        click(dialog, R.id.ratingButton);
        assertEquals("Pick a rating first", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3.5f);
        click(dialog, R.id.ratingButton);
        // A rating of 3.5 reaches the listener as 3, with 5 as the scale.
        assertEquals(Arrays.asList("3/5"), calls);
        dialog.toastCompletedLowRating();
        assertEquals("Thanks for your rating", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneButtonDialogsShowTheirTextsAndCallBack() {
        StandardContinueDialog go = new StandardContinueDialog(activity);
        go.setTitle("Go on?");
        go.setOnClickListener(() -> calls.add("continue"));
        go.show();
        assertEquals("Go on?", text(go, R.id.title));
        // None of these dialogs dismiss themselves on their action click (see the isShowing check
        // below).
        click(go, R.id.actionButton);

        StandardSingleButtonDialog single = new StandardSingleButtonDialog(activity);
        single.setTitle("Saved");
        single.setButtonText("Fine");
        single.setOnClickListener(() -> calls.add("confirm"));
        single.show();
        assertEquals("Fine", text(single, R.id.actionButton));
        click(single, R.id.actionButton);

        StandardWarningDialog warning = new StandardWarningDialog(activity);
        warning.setTitle("Careful");
        warning.setContent("This wipes the device.");
        warning.setOnClickListener(() -> calls.add("warned"));
        warning.show();
        assertEquals("This wipes the device.", text(warning, R.id.warningContent));
        click(warning, R.id.warningContinue);
        assertEquals(Arrays.asList("continue", "confirm", "warned"), calls);
        assertTrue(go.isShowing() && single.isShowing() && warning.isShowing());
    }

    @Test
    public void upgradeDialogRoutesItsThreeButtons() {
        StandardUpgradeADDialog dialog = new StandardUpgradeADDialog(activity);
        dialog.setTitle("Pro");
        dialog.setContent("No limits.");
        dialog.setUpgradeText("Not now");
        dialog.setOnClickListener(new StandardUpgradeADDialog.OnUpgradeListener() {
            public void onUpgrade() { calls.add("upgrade"); }
            public void onLater() { calls.add("later"); }
            public void onClose() { calls.add("close"); }
        });
        dialog.show();
        // The ids differ from the roles: countText shows the title and summaryCount shows the text
        // from setUpgradeText.
        assertEquals("Pro", text(dialog, R.id.countText));
        assertEquals("Not now", text(dialog, R.id.summaryCount));
        // The order of clicks is summaryTitle, summaryCount, priceText, which map to onUpgrade,
        // onLater and onClose.
        click(dialog, R.id.summaryTitle);
        click(dialog, R.id.summaryCount);
        click(dialog, R.id.priceText);
        assertEquals(Arrays.asList("upgrade", "later", "close"), calls);
    }

    @Test
    public void longPressDialogListsItsItemsAndReportsTheTappedOne() {
        StandardLongPressDialog dialog = new StandardLongPressDialog(activity);
        LongPressMenuItem copy = new LongPressMenuItem("Copy", R.drawable.ic_file);
        LongPressMenuItem share = new LongPressMenuItem("Share", R.drawable.ic_image);
        dialog.setFunctions(Arrays.asList(copy, share));
        dialog.setSOnClickListener(item -> calls.add(item.title.toString()));
        // Only y is asserted: the dialog window's y attribute takes the second argument, 80.
        dialog.setDialogPosition(40, 80);
        dialog.show();
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        layout(list, 400, 400);
        assertEquals(2, list.getChildCount());
        assertEquals("Share", ((TextView) list.getChildAt(1).findViewById(R.id.itemTitle)).getText());
        // The row at index 1 is "Share", so the listener gets that item, not the first.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("Share"), calls);
        assertEquals(80, dialog.getWindow().getAttributes().y);
    }

    @Test
    public void topBarsReportBackTitleAndMenu() {
        StandardBrowserTopMenu browser = new StandardBrowserTopMenu(activity);
        browser.setTitle("Docs");
        browser.setBrowserMenuListener(new StandardBrowserTopMenu.BrowserMenuListener() {
            public void onBackClick() { calls.add("back"); }
            public void onTitleClick() { calls.add("title"); }
            public void onMenuClick() { calls.add("menu"); }
        });
        // These clicks go in the order back, title, menu, which is the order the calls are
        // expected in.
        for (int id : new int[]{R.id.browserBack, R.id.titleText, R.id.browserMenu}) {
            browser.findViewById(id).performClick();
        }
        // switchToClose adds no callback; the list below holds only the five clicks.
        browser.switchToClose();
        browser.setMenuVisibility(false);
        assertEquals(View.GONE, browser.findViewById(R.id.browserMenu).getVisibility());

        StandardBackTitleTopView top = new StandardBackTitleTopView(activity);
        top.setTitle("Files");
        top.setOnClickListener(new StandardBackTitleTopView.BackTitleClickListener() {
            public void onBackClick() { calls.add("back2"); }
            public void onTitleClick() { calls.add("title2"); }
        });
        top.findViewById(R.id.backTitleBack).performClick();
        top.findViewById(R.id.titleText).performClick();
        assertEquals(Arrays.asList("back", "title", "menu", "back2", "title2"), calls);
    }

    @Test
    public void bottomMenuLaysOutItsRowsAndReportsCellsAndCancel() {
        // The menu is inflated from its layout and attached, so menuContainer and cancelText
        // exist.
        StandardBottomMenu menu = (StandardBottomMenu) LayoutInflater.from(activity).inflate(R.layout.bottom_menu, null);
        activity.setContentView(menu);
        // Max rows is set before the data, and the container height follows it.
        menu.setMaxRows(2);
        List<MenuItem> items = Arrays.asList(new MenuItem("Open", R.drawable.ic_folder), new MenuItem("Send", R.drawable.ic_apk));
        menu.setMenuItemData(0, items, new BottomMenuListener() {
            public void onItemClick(MenuItem item) { calls.add(item.title.toString()); }
            public void onCancelClick() { calls.add("cancel"); }
        });
        LinearLayout rows = menu.findViewById(R.id.menuContainer);
        int rowHeight = (int) AppUtils.computeRowHeight(activity, activity.getResources().getDimension(R.dimen.menuRowDimen));
        // Both items sit in row 0, yet the height spans the two allowed rows, each rowHeight plus
        // 3 px. For example, rowHeight 48 gives 102.
        assertEquals(2 * (rowHeight + 3), rows.getLayoutParams().height);
        RecyclerView first = (RecyclerView) rows.getChildAt(0);
        layout(first, 600, rowHeight);
        first.getChildAt(1).performClick();
        menu.findViewById(R.id.cancelText).performClick();
        assertEquals(Arrays.asList("Send", "cancel"), calls);
    }

    @Test
    public void editTextsDropEmojiAndClearOnTheDeleteIcon() {
        FrameLayout host = new FrameLayout(activity);
        BaseEditText plain = new BaseEditText(activity);
        DeleteEditText clearable = new DeleteEditText(activity);
        host.addView(plain);
        host.addView(clearable);
        activity.setContentView(host);
        plain.setText("ab");
        // The appended surrogate pair is filtered out, so the text stays "ab".
        plain.getText().append("\uD83D\uDE00");
        assertEquals("ab", plain.getText().toString());

        clearable.setDrawableId(R.drawable.close_icon);
        clearable.setText("abc");
        clearable.requestFocus();
        // The view gets its 400x100 size and a draw before the touch, so the icon has a place at
        // the right edge.
        layout(clearable, 400, 100);
        clearable.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 100, android.graphics.Bitmap.Config.ARGB_8888)));
        // The right edge less the 18 dp icon less 4 px lands inside the icon. At density 1 that is
        // x = 378.
        float x = 400 - DeleteEditText.dp2px(18, activity) - 4;
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP, with no DOWN before it, is enough to clear the text.
        clearable.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50, 0));
        assertEquals("", clearable.getText().toString());

        // Once deletion is turned off, the drawn icon no longer clears.
        clearable.setText("abc");
        clearable.setIsAllowDelete(false);
        clearable.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50, 0));
        assertEquals("abc", clearable.getText().toString());
    }

    @Test
    public void preferencesScaleTheirIcon() {
        // The preference layouts read attributes from PreferenceThemeOverlay. A bare activity
        // context lacks them.
        Context c = new ContextThemeWrapper(activity, androidx.preference.R.style.PreferenceThemeOverlay);
        Preference[] prefs = {new SPreference(c), new SEditTextPreference(c), new SListPreference(c),
                new SSeekBarPreference(c), new SSwitchPreference(c)};
        for (Preference pref : prefs) {
            pref.setIcon(R.drawable.function_icon);
            // attachToRoot is false: the FrameLayout only supplies layout params, as a
            // RecyclerView parent would.
            View row = LayoutInflater.from(c).inflate(pref.getLayoutResource(), new FrameLayout(c), false);
            ViewGroup frame = row.findViewById(android.R.id.widget_frame);
            // The widget part, such as the switch or the seek bar, is inflated into widget_frame
            // the same way a preference screen does, so binding finds its views.
            if (frame != null && pref.getWidgetLayoutResource() != 0) {
                LayoutInflater.from(c).inflate(pref.getWidgetLayoutResource(), frame);
            }
            pref.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
            ImageView icon = row.findViewById(android.R.id.icon);
            // The class name is the message, so a failure names the preference. The delta of 0
            // demands exactly 0.55.
            assertEquals(pref.getClass().getSimpleName(), 0.55f, icon.getScaleX(), 0f);
            assertFalse(icon.getDrawable() == null);
        }
    }
}
