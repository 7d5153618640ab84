/*
 * Fetches CPU and memory readings from the selected device's HTTP service and passes the parsed
 * lists to the view. Each loadData call fires two independent GET requests through
 * HttpCacheLoader, type 11 and type 12. Neither waits for the other, so their callbacks may arrive
 * in either order. Only responses whose code is CODE_OK are parsed; errors and JSON failures are
 * dropped, so the view keeps its previous text.
 */
package com.github.draralor.function.tools.systemMonitor;

import app.network.HttpCacheLoader;

import android.content.Context;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.JSONResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMonitorPresenterImpl implements SystemMonitorPresenter {
    private Context context;
    private SystemMonitorView view;
    private Gson gson;
    private HttpCacheLoader httpClient;
    private       DeviceManager                       deviceManager;

    SystemMonitorPresenterImpl(Context context, SystemMonitorView view) {
        this.context = context;
        this.view = view;
        this.gson = new Gson();

        this.view.setPresenter(this);
        this.httpClient = new HttpCacheLoader(this.context);
        // Unlike the screenshot presenter, this passes the context as given rather than its
        // application context.
        deviceManager = DeviceManager.getInstance(this.context);
    }

    private String buildUrl(String ip, int type){
        return "http://" + ip + ":18188/function?type=" + type;
    }

    @Override
    public void loadData() {
        DeviceEntity device = deviceManager.getSelectedDevice();
        // With no selected device no request is sent, and the next tick tries again.
        if (device == null) {
            return;
        }

        // type 11: per-core CPU usage
        String url = buildUrl(device.ip, 11);
        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);

                if (jsonResponse.code == JSONResponse.CODE_OK) {
                    JSONArray jsonArray = null;
                    try {
                        // data must be a JSON array string; optInt turns any non-numeric entry
                        // into 0 and keeps the list order.
                        jsonArray = new JSONArray(jsonResponse.data);
                        List<Integer> cpuUsages = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i ++){
                            cpuUsages.add(jsonArray.optInt(i));
                        }
                        // This runs only after the whole array is read, so a parse failure leaves
                        // the CPU text unchanged.
                        view.updateCpuInfo(cpuUsages);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError() {

            }
        });

        // type 12: memory info
        url = buildUrl(device.ip, 12);
        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);

                if (jsonResponse.code == JSONResponse.CODE_OK) {
                    List<Long> memInfo = new ArrayList<>();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonResponse.data);
                        // optLong yields 0 for a missing key. The order, available first and then
                        // total, is what the fragment's index reads rely on.
                        memInfo.add(jsonObject.optLong("availMem"));
                        memInfo.add(jsonObject.optLong("totalMem"));
                        view.updateMemInfo(memInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * The fragment calls this, but it does nothing; polling is driven entirely by the fragment's
     * Handler.
     */
    public void start() {

    }


}
