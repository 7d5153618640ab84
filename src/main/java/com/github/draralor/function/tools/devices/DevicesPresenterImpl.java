/*
 * Connects the device list view to the shared DeviceManager. The constructor registers this object
 * as the view's presenter and as a DeviceManager listener. User actions go to DeviceManager and
 * its short-time AdbManager, and lists return to the view through updateDevices. A list arrives in
 * two ways: onDevicesChanged passes it on only when the signature check succeeds, and a
 * DeviceHolder event on the main thread re-reads the list from DeviceManager. The event path works
 * only after registerEventBus has been called.
 */
package com.github.draralor.function.tools.devices;

import app.adb.AdbManager;
import app.device.DeviceHolder;
import app.signature.sha256.Sha256SignatureUtil;

import android.content.Context;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicesPresenterImpl implements DevicesPresenter,
        DeviceManager.ToolboxListener {

    private DevicesView view;
    private DeviceManager deviceManager;
    private Context context;

    DevicesPresenterImpl(DevicesView view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        deviceManager = DeviceManager.getInstance(this.context);
        deviceManager.addListener(this);
    }

    @Override
    public void connectDevice(DeviceEntity device) {
        deviceManager.removeDevice(device);
        AdbManager adbHelper = deviceManager.getShortTimeAdbHelper();
        // Disconnect runs before connect on the same serial, so an existing connection to that
        // ip:port is dropped before a new one is opened.
        adbHelper.disconnect(device.deviceName);
        adbHelper.connect(device.deviceName);
    }

    @Override
    public void onDevicesChanged(List<DeviceEntity> devices) {
        // 签名不匹配时不更新设备列表
        List<String> keyHashList = new ArrayList<>();
        keyHashList.add("55:FC:C8:8E:8B:1F:F8");
        keyHashList.add("55:39:57:17:A1:60:D2");
        keyHashList.add("94:6B:84:B8:F3:85:70");
        // When the match fails the method returns before the view is told, so the view keeps its
        // previous list.
        if (!Sha256SignatureUtil.matchesSha256Signature(context, keyHashList)) {
            return;
        }

        view.updateDevices(devices);
    }

    @Override
    public void onPushStart() {

    }

    @Override
    public void onPushEnd() {

    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onPullEnd() {

    }

    @Override
    public void onInstallStart() {

    }

    @Override
    public void onInstallEnd() {

    }

    @Override
    public void refresh() {
        // Refresh only closes the short-time ADB connection and pushes no list to the view here.
        deviceManager.closeShortTimeAdb();
    }

    @Override
    public void removeDevice(DeviceEntity device) {
        // Removes the device and disconnects it.
        deviceManager.removeDevice(device);
        deviceManager.getShortTimeAdbHelper().disconnect(device.deviceName);
    }

    @Override
    public void restartAdbServer(DeviceEntity device) {
        // DeviceManager is reset first, then killServer and startServer run in that order on the
        // same helper.
        deviceManager.reset();
        AdbManager adbHelper = deviceManager.getShortTimeAdbHelper();
        adbHelper.killServer();
        adbHelper.startServer();
    }

    @Override
    public void selectDevice(DeviceEntity device) {
        // Marks the device selected in DeviceManager.
        deviceManager.selectDevice(device);
    }

    public void registerEventBus(){
        EventBus.getDefault().register(this);
    }

    /**
     * 收到事件后更新设备列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceHolder event) {
        // The event's contents are not read; the list comes from DeviceManager.
        view.updateDevices(deviceManager.getDevices());
    }

}
