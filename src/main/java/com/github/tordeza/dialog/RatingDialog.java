/*
 * Puts a StandardRatingView in a title-less dialog that is cancelled by a touch outside it. If the
 * rating tapped is zero or less, only a toast asking for a rating appears. A positive rating is
 * passed to the listener, if one is set, together with its scale. The dialog never dismisses
 * itself, so closing it after a rating is up to the listener.
 */
package com.github.tordeza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.tordeza.widget.StandardRatingView;

import res.LayoutIds;
import res.StringIds;

public class RatingDialog extends Dialog {

    private Context mContext;
    private OnRatingListener mSOnClickListener;

    public RatingDialog(@NonNull Context c) {
        super(c);
        init(c);
    }

    private void init(Context context) {
        LayoutInflater inflater =
                (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated with no parent, so the layout's root layout params are not applied
        // from a container.
        final StandardRatingView view = (StandardRatingView) inflater.inflate(LayoutIds.ratingLayout, null);

        // This comes before setContentView below, because the window only accepts feature requests
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.setSOnClickListener(new StandardRatingView.RatingClickListener() {
            @Override
            public void onRatingClick(int rate, int max) {
                // Zero or less means nothing was chosen, and the listener is not called in that
                // case.
                if (rate <= 0) {
                    Toast.makeText(getContext().getApplicationContext(),
                                    getContext().getString(StringIds.ratingRequired),
                                    Toast.LENGTH_LONG)
                            .show();
                }
                else if (mSOnClickListener != null) {
                    mSOnClickListener.onRate(rate, max);
                }
            }

        });


        setContentView(view);

        setCanceledOnTouchOutside(true);
    }

    public void setOnClickListener(OnRatingListener listener) {
        mSOnClickListener = listener;
    }

    /**
     * Shows a long toast and leaves the dialog as it is.
     */
    public void toastCompletedLowRating() {
        Toast.makeText(getContext().getApplicationContext(),
            getContext().getString(StringIds.completedLowRating),
            Toast.LENGTH_LONG)
        .show();
    }

    public interface OnRatingListener {
        void onRate(int rate, int scale);
    }
}
