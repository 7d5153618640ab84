/*
 * Shows a centred, title-less message dialog with a title and a single confirm button from an
 * inflated layout. The button tap only calls the listener, if one is set. The dialog does not
 * dismiss itself and touches outside do not cancel it, so closing it is left to the caller. The
 * setters write into views looked up once in init(), so they work before or after show().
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

public class StandardSingleButtonDialog extends Dialog {

    private TextView mOKView;
    private OnConfirmListener mSOnClickListener;
    private TextView mTitleTextView;

    public StandardSingleButtonDialog(@NonNull Context context) {
        super(context, StyleIds.dialogTheme);
        init();
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.singleButtonLayout, null);

        // This comes before setContentView below, because the window only accepts feature requests
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mTitleTextView = view.findViewById(ViewIds.title);
        // The action button has to be a TextView, because setButtonText sets its text.
        mOKView = view.findViewById(ViewIds.actionButton);
        mOKView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onConfirm();
                }
            }
        });

        setContentView(view);

        // Set layout size
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        // Touches outside are ignored. Only the back key or the caller's code can close the
        // dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setButtonText(String text) {
        mOKView.setText(text);
    }

    public void setOnClickListener(OnConfirmListener listener) {
        mSOnClickListener = listener;
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
