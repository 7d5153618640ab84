/*
 * The contract the fragment calls to request a fresh device-info fetch.
 */
package com.github.draralor.function.tools.deviceInfo;

public interface DeviceInfoPresenter {

    void loadDeviceInfo();

}
