/*
 * Extends the AndroidX list preference so that its row icon is drawn at 55% scale every time the
 * row is bound. The constructors only forward to the parent, which handles everything else.
 */
package com.github.tordeza.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

public class SListPreference extends ListPreference {
    public SListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SListPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // The scale is applied after the parent bind on each bind, so a recycled row always ends
        // up with the shrunken icon whatever it showed before.
        super.onBindViewHolder(holder);
        ImageView view = (ImageView) holder.findViewById(android.R.id.icon);
        view.setScaleX(0.55f);
        view.setScaleY(0.55f);
    }
}
