/*
 * Represents one ADB device by its serial and state, and takes ip from the serial. For a serial of
 * the form ip:port, ip is the part before the colon; a serial containing "emulator" gets the
 * loopback address; any other serial leaves ip null. Equality and hashing use deviceName only, so
 * two entries with the same serial count as one device whatever their state or selection.
 */
package com.github.draralor.function.tools.entity;

import java.util.Objects;

public class DeviceEntity {

    public static final String DEVICE = "device";
    public static final String OFFLINE = "offline";
    public static final String UNAUTHORIZED = "unauthorized";
    // device name : serial name，即ip + port或者序列号
    public String deviceName;
    // 状态，包括unauthorized、device、offline
    public String state;

    /**
     * Shown by DeviceListAdapter as the visibility of image2.
     */
    public boolean isSelected = false;
    public String ip;

    public DeviceEntity(String deviceName) {
        this.deviceName = deviceName;
        if(deviceName.contains(":")){
            String[] ipPort = deviceName.split(":");
            if(ipPort != null || ipPort.length == 2){
                ip = ipPort[0];
            }
        }else if(deviceName.contains("emulator")){
            ip = "127.0.0.1";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceEntity deviceEntity = (DeviceEntity) o;
        return deviceName.equals(deviceEntity.deviceName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceName);
    }
}
