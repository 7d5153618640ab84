/*
 * Holds two int constants, assigned once in the static initializer.
 */
package app.resources2;

public final class StringIds {

    public static final int id01;

    public static final int id02;

    static {
        id01 = 2131886537;
        id02 = 2131886579;
    }

}
