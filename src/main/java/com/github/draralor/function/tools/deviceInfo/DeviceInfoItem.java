/*
 * One list row that pairs a label string with its value string.
 */
package com.github.draralor.function.tools.deviceInfo;

public class DeviceInfoItem {
    public String title;
    public String value;

    public DeviceInfoItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
