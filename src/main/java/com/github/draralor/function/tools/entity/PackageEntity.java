/*
 * Data holder for one package row; enable starts as true, so a new entry counts as enabled until
 * it is set otherwise.
 */
package com.github.draralor.function.tools.entity;

public class PackageEntity {

    public String packageName;
    public String appName;
    public boolean isSystemApp;
    public int versionCode;
    public String versionName;
    public boolean isLauncherAvailable;
    public boolean enable = true;
}
