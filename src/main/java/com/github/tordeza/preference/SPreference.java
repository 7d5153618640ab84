/*
 * Extends the plain AndroidX preference so that its row icon is drawn at 55% scale on each bind.
 * Every constructor forwards to the parent and then calls setupView, which currently does nothing,
 * so construction behaves exactly like the parent's.
 */
package com.github.tordeza.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class SPreference extends Preference {
    public SPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView();
    }

    public SPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public SPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public SPreference(Context context) {
        super(context);
        setupView();
    }

    private void setupView() {
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // The parent bind comes first so the icon view holds its drawable before the 55% scale
        // shrinks it in place.
        super.onBindViewHolder(holder);
        ImageView view = (ImageView) holder.findViewById(android.R.id.icon);
        view.setScaleX(0.55f);
        view.setScaleY(0.55f);
    }
}
