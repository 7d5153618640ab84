package com.github.draralor.function.tools.localFile;

/**
 * What the local file browser asks of its presenter: one level's listing, and pushing a file to or
 * installing an apk on the selected device, with their cancel.
 */
public interface LocalFilePresenter {

    void listFiles(String path);

    void cancelInstall();

    void cancelPush();

    void restore(String path);

    /**
     * installApk and pushFile return whether the transfer started. Its progress arrives later
     * through the view callbacks.
     */
    boolean installApk(String fullPath);

    boolean pushFile(String fullPath);

    void destroy();
}
