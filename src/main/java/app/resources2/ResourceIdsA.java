/*
 * Holds one int constant, assigned once in the static initializer.
 */
package app.resources2;

public final class ResourceIdsA {

    public static final int id01;

    static {
        id01 = 2131166044;
    }
}
