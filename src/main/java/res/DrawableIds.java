package res;

import com.github.draralor.function.R;

/**
 * Drawables of the tordeza widgets.
 */
public final class DrawableIds {
    /**
     * These are resource ids only. Some file names differ from the field names.
     */
    public static final int backArrow = R.drawable.back_arrow;
    public static final int closeIcon = R.drawable.close_icon;
    public static final int menuBackground = R.drawable.menu_background;
}
