package util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Sizes of the tordeza menus.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Height of a StandardBottomMenu row: a square cell of the given width plus one title line. */
    public static float computeRowHeight(Context context, float width) {
        // 20 sp follows the font scale. For example, a width of 96 px at density 2 and scale 1
        // gives 136 px.
        return width + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
    }
}
