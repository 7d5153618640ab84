package com.github.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of the settings panel's menu (SettingsPanelBinding); lays its children out in a row.
 */
public class MenuLayout extends LinearLayout {

    public MenuLayout(Context context) {
        super(context);
    }

    /**
     * The orientation is LinearLayout's default unless the XML attributes set it.
     */
    public MenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
