package com.github.draralor.function.tools.entity;

/**
 * Plain text snapshot of device properties; fields hold raw text.
 */
public class DeviceInfo {

    // cpu的abi
    public String abi;
    // cpu和硬件信息
    public String cpuInfo;

    // 手机品牌
    public String brand;
    // 型号
    public String model;
    // 固件版本
    public String incremental;
    // 设备
    public String device;
    public String display;

    // 安卓版本
    public String androidVersion;
    // sdk版本
    public String sdkVersion;

    // 内存使用情况
    public String meminfo;

    // 电池信息
    public String battery;

    // 存储的相关信息
    public String df;

    // 挂载的相关信息
    public String mount;
}
