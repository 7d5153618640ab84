package res;

import com.github.draralor.function.R;

/**
 * Default values of the integer settings (AppSettings).
 */
public final class IntegerIds {
    /**
     * Each field holds a resource id, not the default itself. Read the value with
     * getResources().getInteger().
     */
    public static final int defaultIntOptionA = R.integer.defaultIntOptionA;
    public static final int defaultIntOptionB = R.integer.defaultIntOptionB;
    public static final int defaultIntOptionC = R.integer.defaultIntOptionC;
    public static final int defaultIntOptionD = R.integer.defaultIntOptionD;
    public static final int defaultIntOptionE = R.integer.defaultIntOptionE;
}
