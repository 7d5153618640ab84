/*
 * Fixed integer ids for style resources, kept as constants so callers need no generated R lookup.
 */
package app.res;

/**
 * 应用内style资源id集
 */
public final class StyleIds {

    public static final int style_main_button = 2132148224;
    public static final int style_cmd_input_main = 2132148226;
    public static final int style_history_input = 2132148227;
    public static final int style_suggest_item = 2132148233;
}
