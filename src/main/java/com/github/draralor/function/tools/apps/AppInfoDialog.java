/*
 * Shows a centered, full-width dialog with one package's details: its name as the title, an icon
 * fetched over HTTP from the currently selected device, and a list filled by AppInfoAdapter. The
 * caller builds it, passes data through updateAppInfo and setPackageEntity, then shows it, as
 * showAppInfoDialog in AppsFragment does.
 */
package com.github.draralor.function.tools.apps;

import app.res.ResourceIds;

import app.binding.RoundedListBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.AppInfo;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.PackageEntity;

import style.StyleIds;

public class AppInfoDialog extends Dialog {
    /**
     * Kept as an Activity for the adapter; its application context is used for the device lookup
     * and the image request.
     */
    private Activity mContext;
    private RoundedListBinding mBinding;
    private AppInfoAdapter mAppInfoAdapter;

    public AppInfoDialog(@NonNull Activity context) {
        super(context, StyleIds.dialogTheme);
        mContext = context;
        init();
    }

    private void init() {
        // The binding is inflated here but attached only after the title feature is removed,
        // because requestWindowFeature has to run before setContentView.
        mBinding = RoundedListBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mBinding.getRoot());
        mAppInfoAdapter = new AppInfoAdapter(mContext);
        mBinding.list.setAdapter(mAppInfoAdapter);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    public void setPackageEntity(PackageEntity entity) {
        mBinding.title.setText(entity.appName);
        DeviceEntity deviceEntity = DeviceManager.getInstance(mContext.getApplicationContext()).getSelectedDevice();
        // With no selected device the title is still set but no icon request is made, so the image
        // keeps its layout default.
        if (deviceEntity != null) {
            String packageUrl = "http://" + deviceEntity.ip + ":18188/package?type=1&packageName=" + entity.packageName;
            // Glide is bound to the application context, so the request follows the application's
            // lifecycle rather than this dialog's; it gives up after 30000 ms.
            Glide.with(mContext.getApplicationContext())
                    .asBitmap()
                    .load(packageUrl)
                    .diskCacheStrategy(ResourceIds.cacheStrategy)
                    .timeout(30000)
                    .into(mBinding.image);
        }
    }

    public void updateAppInfo(AppInfo appInfo) {
        mAppInfoAdapter.setAppInfo(appInfo);
        mAppInfoAdapter.notifyDataSetChanged();
    }
}
