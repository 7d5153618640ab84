/*
 * Rating panel whose children come from its XML content. onFinishInflate finds the rating bar and
 * a button, and a button click reports the current rating and star count to the listener. The
 * wiring happens in onFinishInflate, so it takes effect only when the view is inflated from XML.
 */
package com.github.tordeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import res.ViewIds;

public class StandardRatingView extends RelativeLayout {

    private RatingClickListener mSOnClickListener;

    public StandardRatingView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final RatingBar ratingBar = findViewById(ViewIds.ratingBar);
        ImageView ratingButton = findViewById(ViewIds.ratingButton);
        ratingButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSOnClickListener != null) {
                            // The rating is truncated to an int: 3.5 of 5 stars reports (3, 5).
                            mSOnClickListener.onRatingClick((int) ratingBar.getRating(), ratingBar.getNumStars());
                        }
                    }
                }
        );
    }

    public void setSOnClickListener(RatingClickListener onClickListener) {
        this.mSOnClickListener = onClickListener;
    }

    public StandardRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface RatingClickListener {

        void onRatingClick(int rating, int max);
    }
}
