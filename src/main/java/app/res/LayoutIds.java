/*
 * Fixed integer ids for layout resources, kept as plain constants apart from the generated R
 * class.
 */
package app.res;

/**
 * 应用内layout资源id集
 */
public final class LayoutIds {

    public static final int drawer_layout = 2131492952;
    public static final int main_layout = 2131492957;
    public static final int menu_star = 2131492958;
    public static final int menu_ide = 2131492959;
    public static final int dialog_input_history = 2131492960;
}
