package resource;

import com.github.draralor.function.R;

/**
 * Layouts of the StandardTabLayout tab items.
 */
public final class LayoutIds {
    public static final int tabItemVertical = R.layout.tab_item_vertical;
    public static final int tabItemHorizontal = R.layout.tab_item_horizontal;

    /**
     * Unlike the two fields above, this is not a tab item layout.
     */
    public static final int warningDialog = R.layout.dialog_warning;
}
