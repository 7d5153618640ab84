package model;

/**
 * One cell of a StandardBottomMenu row.
 */
public class MenuItem {

    public CharSequence title;
    /**
     * A drawable resource id. The title may carry styled text.
     */
    public int iconResId;

    public MenuItem(CharSequence title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }
}
