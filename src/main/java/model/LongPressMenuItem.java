package model;

/**
 * One row of StandardLongPressDialog.
 */
public class LongPressMenuItem {

    public CharSequence title;
    /**
     * A drawable resource id. The title may carry styled text.
     */
    public int iconResId;

    public LongPressMenuItem(CharSequence title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }
}
