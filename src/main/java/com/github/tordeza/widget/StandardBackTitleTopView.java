/*
 * Top bar with a back icon and a title. init inflates the bar layout into this view and gives each
 * child a click handler that forwards to one shared BackTitleClickListener. The listener field is
 * read on every click, so it can be set or replaced at any time, and clicks are ignored while it
 * is null.
 */
package com.github.tordeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import res.LayoutIds;
import res.ViewIds;

public class StandardBackTitleTopView extends RelativeLayout {

    private ImageView mBackImageView;
    private TextView mTitleTextView;

    private BackTitleClickListener mOnClickListener;

    public StandardBackTitleTopView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Every constructor runs this, so the lookups below and setTitle always find inflated
        // views.
        inflate(getContext(), LayoutIds.layoutBackTitleTop, this);

        mBackImageView = findViewById(ViewIds.backTitleBack);
        mTitleTextView = findViewById(ViewIds.titleText);

        mBackImageView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onBackClick();
                        }
                    }
                }
        );

        mTitleTextView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onTitleClick();
                        }
                    }
                }
        );
    }

    /**
     * This overloads rather than overrides View's setOnClickListener, so it sets only the back and
     * title callbacks, not a click handler for the whole bar.
     */
    public void setOnClickListener(BackTitleClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public StandardBackTitleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StandardBackTitleTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface BackTitleClickListener {

        void onBackClick();

        void onTitleClick();
    }
}
