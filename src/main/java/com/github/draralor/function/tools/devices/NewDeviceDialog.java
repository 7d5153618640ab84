/*
 * A form dialog for an IP, a port and a pair-mode toggle, prefilled from the CONFIG preferences
 * when the dialog is built. Pressing save passes the raw text and the toggle state to the connect
 * listener. It then stores a non-empty IP and port back to preferences, removes the key for an
 * empty field, and dismisses. A tap on the panel opens a fixed help page through WebLauncher.
 * setOnConnectClickListener must be called before the first save, because the click handler calls
 * the listener without a null check.
 */
package com.github.draralor.function.tools.devices;

import app.binding.SettingsFormBinding;

import app.util.PreferenceHelper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import style.StyleIds;

import web.WebLauncher;

public class NewDeviceDialog extends Dialog {

    public interface ConnectClickListener{
        void onConnect(String ip, String port, boolean isPair);
    }

    private Context                mContext;
    private ConnectClickListener   mOnConnectClickListener;
    private PreferenceHelper mConfigPrefs;

    public NewDeviceDialog(@NonNull Context context) {
        super(context, StyleIds.dialogTheme);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        mConfigPrefs = new PreferenceHelper(mContext.getApplicationContext(), "CONFIG");
        final SettingsFormBinding binding = SettingsFormBinding.inflate((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the text exactly as typed, empty strings included.
                // DevicesFragment supplies the defaults for empty values.
                mOnConnectClickListener.onConnect(binding.nameInput.getText().toString(),
                        binding.valueInput.getText().toString(), binding.toggle.isChecked());
                // An empty field removes its key instead of saving an empty string, so the next
                // prefill falls back to the getString default.
                if(!TextUtils.isEmpty(binding.nameInput.getText().toString())){
                    mConfigPrefs.putString("KEY_IP", binding.nameInput.getText().toString());
                }else{
                    mConfigPrefs.remove("KEY_IP");
                }
                if(!TextUtils.isEmpty(binding.valueInput.getText().toString())){
                    mConfigPrefs.putString("KEY_PORT", binding.valueInput.getText().toString());
                }else{
                    mConfigPrefs.remove("KEY_PORT");
                }
                dismiss();
            }
        });
        String ip = mConfigPrefs.getString("KEY_IP", "");
        String port   = mConfigPrefs.getString("KEY_PORT", "");
        // Pair mode is only read here. The save handler passes the toggle state to the listener
        // but does not write it back.
        boolean pairMode = mConfigPrefs.getBoolean("SH_KEY_IS_PAIR_MODE", false);

        binding.nameInput.setText(ip);
        binding.valueInput.setText(port);
        binding.toggle.setChecked(pairMode);

        binding.panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.open(mContext,"https://docs.example/guide/tutorials.md");
            }
        });

        // The content is set after requestWindowFeature, which has to come first, and after all
        // the bindings are wired.
        setContentView(binding.getRoot());

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(true);
    }

    //回调接口
    public void setOnConnectClickListener(ConnectClickListener connectClickListener) {
        mOnConnectClickListener = connectClickListener;
    }
}
