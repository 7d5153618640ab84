/*
 * Talks to an HTTP service on the selected device to list processes and request kills, and reports
 * the results to a ProcessView. Each request first reads the selected device; with none, the view
 * gets onNoDeviceConnected and nothing is sent. Responses are parsed as a JSONResponse whose data
 * Gson decodes into ProcessEntity objects. Every kill outcome, whether success, rejection or
 * network error, is followed by a fresh load.
 */
package com.github.draralor.function.tools.process;

import app.network.HttpCacheLoader;
import com.google.gson.reflect.TypeToken;

import android.content.Context;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.JSONResponse;
import com.github.draralor.function.tools.entity.ProcessEntity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class ProcessPresenterImpl implements ProcessPresenter {

    private Context context;
    private ProcessView view;
    private HttpCacheLoader httpClient;
    private DeviceManager deviceManager;
    private Gson gson;

    public ProcessPresenterImpl(Context context, ProcessView view) {
        this.context = context;
        this.view = view;
        // Registering with the view here means that constructing the presenter is enough to wire
        // it up.
        this.view.setPresenter(this);
        httpClient = new HttpCacheLoader(this.context);
        deviceManager = DeviceManager.getInstance(this.context);
        gson = new Gson();
    }


    private void loadProcesses() {
        String formatter = "http://%s:18188/process?type=1";
        DeviceEntity selectedDevice = deviceManager.getSelectedDevice();
        if (selectedDevice == null) {
            view.onNoDeviceConnected();
            return;
        }
        String url = String.format(formatter, selectedDevice.ip);


        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.updateFailed();
            }

            @Override
            public void onSuccess(String responseString) {
                JSONResponse jsonResponse = JSONResponse.fromString(responseString);
                // Only CODE_OK responses are decoded; any other code, or data Gson cannot turn
                // into the list, leads to updateFailed.
                if (jsonResponse.code == JSONResponse.CODE_OK) {
                    try {
                        // The anonymous TypeToken subclass keeps the generic List<ProcessEntity>
                        // type, which a plain class literal would lose to erasure.
                        TypeToken<List<ProcessEntity>> typeToken = new TypeToken<List<ProcessEntity>>() {
                        };
                        Type type = typeToken.getType();
                        List<ProcessEntity> processes = gson.fromJson(jsonResponse.data, type);
                        view.updateProcess(processes);
                    } catch (Exception e) {
                        view.updateFailed();
                    }

                } else {
                    view.updateFailed();
                }
            }
        });
    }

    private void sendKillRequest(String packageName, int pid) {
        String formatter = "http://%s:18188/process?type=2&packageName=%s&pid=%s";
        DeviceEntity selectedDevice = deviceManager.getSelectedDevice();
        if (selectedDevice == null) {
            view.onNoDeviceConnected();
            return;
        }
        String url = String.format(formatter, selectedDevice.ip, packageName, pid);


        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                // A network error is reported as a failed update rather than a kill failure, and
                // the list is reloaded anyway.
                view.updateFailed();
                loadProcesses();
            }

            @Override
            public void onSuccess(String responseString) {
                JSONResponse jsonResponse = JSONResponse.fromString(responseString);
                if (jsonResponse.code == JSONResponse.CODE_OK) {
                    // Even a CODE_OK reply is shown as a kill that may have failed; the reload
                    // that follows shows whether the process is gone.
                    view.onKillMayFail();
                } else {
                    view.onKillFail();
                }
                loadProcesses();
            }
        });
    }

    /**
     * reload and refresh run the same load; reload is not part of the ProcessPresenter interface.
     */
    public void reload() {
        loadProcesses();
    }

    @Override
    public void refresh() {
        loadProcesses();
    }

    @Override
    public void killProcess(ProcessEntity process) {
        sendKillRequest(process.packageName, process.pid);
    }
}
