package com.github.draralor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that remembers whether it was last scrolled to the bottom, so that output can follow
 * new lines only while the user has not scrolled up.
 */
public class SScrollView extends ScrollView {

    private boolean mIsScrolledToBottom;

    public SScrollView(Context context) {
        super(context);
    }

    public SScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no child there is nothing to scroll, so it counts as at the bottom. Otherwise the
        // viewport's bottom edge, t plus height, must reach the child's bottom plus the bottom
        // padding.
        mIsScrolledToBottom = getChildCount() == 0
                || t + getHeight() >= getChildAt(0).getBottom() + getPaddingBottom();
    }

    public boolean isScrolledToBottom() {
        return mIsScrolledToBottom;
    }

    /**
     * Sets the flag directly. The next scroll overwrites it through onScrollChanged.
     */
    public void setIsScrolledToBottom(boolean isScrolledToBottom) {
        mIsScrolledToBottom = isScrolledToBottom;
    }
}
