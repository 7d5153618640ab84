/*
 * Fetches details from the currently selected device over HTTP and turns them into labelled rows
 * for the view. The constructor wires itself into the view through setPresenter, so creating it
 * connects the two, and start then triggers the first load. The response callback unwraps a JSON
 * envelope, parses its data field with Gson into DeviceInfo, and emits thirteen rows in a fixed
 * order. Each of these ends in view.updateFailed: no selected device, a network error, a fail
 * code, or empty data.
 */
package com.github.draralor.function.tools.deviceInfo;

import app.res.StringIds;

import app.network.HttpCacheLoader;

import android.content.Context;
import android.text.TextUtils;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.DeviceInfo;
import com.github.draralor.function.tools.entity.JSONResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoPresenterImpl implements DeviceInfoPresenter {

    private Context                context;

    private DeviceManager          deviceManager;
    private DeviceInfoView         view;

    private HttpCacheLoader httpClient;

    DeviceInfoPresenterImpl(Context context, DeviceInfoView view){
        this.context = context;
        this.view = view;
        // Called before the client and device manager are set. The fragment's setPresenter only
        // stores the reference, so nothing calls back into this object yet.
        view.setPresenter(this);

        httpClient = new HttpCacheLoader(this.context);
        deviceManager = DeviceManager.getInstance(this.context);
    }

    @Override
    public void loadDeviceInfo() {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        // With no selected device there is no host to query, so the view is told that the update
        // failed.
        if(deviceEntity == null){
            view.updateFailed();
            return;
        }
        // The port and path are fixed; only the host comes from the stored device entry.
        String            url = "http://" + deviceEntity.ip + ":18188/deviceInfo";
        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.updateFailed();
            }

            @Override
            public void onSuccess(String responseString) {
                JSONResponse response = JSONResponse.fromString(responseString);
                if(response.code == JSONResponse.CODE_FAIL){
                    view.updateFailed();
                    return;
                }
                String infoStr = response.data;
                // TextUtils.isEmpty covers both a null and an empty data field, so Gson only ever
                // receives non-empty text.
                if(TextUtils.isEmpty(infoStr)){
                    view.updateFailed();
                    return;
                }
                Gson                    gson = new Gson();
                DeviceInfo              info = gson.fromJson(infoStr, DeviceInfo.class);
                // The row order here is the display order. Labels come from string resources and
                // so follow the current locale, while values are shown exactly as received.
                List<DeviceInfoItem>    items = new ArrayList<>();
                items.add(new DeviceInfoItem(context.getString(StringIds.stringAndroidVersion), info.androidVersion));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringSdkVersion), info.sdkVersion));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringIncremental), info.incremental));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringModel), info.model));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringBrand), info.brand));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringDevice), info.device));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringAbi), info.abi));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringCpuInfo), info.cpuInfo));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringMemInfo), info.meminfo));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringDf), info.df));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringMount), info.mount));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringBattery), info.battery));
                items.add(new DeviceInfoItem(context.getString(StringIds.stringDisplay), info.display));
                view.updateDeviceInfo(items);
            }
        });
    }

    public void start() {
        loadDeviceInfo();
    }
}
