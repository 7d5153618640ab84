/*
 * Callbacks the presenter drives: no device selected, app-list results, per-action success or
 * failure, the loading indicator, detail displays and APK download events. The presenter registers
 * itself here through setPresenter.
 */
package com.github.draralor.function.tools.apps;

import com.github.draralor.function.tools.entity.AppInfo;
import com.github.draralor.function.tools.entity.PackageEntity;
import com.github.common.base.BaseView;

import java.util.List;

public interface AppView extends BaseView<PackageActionCallback> {

    void onNoDeviceConnected();
    void updatePackageEntities(List<PackageEntity> packageEntities);

    void updateAppFailed();
    void onUninstallSuccess();
    void onExecuteSuccess();
    void onExecuteFail();

    void startLoading();
    void stopLoading();

    void showAppInfo(AppInfo appInfo, PackageEntity packageEntity);
    void showDumpsysPackage(String dumpsysPackage, PackageEntity packageEntity);

    void onProgress(long downloadedSize, long totalSize);
    void onDownloadStart(PackageEntity packageEntity);
    void onDownloadCancel();
    void onDownloadError();
    /**
     * autoInstall and autoOpen are the flags passed to downloadApk, unchanged.
     */
    void onDownloadEnd(String localApkPath, boolean autoInstall, boolean autoOpen);
}
