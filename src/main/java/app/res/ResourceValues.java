/*
 * Holds seven literal int constants followed by six R.bool resource ids for default boolean
 * options; nothing here reads or combines them.
 */
package app.res;

import com.github.draralor.function.R;

/**
 * Resource values referenced by the app.
 */
public final class ResourceValues {

  public static final int value_2131034119 = 2131034119;

  public static final int value_2131034120 = 2131034120;

  public static final int value_2131034121 = 2131034121;

  public static final int value_2131034122 = 2131034122;

  public static final int value_2131034124 = 2131034124;

  public static final int value_2131034123 = 2131034123;

  public static final int value_2131034127 = 2131034127;

  /**
   * These fields hold resource ids, not booleans, so read each default with Resources.getBoolean,
   * for example on defaultBooleanOptionA. Because of this indirection, the boolean can change in
   * the resource XML without touching this class.
   */
  public static final int defaultBooleanOptionA = R.bool.defaultBooleanOptionA;
  public static final int defaultBooleanOptionB = R.bool.defaultBooleanOptionB;
  public static final int defaultBooleanOptionC = R.bool.defaultBooleanOptionC;
  public static final int defaultBooleanOptionD = R.bool.defaultBooleanOptionD;
  public static final int defaultBooleanOptionE = R.bool.defaultBooleanOptionE;
  public static final int defaultBooleanOptionF = R.bool.defaultBooleanOptionF;
}
