/*
 * Data holder for one running process that ties its pid and uid to its package and app details.
 */
package com.github.draralor.function.tools.entity;

public class ProcessEntity {

    public String processName;
    public String packageName;
    public String appName;
    public boolean isSystemApp;
    public String versionName;
    public int versionCode;
    public int uid;
    // 进程id
    public int pid;
    public boolean isLauncherAvailable;
}
