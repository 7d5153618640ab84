package com.github.draralor.function.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.binding.SpinnerLoadingBinding;

import style.StyleIds;

/**
 * A spinner with a title while something runs; a tap on it reports to the listener. init() must
 * run before show().
 */
public class LoadingDialog extends Dialog {

    private SpinnerLoadingBinding mBinding;
    private OnLoadingClickListener mSOnClickListener;

    /**
     * Only the layout is inflated here; the window is set up in init. setTitle works before or
     * after init, since the binding already exists.
     */
    public LoadingDialog(@NonNull Context context) {
        super(context, StyleIds.dialogTheme);
        mBinding = SpinnerLoadingBinding.inflate(getLayoutInflater());
    }

    /**
     * Call this once, before show. A second call would request a window feature after content is
     * set, which Android rejects.
     */
    public void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mBinding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // The tap only reports to the listener; the dialog does not dismiss itself.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onClick();
                }
            }
        });
    }

    /**
     * This sets the text in the layout, not the window title, which is removed in init.
     */
    public void setTitle(String title) {
        mBinding.titleText.setText(title);
    }

    public void setSOnClickListener(OnLoadingClickListener sOnClickListener) {
        this.mSOnClickListener = sOnClickListener;
    }

    public interface OnLoadingClickListener {
        void onClick();
    }
}
