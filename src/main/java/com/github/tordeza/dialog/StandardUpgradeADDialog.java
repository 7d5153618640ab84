/*
 * Shows a centred, title-less prompt with a title and a content text, and three actions reported
 * as upgrade, later and close, built from a generated binding. Each tap only calls the matching
 * listener method if a listener is set. None of them dismisses the dialog, and touches outside are
 * ignored, so the caller decides when to close it. The texts are written straight into binding
 * views, so they can be set any time after construction.
 */
package com.github.tordeza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.binding2.SummaryBinding;

import res.StyleIds;

public class StandardUpgradeADDialog extends Dialog {

    private Context mContext;
    private OnUpgradeListener mSOnClickListener;
    private SummaryBinding mBinding;

    public StandardUpgradeADDialog(@NonNull Context context) {
        super(context, StyleIds.dialogTheme);
        init(context);
    }

    private void init(Context context) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This comes before setContentView below, as the window requires. Inflating the binding
        // afterwards does not add content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = SummaryBinding.inflate(inflater);
        // Tap mapping: the title view calls onUpgrade, the count view calls onLater and the
        // subtitle view calls onClose. The title text goes in the date view and the content in the
        // price view.
        mBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onUpgrade();
                }
            }
        });
        mBinding.countView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onLater();
                }
            }
        });
        mBinding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    // Close only goes to the listener. The dialog is not dismissed here.
                    mSOnClickListener.onClose();
                }
            }
        });
        setContentView(mBinding.getRoot());
        // Set layout size
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // Touches outside are ignored, so only the caller's code or the back key close the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setContent(String content) {
        mBinding.priceView.setText(content);
    }

    public void setOnClickListener(OnUpgradeListener listener) {
        mSOnClickListener = listener;
    }

    public void setTitle(String title) {
        mBinding.dateView.setText(title);
    }

    public void setUpgradeText(String text) {
        mBinding.countView.setText(text);
    }

    public interface OnUpgradeListener {
        void onUpgrade();

        void onLater();

        void onClose();
    }
}
