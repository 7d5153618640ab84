/*
 * Holds two int constants, assigned once in the static initializer.
 */
package app.resources2;

public final class StyleIds {
    public static final int id01;
    public static final int id02;
    static {
        id01 = 2131951941;
        id02 = 2131952488;
    }


}
