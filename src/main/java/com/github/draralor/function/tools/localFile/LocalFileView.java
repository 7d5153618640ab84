package com.github.draralor.function.tools.localFile;

import app.file.FileInfo;

import com.github.common.base.BaseView;

import java.util.List;

/**
 * UI callbacks driven by the local file presenter; push and install events may come off the main
 * thread.
 */
public interface LocalFileView extends BaseView<LocalFilePresenter> {

    /**
     * The fragment posts this to the UI thread itself. An empty list shows the empty layout.
     */
    void updateFiles(List<FileInfo> files);

    void onPushStart();

    void onPushEnd();

    void onInstallStart();

    void onInstallEnd();
}
