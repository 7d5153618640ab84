/*
 * Extends the AndroidX switch preference so that its row icon is shrunk to 55% scale on every
 * bind. The constructors just forward their arguments, leaving the toggle behaviour to the parent.
 */
package com.github.tordeza.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

public class SSwitchPreference extends SwitchPreference {
    public SSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSwitchPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // The parent bind runs first, so the scale is set on an icon view that is already filled
        // for this row.
        super.onBindViewHolder(holder);
        ImageView view = (ImageView) holder.findViewById(android.R.id.icon);
        view.setScaleX(0.55f);
        view.setScaleY(0.55f);
    }
}
