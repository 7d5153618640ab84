package com.github.tordeza.widget.baseSettings;

/**
 * One row of a StandardSettingView: a key handed back on click, an icon and a title resource.
 */
public class SettingEntity {

    /**
     * The key is not used here. The whole entity goes back to the click listener.
     */
    public int key;
    public int iconRes;
    public int titleRes;

    public SettingEntity(int key, int iconRes, int titleRes) {
        this.key = key;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
