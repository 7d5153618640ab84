package resource;

import com.github.draralor.function.R;

/**
 * Views of the StandardTabLayout tab items.
 */
public final class ViewIds {
    public static final int tabTitle = R.id.tabTitle;
    public static final int tabIcon = R.id.tabIcon;
    public static final int tabRedPoint = R.id.tabRedPoint;
}
