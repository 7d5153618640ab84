package res;

import com.github.draralor.function.R;

/**
 * View ids looked up by the tordeza dialogs and widgets and by the app.binding2 classes.
 */
public final class ViewIds {
    /**
     * Each field equals its R.id name, so renaming an XML id means renaming the field too.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int backTitleBack = R.id.backTitleBack;
    public static final int browserBack = R.id.browserBack;
    public static final int browserMenu = R.id.browserMenu;
    public static final int cancelText = R.id.cancelText;
    public static final int countText = R.id.countText;
    public static final int dateText = R.id.dateText;
    public static final int descriptionText = R.id.descriptionText;
    /**
     * detailTitle, detailSubtitle and priceText are the three views that FeedbackDialogTest taps
     * in the feedback dialog.
     */
    public static final int detailSubtitle = R.id.detailSubtitle;
    public static final int detailTitle = R.id.detailTitle;
    public static final int detailsLayout = R.id.detailsLayout;
    public static final int divider = R.id.divider;
    /**
     * StandardSettingView also reads icon and itemTitle in every setting_row.
     */
    public static final int icon = R.id.icon;
    public static final int itemTitle = R.id.itemTitle;
    public static final int menuContainer = R.id.menuContainer;
    public static final int messageText = R.id.messageText;
    public static final int nameText = R.id.nameText;
    public static final int priceText = R.id.priceText;
    public static final int progressBar = R.id.progressBar;
    public static final int ratingBar = R.id.ratingBar;
    public static final int ratingButton = R.id.ratingButton;
    public static final int recyclerView = R.id.recyclerView;
    public static final int summaryCount = R.id.summaryCount;
    public static final int summaryTitle = R.id.summaryTitle;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
}
