/*
 * Builds a centred, title-less dialog with a title text and one continue action from an inflated
 * layout. Tapping the action only calls the listener, if one is set, and the dialog stays open.
 * Touches outside do not cancel it, so the caller has to dismiss it. setTitle writes into a view
 * looked up during construction, so it works before or after show().
 */
package com.github.tordeza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.LayoutIds;
import res.ViewIds;
import res.StyleIds;

public class StandardContinueDialog extends Dialog {

    private Context mContext;
    private View mContinueView;
    private OnContinueListener mSOnClickListener;
    private TextView mTitleTextView;

    public StandardContinueDialog(@NonNull Context context) {
        super(context, StyleIds.dialogTheme);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater =
                (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout must contain views with the title and action button ids. If it does not,
        // findViewById returns null and setting the click listener below throws.
        final ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.continueLayout, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mTitleTextView = view.findViewById(ViewIds.title);
        mContinueView = view.findViewById(ViewIds.actionButton);
        mContinueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set does nothing, and the dialog is not dismissed.
                if (mSOnClickListener != null) {
                    mSOnClickListener.onContinue();
                }
            }
        });

        setContentView(view);

        // Set layout size
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Wrapping content in both directions and centring makes the window only as large as its
        // layout.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        // Touches outside are ignored, so the back key or the caller's code are the only ways to
        // close the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setOnClickListener(OnContinueListener listener) {
        mSOnClickListener = listener;
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public interface OnContinueListener {
        void onContinue();
    }
}
