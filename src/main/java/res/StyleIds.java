package res;

import com.github.draralor.function.R;

/**
 * Dialog themes of the tordeza dialogs.
 */
public final class StyleIds {
    /**
     * The same resource as style.StyleIds.dialogTheme, so editing the style changes both.
     */
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int longPressTheme = R.style.longPressTheme;
}
