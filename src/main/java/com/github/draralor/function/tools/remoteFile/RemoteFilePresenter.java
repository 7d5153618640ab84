/*
 * Declares the operations a remote file screen asks of its presenter: listing a folder, and
 * deleting, opening, downloading and pulling entries.
 */
package com.github.draralor.function.tools.remoteFile;

import app.file.FileInfo;

public interface RemoteFilePresenter {

    void download(FileInfo file);

    void refresh();

    /**
     * 删除文件
     */
    void delete(FileInfo file);

    /**
     * 打开文件
     */
    void open(FileInfo file);

    /**
     * 遍历文件夹
     */
    void loadFiles(String path);

    boolean pullFile(FileInfo file);

    void destroy();
}
