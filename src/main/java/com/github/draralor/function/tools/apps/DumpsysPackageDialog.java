package com.github.draralor.function.tools.apps;

import app.binding.ScrollTextBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.github.draralor.function.R;

import style.StyleIds;

/**
 * Shows the device's "dumpsys package" text for one app, scrollable.
 */
public class DumpsysPackageDialog extends Dialog {
    private ScrollTextBinding mBinding;

    /**
     * The title is fixed and the text arrives later through setContentText. The window feature is
     * requested before setContentView, as Android requires.
     */
    public DumpsysPackageDialog(@NonNull Activity context) {
        super(context, StyleIds.dialogTheme);
        mBinding = ScrollTextBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mBinding.getRoot());
        mBinding.title.setText(R.string.apps_dumpsys_title);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    /**
     * This replaces the whole text; repeated calls do not append.
     */
    public void setContentText(String text) {
        mBinding.subtitle.setText(text);
    }
}
