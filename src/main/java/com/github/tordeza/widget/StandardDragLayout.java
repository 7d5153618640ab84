package com.github.tordeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of image buttons (the screenshot panel's); a tap on any child is reported with that child.
 */
public class StandardDragLayout extends LinearLayout {

    private SOnClickListener mSOnClickListener;

    public StandardDragLayout(Context context) {
        super(context);
    }

    public StandardDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Every child gets this listener, whether it is added from XML or from code. It replaces
        // any listener the child already had.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (mSOnClickListener != null) {
                    mSOnClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Pass null to stop reporting taps.
     */
    public void setSOnClickListener(SOnClickListener listener) {
        mSOnClickListener = listener;
    }

    public interface SOnClickListener {
        void onClick(View child);
    }
}
