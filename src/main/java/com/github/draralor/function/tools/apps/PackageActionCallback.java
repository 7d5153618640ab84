package com.github.draralor.function.tools.apps;

import com.github.draralor.function.tools.entity.PackageEntity;

/**
 * What the apps screen asks of its presenter: the app list, the per-app actions on the device and
 * the APK download.
 */
public interface PackageActionCallback {

    void loadAppList();

    void cancelDownload();

    /**
     * Every per-app action takes the whole PackageEntity, not just its package name.
     */
    void forceStop(PackageEntity packageEntity);

    void loadAppInfo(PackageEntity packageEntity);

    void clearData(PackageEntity packageEntity);

    void clearCache(PackageEntity packageEntity);

    void disableApp(PackageEntity packageEntity);

    void launchApp(PackageEntity packageEntity);

    void suspendApp(PackageEntity packageEntity);

    void restartApp(PackageEntity packageEntity);

    void startApp(PackageEntity packageEntity);

    void loadDumpsys(PackageEntity packageEntity);

    void uninstallApp(PackageEntity packageEntity);

    /**
     * The two flags say what, if anything, follows once the APK has been downloaded.
     */
    void downloadApk(PackageEntity packageEntity, boolean autoInstall, boolean autoOpen);
}
