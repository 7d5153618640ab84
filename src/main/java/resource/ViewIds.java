package resource;

import com.github.draralor.function.R;

/**
 * Views of the StandardTabLayout tab items.
 */
public final class ViewIds {
    public static final int tabTitle = R.id.tabTitle;
    public static final int tabIcon = R.id.tabIcon;
    public static final int tabRedPoint = R.id.tabRedPoint;

    /**
     * The warning ids pair by name with warningDialog and warningDialogTheme, not with the tab
     * items.
     */
    public static final int warningContent = R.id.warningContent;
    public static final int warningContinue = R.id.warningContinue;
    public static final int warningTitle = R.id.warningTitle;
}
