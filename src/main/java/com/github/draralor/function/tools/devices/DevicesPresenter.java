/*
 * Declares the commands the device list screen sends to its presenter; each one except refresh
 * takes the DeviceEntity the user acted on.
 */
package com.github.draralor.function.tools.devices;

import com.github.draralor.function.tools.entity.DeviceEntity;

/**
 * Device list actions.
 */
interface DevicesPresenter {

    /**
     * 设备重连网络进行连接
     */
    void connectDevice(DeviceEntity device);

    void refresh();

    void removeDevice(DeviceEntity device);

    void restartAdbServer(DeviceEntity device);

    void selectDevice(DeviceEntity device);
}
