/*
 * Loads the property text of the currently selected device over HTTP and hands it to the view. The
 * constructor binds itself to the view through setPresenter. loadProp looks up the selected
 * device, requests its /prop endpoint on port 18188, and reports either the response data or a
 * failure. start() only performs the first load.
 */
package com.github.draralor.function.tools.prop;

import app.network.HttpCacheLoader;

import android.content.Context;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.JSONResponse;

public class PropPresenterImpl implements PropPresenter{

    private Context context;
    private PropView view;
    private HttpCacheLoader httpClient;
    private DeviceManager deviceManager;

    PropPresenterImpl(Context context, PropView view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);

        this.httpClient = new HttpCacheLoader(context);
        this.deviceManager = DeviceManager.getInstance(context);
    }

    @Override
    public void loadProp() {
        DeviceEntity device = deviceManager.getSelectedDevice();
        // With no selected device, no request is made and the view gets updateFailed.
        if (device == null) {
            view.updateFailed();
            return;
        }
        String url = "http://" + device.ip + ":18188/prop";
        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.updateFailed();
            }

            @Override
            public void onSuccess(String responseString) {
                JSONResponse response = JSONResponse.fromString(responseString);
                // Only CODE_OK delivers data; any other code counts as a failure.
                if (response.code == JSONResponse.CODE_OK) view.updateProp(response.data);
                else view.updateFailed();
            }
        });
    }

    public void start() {
        loadProp();
    }
}
