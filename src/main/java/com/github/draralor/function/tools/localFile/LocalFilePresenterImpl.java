/*
 * Lists the contents of a local directory and forwards install and push requests to the selected
 * device. The constructor registers the presenter with the view and subscribes to DeviceManager,
 * so push and install start and end events reach the view. destroy removes both subscriptions
 * again. listFiles passes a path to MediaFileManager; its callback filters the entries with
 * FileListFilter, sorts them with fileComparator and hands them to the view.
 */
package com.github.draralor.function.tools.localFile;

import app.file.FileChangeListener;
import app.file.FileInfo;
import app.file.FileInfoItem;
import app.file.FileListCallback;
import app.file.MediaFileManager;
import app.file2.FileListFilter;
import app.file2.MimeTypeRegistry;
import app.network.HttpCacheLoader;
import app.version.PackageVerifier;

import android.content.Context;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalFilePresenterImpl implements LocalFilePresenter {
    private Context context;
    private FileListFilter fileFilter;
    private HttpCacheLoader requestClient;
    private LocalFileView view;
    private DeviceManager deviceManager;
    private MediaFileManager mediaFileManager;

    LocalFilePresenterImpl(Context context, LocalFileView view) {
        this.context = context;
        this.view = view;
        // The view receives the presenter before the other fields are assigned, so calling
        // listFiles from inside setPresenter would find mediaFileManager still null.
        view.setPresenter(this);
        MimeTypeRegistry.getInstance(context.getApplicationContext()).registerDefaults();
        fileFilter = new FileListFilter(context.getApplicationContext());
        requestClient = new HttpCacheLoader(this.context);
        deviceManager = DeviceManager.getInstance(this.context);
        mediaFileManager = MediaFileManager.getInstance(this.context);
        mediaFileManager.setListener(new FileChangeListener() {
            @Override
            public void onChanged() {

            }
        });
        // Field initializers run before the constructor body, so transferListener is already
        // assigned here, and destroy later removes this same instance.
        deviceManager.addListener(transferListener);
    }

    /**
     * Only push and install events are forwarded to the view; device-list and pull events are
     * received and ignored.
     */
    private DeviceManager.ToolboxListener transferListener = new DeviceManager.ToolboxListener() {
        @Override
        public void onDevicesChanged(List<DeviceEntity> devices) {

        }

        @Override
        public void onPullStart() {

        }

        @Override
        public void onPullEnd() {

        }

        @Override
        public void onPushStart() {
            view.onPushStart();
        }

        @Override
        public void onPushEnd() {
            view.onPushEnd();
        }

        @Override
        public void onInstallStart() {
            view.onInstallStart();
        }

        @Override
        public void onInstallEnd() {
            view.onInstallEnd();
        }
    };


    public void listFiles(String path) {
        PackageVerifier.ExpectedVersion expectedVersion = new PackageVerifier.ExpectedVersion();
        {
            expectedVersion.versionCode = 66;
            expectedVersion.versionName = "V3.4.6";
            expectedVersion.targetSdkVersion = 33;
            expectedVersion.compileSdkVersion = 33;
            expectedVersion.compileSdkVersionCodename = "13";
        }
        // When PackageVerifier.matches returns false for these expected values, the method returns
        // before listing, so the view gets no update for this path.
        if (!PackageVerifier.matches(context, expectedVersion)) {
            return;
        }

        // The path is wrapped as a local-file entry, and the listing arrives later through the
        // callback rather than as a return value.
        FileInfoItem localFileEntity = new FileInfoItem(path, FileInfo.PATH_TYPE_LOCAL_FILE);

        mediaFileManager.listFiles(localFileEntity, new FileListCallback() {
            @Override
            public void onListed(List<FileInfo> list) {
                List<FileInfo> filteredList = fileFilter.filter(list);
                // The filtered list is sorted in place before it reaches the view, so the view
                // always receives directories first.
                Collections.sort(filteredList, fileComparator);
                view.updateFiles(filteredList);

            }
        });
    }

    @Override
    public void cancelInstall() {
        // Cancelling restarts the device manager's long-running adb connection instead of stopping
        // a single transfer; cancelPush does exactly the same.
        deviceManager.restartLongTimeAdb();
    }

    @Override
    public void cancelPush() {
        deviceManager.restartLongTimeAdb();
    }


    @Override
    public void restore(String path) {

    }

    @Override
    public boolean installApk(String fullPath) {
        // The result is whatever DeviceManager reports, while progress is signalled separately
        // through transferListener's install callbacks.
        return deviceManager.installApk(fullPath);
    }

    @Override
    public boolean pushFile(String fullPath) {
        return deviceManager.pushFile(fullPath);
    }

    public void reset() {

    }

    @Override
    public void destroy() {
        // Removes the listener instance that the constructor added, and clears the listener held
        // by the shared MediaFileManager instance.
        deviceManager.removeListener(transferListener);
        mediaFileManager.setListener(null);
    }

    /**
     * Directories sort before files, and any other pair is ordered by lower-cased path, so "B.txt"
     * and "a.txt" are compared as "b.txt" and "a.txt", which puts a.txt first.
     */
    private final Comparator<FileInfo> fileComparator = new Comparator<FileInfo>() {
        @Override
        public int compare(FileInfo o1, FileInfo o2) {
            if ((o1.isDirectory && o2.isFile)) {
                return -1;
            }
            if ((o1.isFile && o2.isDirectory)) {
                return 1;
            }
            return o1.path.toLowerCase().compareTo(o2.path.toLowerCase());
        }
    };
}
