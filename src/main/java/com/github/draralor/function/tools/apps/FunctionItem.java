package com.github.draralor.function.tools.apps;

/**
 * One entry of the apps "more" menu: the id AppsFragment switches on, its title and its icon.
 */
public class FunctionItem {
    public int id;
    /**
     * title is a string resource id and icon a drawable resource id, not the text or image itself.
     */
    public int title;
    public int icon;

    public FunctionItem(int id, int title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
