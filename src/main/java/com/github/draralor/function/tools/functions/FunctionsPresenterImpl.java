/*
 * Sends a function request to the selected device over HTTP. requestFunction takes the selected
 * device from the shared DeviceManager and tells the view when there is none. Otherwise it sends a
 * GET to a URL built from the device ip and the function type, and reports a failed request or a
 * failed reply to the view; a success gives no view callback.
 */
package com.github.draralor.function.tools.functions;

import app.network.HttpCacheLoader;

import android.content.Context;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.JSONResponse;

public class FunctionsPresenterImpl implements FunctionsPresenter {

    private HttpCacheLoader httpClient;
    private Context context;
    private FunctionsView view;
    private DeviceManager deviceManager;

    FunctionsPresenterImpl(Context context, FunctionsView view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
        this.httpClient = new HttpCacheLoader(context);
        this.deviceManager = DeviceManager.getInstance(context);
    }

    private String buildUrl(String ip, int type){
        // Example: function type 3 gives the device ip, then ":18188/function?type=3".
        return "http://" + ip + ":18188/function?type="+type;
    }

    @Override
    public void requestFunction(int functionConst) {
        DeviceEntity device = deviceManager.getSelectedDevice();
        if(device == null){
            view.onNoDeviceConnected();
            return;
        }
        String url = buildUrl(device.ip, functionConst);
        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onFailed();
            }

            @Override
            public void onSuccess(String data) {
                JSONResponse response = JSONResponse.fromString(data);
                // A reply that cannot be parsed, or that carries CODE_FAIL, counts as a failure;
                // any other code, including 0 from a missing field, passes silently.
                if(response == null || response.code == JSONResponse.CODE_FAIL){
                    view.onFailed();
                }
            }
        });
    }

    public void release() {

    }
}
