/*
 * Offers a centred, title-less choice between two actions and a cancel, together with a title and
 * a content message, laid out through a generated binding. Each of the three tappable views calls
 * the matching listener method if a listener is set. None of them dismisses the dialog, and
 * touches outside are ignored. The title, content and button labels go straight into binding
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

import app.binding2.DetailItem2Binding;

import res.StyleIds;

public class StandardThreeDialog extends Dialog {

    private Context mContext;
    private OnThreeButtonListener mSOnClickListener;
    private DetailItem2Binding mBinding;

    public StandardThreeDialog(@NonNull Context context) {
        super(context, StyleIds.dialogTheme);
        init(context);
    }

    private void init(Context context) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This comes before setContentView below, as the window requires. Inflating the binding in
        // between does not add content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DetailItem2Binding.inflate(inflater);
        // Roles of the binding views: the title view is button 1, the subtitle view is button 2,
        // the price view is cancel, the count view is the title and the date view is the content.
        // The setters below use these same views.
        mBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onButton1();
                }
            }
        });
        mBinding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onButton2();
                }
            }
        });
        mBinding.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    // Cancel only goes to the listener. It does not cancel or dismiss the dialog
                    // itself.
                    mSOnClickListener.onCancel();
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
        // Touches outside are ignored, so the dialog stays open until the caller's code or the
        // back key closes it.
        setCanceledOnTouchOutside(false);
    }

    public void setButton1Text(String button1Text) {
        mBinding.titleView.setText(button1Text);
    }

    public void setButton2Text(String button2Text) {
        mBinding.subtitleView.setText(button2Text);
    }

    public void setCancelText(String cancelText) {
        mBinding.priceView.setText(cancelText);
    }

    public void setContent(String content) {
        mBinding.dateView.setText(content);
    }

    public void setOnClickListener(OnThreeButtonListener listener) {
        mSOnClickListener = listener;
    }

    public void setTitle(String title) {
        mBinding.countView.setText(title);
    }

    public interface OnThreeButtonListener {
        void onButton1();

        void onButton2();

        void onCancel();
    }
}
