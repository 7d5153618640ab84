package res;

import com.github.draralor.function.R;

/**
 * Layouts inflated by the tordeza dialogs and widgets and by binding classes.
 */
public final class LayoutIds {
    /**
     * Field names often differ from file names, so search by the R name when renaming.
     */
    public static final int avatar_card = R.layout.avatar_card;
    public static final int avatar_item = R.layout.avatar_item;
    public static final int cardItem = R.layout.card_item;
    public static final int continueLayout = R.layout.dialog_continue;
    /**
     * detailItem points to detail_item2, while detail_item points to detail_item. These are two
     * separate layouts.
     */
    public static final int detailItem = R.layout.detail_item2;
    public static final int detail_item = R.layout.detail_item;
    public static final int four_image = R.layout.four_image;
    public static final int image_only = R.layout.image_only;
    public static final int image_text = R.layout.image_text;
    public static final int itemRow = R.layout.item_row;
    public static final int layoutBackTitleTop = R.layout.back_title_top;
    public static final int layoutBrowserTopMenu = R.layout.browser_top_menu;
    public static final int layoutMenuDivider = R.layout.menu_divider;
    public static final int layoutMenuRecycler = R.layout.menu_recycler;
    public static final int longPressItemLayout = R.layout.long_press_item;
    public static final int longPressLayout = R.layout.long_press;
    public static final int progressItem = R.layout.progress_item;
    public static final int ratingLayout = R.layout.rating;
    public static final int singleButtonLayout = R.layout.dialog_single_button;
    public static final int summary = R.layout.summary;
    public static final int toolbar_item = R.layout.toolbar_item;
}
