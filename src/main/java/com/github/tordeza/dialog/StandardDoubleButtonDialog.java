/*
 * Presents a centred, title-less confirm dialog built from a generated binding, with a title and
 * two tappable text views that act as positive and negative buttons. Each tap only forwards to the
 * listener, if one is set, and leaves the dialog open. A touch outside cancels the dialog without
 * calling the listener. The binding is created in the constructor, so the text setters work any
 * time after construction.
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

import app.binding2.ItemRowBinding;

import res.StyleIds;

public class StandardDoubleButtonDialog extends Dialog {

    private OnButtonClickListener mSOnClickListener;
    private ItemRowBinding mBinding;

    public StandardDoubleButtonDialog(@NonNull Context context) {
        super(context, StyleIds.dialogTheme);
        init();
    }

    private void init() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = ItemRowBinding.inflate(inflater);
        // This runs before setContentView below, as the window requires. Inflating the binding
        // first does not add content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The subtitle view is the positive button and the title view is the negative one. The two
        // button text setters write to these same views.
        mBinding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onPositive();
                }
            }
        });
        mBinding.titleView.setOnClickListener(new View.OnClickListener() {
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
        // A touch outside cancels the dialog without calling onPositive or onNegative.
        setCanceledOnTouchOutside(true);
    }

    public void setNegativeButtonText(String info) {
        mBinding.titleView.setText(info);
    }

    public void setOnClickListener(OnButtonClickListener listener) {
        mSOnClickListener = listener;
    }

    public void setPositiveButtonText(String info) {
        mBinding.subtitleView.setText(info);
    }

    /**
     * The visible title is shown in the binding's price view.
     */
    public void setTitle(String title) {
        mBinding.priceView.setText(title);
    }

    public interface OnButtonClickListener {
        void onPositive();
        void onNegative();
    }
}
