/*
 * Keeps a lazily created, process-wide list of mounted storage roots and lists directory contents
 * on request. Construction fills the list from StorageUtils and registers a receiver for media
 * mount, removal and scanner broadcasts. Each broadcast rebuilds the list and then notifies the
 * single registered FileChangeListener. listFiles does not use that list: it reads the filesystem
 * directly on each call and reports through the callback before returning.
 */
package app.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaFileManager {

   /**
    * Wrapped by Collections.synchronizedList, so each individual clear or add call locks the list.
    */
   private List<FileInfo> fileList;
   private FileChangeListener listener;
   private Context appContext;

   /**
    * volatile so that, under the double-checked locking in getInstance, other threads see a fully
    * constructed instance.
    */
   private static volatile MediaFileManager instance = null;

   private MediaFileManager(Context appContext) {
       this.appContext = appContext;
       fileList = Collections.synchronizedList(new ArrayList<FileInfo>());
       initFiles();
       // The constructor runs once per process through getInstance, so the receiver is registered
       // only once.
       registerMediaReceiver();
   }

    private void refresh() {
        fileList.clear();
        List<String> pathList = StorageUtils.getStoragePaths();
        for (String path : pathList) {
            FileInfo fileInfo = new FileInfoItem(path, FileInfo.PATH_TYPE_LOCAL_FILE);
            // Takes the last path component, for example 7FA9-12F0 from /storage/7FA9-12F0.
            fileInfo.fileName = getFileName(path);
            // Roots have a null parentPath, while entries produced by listFiles carry the listed
            // directory's path.
            fileInfo.parentPath = null;
            fileList.add(fileInfo);
        }
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

   private void initFiles() {
       refresh();
   }

   /**
    * Only the context from the first call is stored; context arguments on later calls are ignored.
    */
   public static MediaFileManager getInstance(Context context) {
       if (instance == null) {
           synchronized (MediaFileManager.class) {
               if (instance == null) {
                   instance = new MediaFileManager(context);
               }
           }
       }
       return instance;
    }

    private BroadcastReceiver mediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list is rebuilt before the listener is told, so onChanged sees the updated
            // roots.
            refresh();
            // The listener is cleared when its presenter is destroyed.
            if (listener != null) {
                listener.onChanged();
            }
        }
    };

    private void registerMediaReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        intentFilter.setPriority(9999);
        // With a data scheme set, the filter matches only media intents whose data is a file: URI.
        intentFilter.addDataScheme("file");
        // Registers on the application context rather than the passed one.
        appContext.getApplicationContext().registerReceiver(mediaReceiver, intentFilter);
    }

    public void listFiles(FileInfo dir, FileListCallback callback) {
       // Only local directories are handled; for any other pathType the method returns without
       // invoking the callback.
       if (dir.pathType ==  FileInfo.PATH_TYPE_LOCAL_FILE) {
           File parent = new File(dir.path);
           List<FileInfo> resultList = new ArrayList<>();
           // A path that does not exist or is not a directory produces an empty list in the
           // callback.
           if (parent.exists() && parent.isDirectory()) {
               File[] files = parent.listFiles();
               // listFiles returns null when the directory cannot be read, which is also reported
               // as an empty list.
               if (files == null) {
                   callback.onListed(resultList);
                   return;
               }
               for (File file : files) {
                FileInfo fileInfo = new FileInfoItem(file.getPath(), FileInfo.PATH_TYPE_LOCAL_FILE);
                fileInfo.parentPath = dir.path;
                if (file.isDirectory()) {
                    fileInfo.isDirectory = true;
                    fileInfo.isFile = false;
                    // For directories, length holds the number of immediate entries, not bytes. A
                    // folder with 3 files and 2 subfolders gets 5, and an unlistable folder gets
                    // 0.
                    String[] fileLists = file.list();
                    if (fileLists != null) {
                        fileInfo.length = fileLists.length;
                    } else {
                        fileInfo.length = 0;
                    }
                } else {
                    fileInfo.isDirectory = false;
                    fileInfo.isFile = true;
                    fileInfo.length = file.length();
                }
                // Permission flags are only ever raised to true here; a denied permission leaves
                // the default false.
                if (file.canExecute()) {
                    fileInfo.isExecutable = true;
                }
                if (file.canWrite()) {
                    fileInfo.isWriteable = true;
                }
                if (file.canRead()) {
                    fileInfo.isReadable = true;
                }
                fileInfo.fileName = file.getName();
                fileInfo.updateTime = file.lastModified();
                resultList.add(fileInfo);
               }
           }
           callback.onListed(resultList);
       }
    }

    public void setListener(FileChangeListener listener) {
        this.listener = listener;
    }
}
