/*
 * Shows a centred, title-less dialog with a title, a content text and positive and negative
 * buttons, built from a generated binding. Each button tap only forwards to the listener, if one
 * is set, and leaves the dialog open. A touch outside cancels it without calling either callback.
 * Every text goes straight into a binding view, so the setters work any time after construction.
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

import app.binding2.CardItemBinding;

import res.StyleIds;

public class StandardTitleDoubleButtonDialog extends Dialog {

    private OnTitleButtonListener mSOnClickListener;
    private CardItemBinding mBinding;

    public StandardTitleDoubleButtonDialog(@NonNull Context context) {
        super(context, StyleIds.dialogTheme);
        init();
    }

    private void init() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = CardItemBinding.inflate(inflater);
        // This comes before setContentView below, because the window only accepts feature requests
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Roles of the binding views: the price view is the positive button, the subtitle view is
        // the negative one, the count view holds the title and the title view holds the content.
        mBinding.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onPositive();
                }
            }
        });
        mBinding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onNegative();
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
        // Cancelling by an outside touch calls neither onPositive nor onNegative.
        setCanceledOnTouchOutside(true);
    }

    public void setContent(String info) {
        mBinding.titleView.setText(info);
    }

    public void setNegativeButtonText(String info) {
        mBinding.subtitleView.setText(info);
    }

    public void setOnClickListener(OnTitleButtonListener listener) {
        mSOnClickListener = listener;
    }

    public void setPositiveButtonText(String info) {
        mBinding.priceView.setText(info);
    }

    public void setTitle(String title) {
        mBinding.countView.setText(title);
    }

    public interface OnTitleButtonListener {
        void onPositive();
        void onNegative();
    }
}
