/*
 * Data holder for one installed app: its package metadata, SDK levels, paths, install times, size
 * and launcher entry. All fields are public and are set by whoever builds it, with no checks.
 */
package com.github.draralor.function.tools.entity;

public class AppInfo {

    public String packageName;

    public String appName;

    // 是否是系统应用
    public boolean isSystemApp;

    // 版本名称
    public String versionName;
    // 版本号
    public int versionCode;
    public boolean enable;
    public int minSdkVersion;
    public int targetSdkVersion;
    public int compileSdk;
    public String compileSdkVersionCodename;
    public String nativeLibraryDir;
    // apk的路径
    public String apkInstallPath;
    public String dataPath;
    public long firstInstallTime;
    public long lastUpdateTime;
    // apk的大小
    public long apkSize;
    public int uid;

    public boolean isHasLauncherActivity;

    public String launcherActivity;
}
