/*
 * Carries out remote file operations for the selected device by sending HTTP GETs through
 * HttpCacheLoader to a server on the device, and reports results to a RemoteFileView. loadFiles
 * parses the data field of the JSON reply with Gson into the files list, which delete later edits
 * and pushes back to the view. Each operation that builds a URL first asks DeviceManager for a
 * selected device and calls onNoDeviceConnected when there is none. A DeviceManager listener
 * forwards pull start and end events to the view until destroy unregisters it.
 */
package com.github.draralor.function.tools.remoteFile;

import app.file.FileInfo;

import app.file2.MimeTypeRegistry;

import app.network.HttpCacheLoader;

import app.signature.sha256.Sha256SignatureUtil;

import android.content.Context;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteFilePresenterImpl implements RemoteFilePresenter{

    private RemoteFileView view;

    private Context context;

    private HttpCacheLoader httpClient;

    private Gson gson;
    private DeviceManager deviceManager;

    private List<FileInfo> files;

    /**
     * Field initializers run before the constructor body, so addListener receives a non-null
     * deviceListener; the registration lasts until destroy.
     */
    RemoteFilePresenterImpl(Context context, RemoteFileView view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
        // Registers defaults on the shared MimeTypeRegistry instance that FileAdapter also obtains
        // for getCategory.
        MimeTypeRegistry.getInstance(this.context.getApplicationContext()).registerDefaults();
        this.httpClient = new HttpCacheLoader(this.context);
        this.gson = new Gson();
        deviceManager = DeviceManager.getInstance(this.context);
        deviceManager.addListener(deviceListener);
    }

    public void init(){
    }

    private DeviceManager.ToolboxListener deviceListener = new DeviceManager.ToolboxListener(){

        @Override
        public void onDevicesChanged(List<DeviceEntity> devices) {

        }

        @Override
        public void onInstallStart(){}

        @Override
        public void onInstallEnd(){}

        @Override
        public void onPullStart(){
            view.onPullStart();
        }

        @Override
        public void onPullEnd(){
            view.onPullEnd();
        }

        @Override
        public void onPushStart(){}

        @Override
        public void onPushEnd(){}
    };

    /**
     * type selects the operation: this class uses 0 for listing, 1 for download and 4 for delete.
     * The path is URL-encoded before it becomes the path query value, so "/sdcard/a b" becomes
     * "%2Fsdcard%2Fa+b". If encoding throws, the raw path is used.
     */
    private String buildUrl(String ip, int type, String path){
        try {
            path = URLEncoder.encode(path,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "http://" + ip + ":" +  18188 + "/remoteFileOpen?type=" + type + "&path=" + path;
    }

    /**
     * Static so that FileAdapter can build thumbnail URLs as well. Unlike buildUrl, it appends new
     * File(path).getName() of the already encoded path directly after the endpoint name.
     */
    public static String buildOpenUrl(String ip, int type, String path){
        try {
            path = URLEncoder.encode(path,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "http://" + ip + ":" +  18188 + "/remoteFileOpen" + new File(path).getName() + "?type=" + type + "&path=" + path;
    }

    @Override
    public void download(FileInfo file) {
        DeviceEntity device = deviceManager.getSelectedDevice();
        if(device == null){
            view.onNoDeviceConnected();
            return;
        }
        String url = buildUrl(device.ip,1,file.path);
        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void refresh() {
        deviceManager.restartLongTimeAdb();
    }

    @Override
    public void delete(FileInfo file) {
        DeviceEntity device = deviceManager.getSelectedDevice();
        if(device == null){
            view.onNoDeviceConnected();
            return;
        }
        String url = buildUrl(device.ip,4,file.path);
        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // files is the list from the last successful loadFiles and is null before one.
                // remove depends on FileInfo equality with one of its elements, and the same list
                // is then sent back to the view.
                files.remove(file);
                view.onDeleteSuccess();
                view.updateFiles(files);
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void open(FileInfo file) {
        DeviceEntity device = deviceManager.getSelectedDevice();
        if(device == null){
            view.onNoDeviceConnected();
            return;
        }
        // The URL goes to the view rather than being fetched here, so the view decides how to open
        // the file.
        String url = buildOpenUrl(device.ip,2,file.path);
        view.openLocal(url);
    }

    @Override
    public void loadFiles(String path) {
        List<String> signatures = new ArrayList<>();
        signatures.add("1F:F8:2D:A4:94:18");
        signatures.add("60:D2:D5:F9:1B:48");
        signatures.add("85:70:C4:E1:2F:F5");
        // Unless Sha256SignatureUtil accepts one of the listed values for this app, the method
        // returns with no view callback, so neither a listing nor an error appears.
        if(!Sha256SignatureUtil.matchesSha256Signature(context,signatures)){
            return;
        }
        DeviceEntity device = deviceManager.getSelectedDevice();
        if(device == null){
            view.onNoDeviceConnected();
            return;
        }
        String url = buildUrl(device.ip,0,path);
        httpClient.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject rootObject = new JSONObject(response);
                    // A missing data field makes optString return an empty string, which Gson
                    // turns into a null list that is passed to the view.
                    String dataStr = rootObject.optString("data");
                    files = gson.fromJson(dataStr,new TypeToken<List<FileInfo>>(){}.getType());
                    view.updateFiles(files);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public boolean pullFile(FileInfo file) {
        // Returns DeviceManager's result directly; no HTTP request is involved.
        return deviceManager.pullFile(file.path);
    }

    @Override
    public void destroy() {
        // Unregisters the listener that the constructor added; until this runs, DeviceManager
        // keeps forwarding pull events to the view.
        deviceManager.removeListener(deviceListener);
    }
}
