/*
 * Lets a user act on apps of a selected remote device by sending HTTP GET requests to a service on
 * that device's IP at port 18188 and passing the results to an AppView. Each package action looks
 * up the selected device and builds a URL from a numeric action code and the package name. It then
 * maps the JSON reply's code to a success or failure callback on the view. The app list comes from
 * the apps or runningApps endpoint, depending on mode, and network errors are retried after a
 * delay. APK downloads go through a Downloader into an adbAutoSave/apk folder on external storage,
 * and each download event is forwarded to the view.
 */
package com.github.draralor.function.tools.apps;

import app.download.DownloadListener;
import app.download.Downloader;
import app.download.DownloaderFactory;
import app.network.HttpCacheLoader;
import app.network.ThreadPoolManager;
import app.util.FileUtils;
import app.version.PackageVerifier;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.AppInfo;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.JSONResponse;
import com.github.draralor.function.tools.entity.PackageEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class AppPresenterImpl implements PackageActionCallback {

    private Context context;
    private AppView view;
    private DeviceManager deviceManager;
    /**
     * One loader serves every request here; each call passes its own ResponseCallback, and results
     * reach the view only through those callbacks.
     */
    private HttpCacheLoader requester;
    /**
     * Created once and reused, so cancelDownload acts on the same downloader that downloadApk
     * started.
     */
    private Downloader downloader;
    /**
     * Compared against AppsFragment.TYPE_ALL_APPS and TYPE_RUNNING_APPS to pick the list endpoint
     * and to decide whether startApp reloads the list; set it before start() so the first load
     * uses the right endpoint.
     */
    private int mode;

    /**
     * Automatic retries left for the current app-list load: each fresh load refills it to 2 and
     * each failed attempt uses one, so one load makes at most three requests.
     */
    private int retryCount = 2;
    public AppPresenterImpl(Context context, AppView view) {
        this.context = context;
        this.view = view;
        deviceManager = DeviceManager.getInstance(context);
        // Hands this presenter to the view, so the view's user actions reach the
        // PackageActionCallback methods below.
        this.view.setPresenter(this);
        requester = new HttpCacheLoader(this.context);
        downloader = DownloaderFactory.create(this.context.getApplicationContext());
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void start() {
        loadAppList();
    }

    private String buildUrl(String ip,int action, String pkg) {
        return "http://" + ip + ":18188/package?type=" + action + "&packageName=" + pkg;
    }

    @Override
    public void forceStop(PackageEntity packageEntity) {
        // Each per-package action starts with this lookup; with no selected device the view is
        // told and no request is sent.
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        // The action code is the only part of the URL that differs between these package actions;
        // each method uses its own code.
        String url = buildUrl(deviceEntity.ip, 5, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                // Any code other than CODE_FAIL counts as success here, as in most of the actions
                // below.
                if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                } else {
                    view.onExecuteSuccess();
                }
            }
        });
    }

    @Override
    public void cancelDownload() {
        if (downloader != null) {
            downloader.cancel();
        }
    }

    @Override
    public void loadAppInfo(PackageEntity packageEntity) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        String url = buildUrl(deviceEntity.ip, 9, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                } else {
                    // jsonResponse.data holds a nested JSON object that Gson maps onto AppInfo in
                    // a second parse.
                    AppInfo appInfo = new Gson().fromJson(jsonResponse.data, AppInfo.class);
                    view.showAppInfo(appInfo, packageEntity);
                }
            }
        });
    }

    @Override
    public void clearData(PackageEntity packageEntity) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        String url = buildUrl(deviceEntity.ip, 4, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                } else {
                    view.onExecuteSuccess();
                }
            }
        });
    }

    @Override
    public void clearCache(PackageEntity packageEntity) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        String url = buildUrl(deviceEntity.ip, 10, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                } else {
                    view.onExecuteSuccess();
                }
            }
        });
    }

    @Override
    public void disableApp(PackageEntity packageEntity) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        String url = buildUrl(deviceEntity.ip, 15, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                } else {
                    view.onExecuteSuccess();
                }
            }
        });
    }

    @Override
    public void launchApp(PackageEntity packageEntity) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        String url = buildUrl(deviceEntity.ip, 6, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                } else {
                    view.onExecuteSuccess();
                }
            }
        });
    }

    @Override
    public void suspendApp(PackageEntity packageEntity) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        String url = buildUrl(deviceEntity.ip, 7, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                } else {
                    view.onExecuteSuccess();
                }
            }
        });
    }

    @Override
    public void restartApp(PackageEntity packageEntity) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        String url = buildUrl(deviceEntity.ip, 13, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                } else {
                    view.onExecuteSuccess();
                }
            }
        });
    }

    @Override
    public void startApp(PackageEntity packageEntity) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        String url = buildUrl(deviceEntity.ip, 3, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                } else if (jsonResponse.code == JSONResponse.CODE_OK) {
                    view.onExecuteSuccess();
                    // In running-apps mode the list is fetched again with retries refilled, so it
                    // reflects the new state.
                    if (mode == AppsFragment.TYPE_RUNNING_APPS) {
                        loadAppList();
                    }
                }
            }
        });
    }

    @Override
    public void loadDumpsys(PackageEntity packageEntity) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        String url = buildUrl(deviceEntity.ip, 11, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                } else {
                    // The dumpsys output is passed to the view as raw text, not parsed.
                    view.showDumpsysPackage(jsonResponse.data, packageEntity);
                }
            }
        });
    }

    @Override
    public void loadAppList() {
        // The public entry always refills the retry count; the private overload with false is used
        // only by the retry path.
        loadAppList(true);
    }

    private void loadAppList(boolean resetRetries) {

        PackageVerifier.ExpectedVersion expectedVersion = new PackageVerifier.ExpectedVersion();

        // Nothing is loaded unless the verifier accepts these expected build values
        expectedVersion.compileSdkVersion = 33;
        expectedVersion.compileSdkVersionCodename = "13";
        expectedVersion.targetSdkVersion = 33;
        expectedVersion.versionCode = 66;
        expectedVersion.versionName = "V3.4.6";

        // A failed check returns without any view callback, so the loading indicator is neither
        // started nor stopped.
        if (!PackageVerifier.matches(context, expectedVersion)) {
            return;
        }

        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            // A retry can reach this point after an earlier attempt already called startLoading,
            // so the indicator is stopped here too.
            view.stopLoading();
            return;
        }
        // Retries pass false, so the count keeps falling across attempts instead of being
        // refilled.
        if (resetRetries) {
            retryCount = 2;
        }

        // Called on every attempt, retries included.
        view.startLoading();
        String url = null;
        // The list endpoints take only the mode; no package name or action code is added.
        if (mode == AppsFragment.TYPE_ALL_APPS) {
            url = "http://" + deviceEntity.ip + ":18188/apps";
        } else if (mode == AppsFragment.TYPE_RUNNING_APPS) {
            url = "http://" + deviceEntity.ip + ":18188/runningApps";
        }
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                // Trace: a fresh load sets 2; the first error schedules a retry after 3000 ms and
                // leaves 1; the second leaves 0; the third reports updateAppFailed, so three
                // attempts in all.
                if (retryCount > 0) {
                    ThreadPoolManager.getInstance().getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                loadAppList(false);
                        }
                    }, 3000);
                    retryCount = retryCount - 1;
                } else {
                    view.updateAppFailed();
                }
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);

                // A non-OK code, empty data or a parse exception all end in updateAppFailed with
                // no retry; retries cover only onError.
                if (jsonResponse.code == JSONResponse.CODE_OK) {
                    String data = jsonResponse.data;

                    if (TextUtils.isEmpty(data)) {
                        view.updateAppFailed();
                        return;
                    }

                    Gson gson = new Gson();
                    try {
                        // The anonymous TypeToken subclass keeps the generic List<PackageEntity>
                        // type at runtime, which Gson needs to build PackageEntity elements
                        // instead of generic maps.
                        Type listType = new TypeToken<List<PackageEntity>>() {
                        }.getType();

                        List<PackageEntity> packageEntities = gson.fromJson(data, listType);
                        view.updatePackageEntities(packageEntities);
                    } catch (Exception e) {
                        view.updateAppFailed();
                    }
                } else {
                    view.updateAppFailed();
                }
            }
        });

    }

    @Override
    public void uninstallApp(PackageEntity packageEntity) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        String url = buildUrl(deviceEntity.ip, 8, packageEntity.packageName);
        requester.get(url, new HttpCacheLoader.ResponseCallback() {
            @Override
            public void onError() {
                view.onExecuteFail();
            }

            @Override
            public void onSuccess(String response) {
                JSONResponse jsonResponse = JSONResponse.fromString(response);
                // onUninstallSuccess fires before the generic onExecuteSuccess; codes other than
                // OK or FAIL give no callback.
                if (jsonResponse.code == JSONResponse.CODE_OK) {
                    view.onUninstallSuccess();
                    view.onExecuteSuccess();
                } else if (jsonResponse.code == JSONResponse.CODE_FAIL) {
                    view.onExecuteFail();
                }
            }
        });
    }

    @Override
    public void downloadApk(PackageEntity packageEntity, boolean autoInstall, boolean autoOpen) {
        DeviceEntity deviceEntity = deviceManager.getSelectedDevice();
        if (deviceEntity == null) {
            view.onNoDeviceConnected();
            return;
        }

        // This URL is not sent through requester but handed to the downloader as the file source.
        String url = buildUrl(deviceEntity.ip, 2, packageEntity.packageName);

        // Example: appName Foo and versionName 1.2 give <external
        // storage>/adbAutoSave/apk/Foo_1.2.apk; both parts come from the package entity unaltered.
        String filepath = Environment.getExternalStorageDirectory() + File.separator + "adbAutoSave" + File.separator + "apk" + File.separator + packageEntity.appName + "_" + packageEntity.versionName + ".apk";
        File apkDir = new File(Environment.getExternalStorageDirectory() + File.separator + "adbAutoSave" + File.separator + "apk");
        // If appName or versionName contain path segments such as .., the resolved file can fall
        // outside apkDir; such a download is refused with onDownloadError before any directory is
        // made.
        if (!isInsideDirectory(apkDir, new File(filepath))) {
            view.onDownloadError();
            return;
        }
        FileUtils.createDirectory(filepath, true);

        // Each listener event is forwarded to the view; the autoInstall and autoOpen flags are
        // held by this listener and reach the view only on completion.
        downloader.download(url, filepath, new DownloadListener() {
            @Override
            public void onDownloadStart() {
                view.onDownloadStart(packageEntity);
            }

            @Override
            public void onDownloadComplete(String targetFilePath) {
                view.onDownloadEnd(targetFilePath, autoInstall, autoOpen);
            }

            @Override
            public void onDownloadCancel() {
                view.onDownloadCancel();
            }

            @Override
            public void onDownloadError() {
                view.onDownloadError();
            }

            @Override
            public void onProgress(long downloadedSize, long downloadTotalSize) {
                view.onProgress(downloadedSize, downloadTotalSize);
            }
        });
    }

    /**
     * Compares canonical paths, so .. segments are resolved first, and the trailing separator
     * keeps a sibling such as .../apkOld/x from matching .../apk. An IOException while resolving
     * counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public void onDestroy() {

    }
}
