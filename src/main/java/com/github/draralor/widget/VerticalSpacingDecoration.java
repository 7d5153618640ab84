package com.github.draralor.widget;

import android.content.Context;

import app.ui.SpacingItemDecoration;

/**
 * SpacingItemDecoration with an 8 dp gap between rows.
 */
public class VerticalSpacingDecoration extends SpacingItemDecoration {

    public VerticalSpacingDecoration(Context context) {
        // 8 dp converted to pixels. At density 2.0 this gives 16 px, rounded.
        super(Math.round(8 * context.getResources().getDisplayMetrics().density));
    }
}
