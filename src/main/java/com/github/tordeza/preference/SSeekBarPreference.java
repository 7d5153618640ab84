/*
 * Extends the AndroidX seek-bar preference so that each time its row is bound, the standard icon
 * view is scaled to 55% on both axes. The constructors pass their arguments straight to the
 * parent, which supplies all slider behaviour.
 */
package com.github.tordeza.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SeekBarPreference;

public class SSeekBarPreference extends SeekBarPreference {
    public SSeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SSeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSeekBarPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // The parent bind must finish first so the icon view exists and is filled before this
        // scale is applied; the layout space it takes stays unchanged.
        super.onBindViewHolder(holder);
        ImageView view = (ImageView) holder.findViewById(android.R.id.icon);
        view.setScaleX(0.55f);
        view.setScaleY(0.55f);
    }
}
