/*
 * Shows a centred, title-less progress window. The caller drives the bar and a percentage label in
 * tenths of a percent, against a scale of MAX_PROGRESS. The constructor only inflates the binding,
 * so init() must be called once to build the window before show(). Tapping the title view calls
 * the optional close listener and then dismisses the dialog.
 */
package com.github.tordeza.dialog;

import app.network.ThreadPoolManager;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.binding2.ProgressItemBinding;

import res.StyleIds;

public class ProgressDialog extends Dialog {

    /**
     * The bar's full scale is 1000 steps, so each step is one tenth of a percent.
     */
    public static final long MAX_PROGRESS = 1000;
    private Context mContext;
    private ThreadPoolManager mThreadPool;
    private OnCloseClickListener mSOnClickListener;
    private ProgressItemBinding mBinding;

    public ProgressDialog(@NonNull Context context) {
        super(context, StyleIds.dialogTheme);
        mContext = context;
        mThreadPool = ThreadPoolManager.getInstance();
        mBinding = ProgressItemBinding.inflate(getLayoutInflater());
    }

    /**
     * Call this once before show(). requestWindowFeature has to run before setContentView, because
     * the window refuses feature requests after content has been added.
     */
    public void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mBinding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // Below KitKat the window is made fullscreen. From KitKat on, the status and navigation
        // bars are made translucent instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        mBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                if (mSOnClickListener != null) {
                    mSOnClickListener.onCloseClick();
                }
                // The dialog is dismissed whether or not a listener is set. The listener runs
                // first, while the dialog is still showing.
                dismiss();
            }
        });
        // set max progress
        mBinding.progressBar.setMax((int) MAX_PROGRESS);
    }

    public void setMaxProgress(int max) {
        mBinding.progressBar.setMax(max);
    }

    /**
     * Integer division drops the fraction. For example, 505 gives 505 / 10 = 50, so the label
     * reads "50%" while the bar sits at 505 of 1000.
     */
    public void setProgress(int progress) {
        // progress is in tenths of a percent
        int percent = (progress / 10);
        mBinding.messageView.setText(percent + "%");
        mBinding.progressBar.setProgress(progress);
    }

    public void setSOnClickListener(OnCloseClickListener sOnClickListener) {
        this.mSOnClickListener = sOnClickListener;
    }

    public void setTitle(String title) {
        mBinding.statusView.setText(title);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
