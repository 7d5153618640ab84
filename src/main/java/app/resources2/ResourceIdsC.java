/*
 * Holds three int constants, id01 to id03, each assigned once in the static initializer.
 */
package app.resources2;

public final class ResourceIdsC {

    public static final int id01;
    public static final int id02;
    public static final int id03;

    static {
        id01 = 2131230870;
        id02 = 2131230994;
        id03 = 2131230995;
    }
}
