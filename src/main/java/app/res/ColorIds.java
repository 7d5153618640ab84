/*
 * Constant resource ids grouped into one holder that code can read without a Context. The first
 * group holds fixed integer literals, and the second group copies values from R.layout, so those
 * fields carry layout ids rather than color ids. All fields are static and final and the class has
 * no methods. Callers pass these ints wherever Android expects a resource id.
 */
package app.res;

import com.github.draralor.function.R;

/**
 * 应用内颜色资源id集
 */
public final class ColorIds {

    /**
     * The literals are not in name order: char_50 is 2131623970 and char_60 is 2131623969. Treat
     * each value as an opaque id and never derive one from another by arithmetic.
     */
    public static final int white = 2131623993;
    public static final int char_10 = 2131623965;
    public static final int char_20 = 2131623966;
    public static final int char_30 = 2131623967;
    public static final int char_40 = 2131623968;
    public static final int char_50 = 2131623970;
    public static final int char_60 = 2131623969;
    public static final int char_70 = 2131623973;
    public static final int char_80 = 2131623974;
    public static final int white_opacity_87 = 2131623994;
    public static final int white_opacity_50 = 2131623995;
    public static final int white_opacity_20 = 2131623996;
    public static final int history_text_color = 2131624009;
    public static final int white_opacity_87_c_t = 2131623997;
    public static final int menu_selection = 2131624022;
    public static final int menu_white_opacity_20 = 2131624023;
    public static final int menu_white_opacity_50 = 2131624025;
    public static final int menu_white_opacity_35 = 2131624024;
    public static final int menu_white_opacity_80 = 2131624026;
    public static final int colorEditorSelected = 2131624032;
    public static final int edit_basic10 = 2131624028;
    public static final int edit_basic40 = 2131624027;
    public static final int edit_basic30 = 2131624030;
    public static final int edit_basic20 = 2131624031;
    public static final int edit_basic50 = 2131624034;
    public static final int edit_basic80 = 2131624033;
    public static final int edit_basic60 = 2131624035;
    public static final int edit_basic_90 = 2131624037;
    public static final int edit_basic70 = 2131624036;
    public static final int edit_comment = 2131624039;
    public static final int string = 2131624040;
    public static final int orange = 2131624046;
    public static final int edit_gary = 2131624041;
    public static final int edit_keyword_color = 2131624044;
    public static final int anti_flash_white = 2131624045;
    public static final int grid_view_selected = 2131624048;
    public static final int edit_smali_stringV3 = 2131624049;
    public static final int class_color = 2131624051;
    public static final int function_color = 2131624050;

    /**
     * From here on, each value is read from the generated R.layout class, so it follows that class
     * whenever it is regenerated.
     */
    public static final int drawer_main = R.layout.drawer_main;

    /**
     * Names such as colorId13 stand as they are; only the referenced R.layout field shows which
     * layout each one selects.
     */
    public static final int buttonInputLayout = R.layout.button_input;
    public static final int colorId13 = R.layout.spinner_loading;
    public static final int colorId17 = R.layout.recycler_panel;
    public static final int colorId18 = R.layout.list_content;
    public static final int colorId19 = R.layout.fragment_container;
    public static final int colorId20 = R.layout.detail_panel;
    public static final int colorId21 = R.layout.setting_item;
    public static final int colorId22 = R.layout.setting_item2;
    public static final int colorId23 = R.layout.search_panel;
    public static final int colorId24 = R.layout.text_edit;
    public static final int colorId25 = R.layout.drag_panel;
    public static final int colorId27 = R.layout.scrollable_form;
    public static final int colorId29 = R.layout.two_text;
    public static final int colorId3 = R.layout.badge;
    public static final int colorId35 = R.layout.text_pair;
    public static final int colorId38 = R.layout.shell_tab;
    public static final int colorId4 = R.layout.settings_panel;
    public static final int colorId5 = R.layout.list_item;
    public static final int colorId6 = R.layout.home_screen;
    public static final int fragmentHostLayout = R.layout.fragment_host;
    public static final int image_list = R.layout.image_list;
    public static final int loading_form = R.layout.loading_form;
    public static final int mediaItemLayout = R.layout.media_item;
    public static final int quad_text = R.layout.quad_text;
    public static final int recycler = R.layout.recycler;
    public static final int rounded_list = R.layout.rounded_list;
    public static final int scroll_text = R.layout.scroll_text;
    public static final int settings_form = R.layout.settings_form;
    public static final int twoTextLayout = R.layout.two_text2;
}
