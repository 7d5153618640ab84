package style;

import com.github.draralor.function.R;

/**
 * Theme of the app's own dialogs.
 */
public final class StyleIds {
    /**
     * The same resource as res.StyleIds.dialogTheme, so editing the style changes both.
     */
    public static final int dialogTheme = R.style.dialogTheme;
}
