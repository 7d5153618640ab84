/*
 * Holds twenty-nine int constants, id01 to id29, each assigned exactly once in the static
 * initializer below, with values that increase with the index. The blank lines only group
 * declarations and assignments and carry no meaning in the code.
 */
package app.resources2;

public final class ViewIds {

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
    public static final int id22;
    public static final int id23;

    public static final int id24;
    public static final int id25;
    public static final int id26;
    public static final int id27;
    public static final int id28;
    public static final int id29;

    static {
        // Assigning the values here instead of at their declarations keeps the fields from being
        // compile-time constants. The first read of any of them initializes the class, and the
        // fields cannot be used as switch case labels.
        id01 = 2131427468;
        id02 = 2131427710;
        id03 = 2131427727;
        id04 = 2131427743;
        id05 = 2131427747;
        id06 = 2131427750;
        id07 = 2131427755;
        id08 = 2131427759;
        id09 = 2131427772;

        id10 = 2131427975;
        id11 = 2131427990;
        id12 = 2131428005;
        id13 = 2131428024;
        id14 = 2131428035;
        id15 = 2131428041;
        id16 = 2131428156;
        id17 = 2131428181;
        id18 = 2131428186;

        id19 = 2131428187;
        id20 = 2131428188;
        id21 = 2131428189;
        id22 = 2131428207;
        id23 = 2131428218;

        id24 = 2131428224;
        id25 = 2131428225;
        id26 = 2131428230;
        id27 = 2131428233;
        id28 = 2131428236;
        id29 = 2131428248;

    }
}
