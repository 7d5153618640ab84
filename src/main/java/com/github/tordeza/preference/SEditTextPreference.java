/*
 * Extends the AndroidX edit-text preference so that each time its row is bound, the standard icon
 * view is shrunk to 55% of its size on both axes. All other behaviour comes from the parent, and
 * the constructors just pass their arguments through.
 */
package com.github.tordeza.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceViewHolder;

public class SEditTextPreference extends EditTextPreference {
    public SEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SEditTextPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // The parent bind runs first so the icon view is set up before it is scaled; scaling
        // shrinks the drawn icon but not the space it takes in the layout.
        super.onBindViewHolder(holder);
        ImageView view = (ImageView) holder.findViewById(android.R.id.icon);
        view.setScaleX(0.55f);
        view.setScaleY(0.55f);
    }
}
