/*
 * Shows a modal warning dialog with a title, a content text and a continue view, and passes taps
 * on the continue view to a listener the caller supplies. The constructor applies a themed style
 * and runs init. Init inflates the layout, wires the click handler, sizes the window to wrap its
 * content centred on screen, and stops outside touches from dismissing it. setTitle and setContent
 * write straight into views found during init, so they work any time after construction.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import resource.ViewIds;
import resource.LayoutIds;
import resource.StyleIds;

public class StandardWarningDialog extends Dialog {

    private Context mContext;

    private TextView mTitleTextView;
    private TextView mContentTextView;
    private View mContinueView;

    /**
     * Read on each tap rather than captured, so it may be set before or after showing, or
     * replaced; while null, tapping continue does nothing.
     */
    private OnContinueClickListener mSOnClickListener;

    public interface OnContinueClickListener {
        void onContinue();
    }

    public void setOnClickListener(OnContinueClickListener onClickListener) {
        this.mSOnClickListener = onClickListener;
    }

    public StandardWarningDialog(@NonNull Context context) {
        super(context, StyleIds.warningDialogTheme);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.warningDialog, null);

        // Must come before setContentView below, because the window does not accept feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mTitleTextView = root.findViewById(ViewIds.warningTitle);
        mContentTextView = root.findViewById(ViewIds.warningContent);

        mContinueView = root.findViewById(ViewIds.warningContinue);

        mContinueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onContinue();
                }
            }
        });

        setContentView(root);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        setCanceledOnTouchOutside(false);
    }

    public void setContent(String content) {
        mContentTextView.setText(content);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }
}
