package resource;

import com.github.draralor.function.R;

/**
 * Theme of StandardWarningDialog.
 */
public final class StyleIds {
    /**
     * This theme is separate from the dialogTheme resource in res.StyleIds.
     */
    public static final int warningDialogTheme = R.style.warningDialogTheme;
}
