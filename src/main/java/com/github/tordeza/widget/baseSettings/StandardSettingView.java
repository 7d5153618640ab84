package com.github.tordeza.widget.baseSettings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.draralor.function.R;

import java.util.List;

/**
 * Vertical list of clickable icon-and-title rows, one per SettingEntity.
 */
public class StandardSettingView extends LinearLayout {

    private ItemClickListener mItemClickListener;

    public StandardSettingView(Context context) {
        super(context);
        // Rows are stacked, so both constructors set the vertical orientation.
        setOrientation(VERTICAL);
    }

    public StandardSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSettingsEntities(List<SettingEntity> entities) {
        // Drops any earlier rows. An empty list leaves the view empty.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final SettingEntity entity : entities) {
            // With attachToRoot false, the row gets this view's layout params and is attached by
            // addView below.
            View row = inflater.inflate(R.layout.setting_row, this, false);
            ((ImageView) row.findViewById(R.id.icon)).setImageResource(entity.iconRes);
            ((TextView) row.findViewById(R.id.itemTitle)).setText(entity.titleRes);
            // The listener field is read at click time, so a listener set after the rows are built
            // still receives clicks.
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(entity);
                    }
                }
            });
            addView(row);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(SettingEntity entity);
    }
}
