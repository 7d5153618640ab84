/*
 * Holds twenty-one int constants, id01 to id21, each assigned once in the static initializer; the
 * values rise with each index.
 */
package app.resources2;

public final class LayoutIds {
    public static final int id01;
    public static final int id02;
    public static final int id03;
    public static final int id04;
    public static final int id05;
    public static final int id06;
    public static final int id07;
    public static final int id08;
    public static final int id09;
    public static final int id10;

    public static final int id11;
    public static final int id12;
    public static final int id13;
    public static final int id14;
    public static final int id15;


    public static final int id16;
    public static final int id17;
    public static final int id18;
    public static final int id19;
    public static final int id20;
    public static final int id21;

    static {
        // Because the values are assigned here rather than at their declarations, these fields are
        // not compile-time constants. Callers read them at run time instead of inlining them, and
        // the fields cannot serve as switch case labels.
        id01 = 2131623976;
        id02 = 2131623998;
        id03 = 2131623999;
        id04 = 2131624000;
        id05 = 2131624001;
        id06 = 2131624002;
        id07 = 2131624003;
        id08 = 2131624004;
        id09 = 2131624005;
        id10 = 2131624006;

        id11 = 2131624007;
        id12 = 2131624008;
        id13 = 2131624042;
        id14 = 2131624043;
        id15 = 2131624047;


        id16 = 2131624052;
        id17 = 2131624053;
        id18 = 2131624054;
        id19 = 2131624055;
        id20 = 2131624056;
        id21 = 2131624058;
    }

}
