package com.github.draralor.function.tools.devices;

import com.github.draralor.function.tools.entity.DeviceEntity;

/**
 * Device list actions; the method names do not always match what the implementation does with the
 * device.
 */
interface DevicesPresenter {

    /**
     * 设备重连网络进行连接
     */
    void connectDevice(DeviceEntity device);

    void refresh();

    void selectDevice(DeviceEntity device);

    void clearDeviceState(DeviceEntity device);

    void removeDevice(DeviceEntity device);
}
