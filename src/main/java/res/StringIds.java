package res;

import com.github.draralor.function.R;

/**
 * Strings of the tordeza rating dialog.
 */
public final class StringIds {
    public static final int completedLowRating = R.string.completedLowRating;
    public static final int ratingRequired = R.string.ratingRequired;
}
