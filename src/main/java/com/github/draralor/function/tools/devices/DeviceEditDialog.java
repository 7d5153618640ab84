/*
 * A small dialog for acting on one saved device. init fills in the device name and wires three
 * text views to the connect, remove and restart-adb actions. Each tap forwards to the listener
 * given to setOnClickListener, if one is set, and then closes the dialog. init must run before
 * show because it sets the window feature and the content view. The listener can be set before or
 * after init, since the handlers read the field at tap time.
 */
package com.github.draralor.function.tools.devices;

import app.binding.QuadTextBinding;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.github.draralor.function.tools.entity.DeviceEntity;

import style.StyleIds;

public class DeviceEditDialog extends Dialog {

    public interface DeviceEditListener{
        public void onConnect();
        public void onRemove();
        public void onRestartAdb();
    }

    /**
     * Only read in init for the displayed name. The listener methods carry no device, so callers
     * keep their own reference to it.
     */
    private DeviceEntity        mDeviceEntity;
    private Context             mContext;
    //监听接口   
    private DeviceEditListener mSOnClickListener;

    public DeviceEditDialog(@NonNull Context context) {
        super(context, StyleIds.dialogTheme);
        mContext = context;
        
    }

    public void init(DeviceEntity deviceEntity){
        mDeviceEntity = deviceEntity;
        final QuadTextBinding binding = QuadTextBinding.inflate((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // requestWindowFeature must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Wrap-content in both directions with centre gravity sizes the window to the inflated
        // layout and centres it on screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(true);

        binding.text1.setText(mDeviceEntity.deviceName);

        binding.text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onConnect();
                }
                dismiss();
            }
        });
        binding.text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onRemove();
                }
                dismiss();
            }
        });
        binding.text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onRestartAdb();
                }
                dismiss();
            }
        });
    }

    //回调接口   
    public void setOnClickListener(DeviceEditListener mSOnClickListener) {
        this.mSOnClickListener = mSOnClickListener;
    }
}
