/*
 * Handles key presses for the remote-control screen by sending each key code to the selected
 * device as an HTTP request. The constructor registers itself with the view and gets the HTTP
 * loader, the device manager and the settings. sendKeyCode reports a missing device without
 * sending anything, vibrates when the setting is on, and then issues the request, reporting errors
 * back to the view. start() does nothing.
 */
package com.github.draralor.function.tools.remoteController;

import app.callback.DeviceConnectListener;
import app.callback.ProgressListener;
import app.dialog.VibrationHelper;
import app.network.HttpCacheLoader;

import android.content.Context;

import com.github.draralor.function.AppSettings;
import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.JSONResponse;

/**
 * Sends one key code per sendKeyCode call to the selected device.
 */
public class RemoteControlPresenter implements ProgressListener {

    private Context context;
    private DeviceConnectListener view;

    private HttpCacheLoader httpClient;
    private DeviceManager deviceManager;
    private AppSettings settings;

    RemoteControlPresenter(Context context, DeviceConnectListener view) {

        this.context = context;
        this.view = view;
        this.view.setPresenter(this);

        this.httpClient = new HttpCacheLoader(context);
        this.deviceManager = DeviceManager.getInstance(context);
        this.settings = AppSettings.getInstance(context);
    }

    private String buildUrl(String ip, int keyEvent) {
        return "http://" +
                ip + ":18188/remoteController?keyEvent=" +
                keyEvent;
    }

    public void start() {

    }

    @Override
    public void sendKeyCode(int keyCode) {
        DeviceEntity device = deviceManager.getSelectedDevice();
        if (device == null) {
            view.onNoDeviceConnected();
            return;
        }
        // Vibration comes before the request, so it happens even when the request later fails, but
        // not when no device is selected.
        if(settings.isVibrateEnabled()){
            VibrationHelper.vibrate(context);
        }
        String url = buildUrl(device.ip, keyCode);
        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onFailed();
            }

            @Override
            public void onSuccess(String responseString) {
                JSONResponse response = JSONResponse.fromString(responseString);
                // Only an explicit CODE_FAIL is reported; any other code, including CODE_OK,
                // passes silently, unlike the property loader, which treats anything but CODE_OK
                // as a failure.
                if (response.code == JSONResponse.CODE_FAIL) view.onFailed();
            }
        });
    }
}
