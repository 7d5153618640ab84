/*
 * Receives the entries that MediaFileManager.listFiles finds for one directory.
 */
package app.file;

import java.util.List;

public interface FileListCallback {

    void onListed(List<FileInfo> list);

}
