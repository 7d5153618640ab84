package res;

import com.github.draralor.function.R;

/**
 * Dimensions of StandardBottomMenu.
 */
public final class DimenIds {
    /**
     * The row size of StandardBottomMenu. The number itself lives in the dimen resource.
     */
    public static final int menuRowDimen = R.dimen.menuRowDimen;
}
