/*
 * Holds three literal int constants and tab_text, an R.color resource id that must be resolved
 * through Resources and cannot be used directly as a color value.
 */
package app.res;

import com.github.draralor.function.R;

/**
 * Resource numbers referenced by the app.
 */
public final class ResourceNumbers {

  public static final int number_2131099703 = 2131099703;

  public static final int number_2131100342 = 2131100342;

  public static final int number_2131100353 = 2131100353;

  public static final int tab_text = R.color.tab_text;
}
