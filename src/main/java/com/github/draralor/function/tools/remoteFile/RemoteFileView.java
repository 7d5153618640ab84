/*
 * Receives presenter results for the remote file screen: new listings, delete success, a missing
 * device, a URL to open, and pull progress.
 */
package com.github.draralor.function.tools.remoteFile;

import app.file.FileInfo;

import com.github.common.base.BaseView;

import java.util.List;

public interface RemoteFileView extends BaseView<RemoteFilePresenter> {

    void updateFiles(List<FileInfo> files);

    void onDeleteSuccess();

    void onNoDeviceConnected();

    void openLocal(String url);

    void onPullStart();

    void onPullEnd();
}
