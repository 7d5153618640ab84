/*
 * RecyclerView subclass that adds nothing: each constructor passes its arguments straight to
 * RecyclerView, so it behaves and is configured exactly like the base list.
 */
package com.github.tordeza.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class StandardSwipeItemAbleRecyclerView extends RecyclerView {

    public StandardSwipeItemAbleRecyclerView(@NonNull Context context) {
        super(context);
    }

    public StandardSwipeItemAbleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardSwipeItemAbleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
