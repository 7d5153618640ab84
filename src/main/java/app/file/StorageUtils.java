/*
 * Finds removable storage mount points by scanning /proc/mounts. getStoragePaths keeps lines that
 * come from a public vold block device, or that mention /storage/ outside the emulated and self
 * trees. It takes the mount point from the second space-separated field and records at most one
 * accessible path per final path name. When the first mount point found is inaccessible, it
 * searches all lines for another mount with the same name. readLines supplies the file's contents
 * as a list of lines.
 */
package app.file;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StorageUtils {

    public static List<String> getStoragePaths() {
        List<String> lines = readLines("/proc/mounts");

        List<String> storageList = new ArrayList<>();
        // Keyed by the last path component, so one volume mounted under both /mnt/media_rw/X and
        // /storage/X is added only once.
        HashMap<String, String> unQualifiedMap = new HashMap<>();
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                if (line.startsWith("/dev/block/vold/public")
                || (line.contains("/storage/") && !line.contains("/storage/emulated") && !line.contains("/storage/self"))) {
                    String[] items = line.split(" ");
                    // A mounts line reads device, mount point, filesystem type, options and so on;
                    // for the example below, index 1 gives /mnt/media_rw/7FA9-12F0.
                    String path = items[1].trim();
                    File file = new File(path);
                    String name = file.getName();
                    // Either read or execute permission is enough to accept the mount point.
                    if (file.canRead() || file.canExecute()) {
                        if (!unQualifiedMap.containsKey(name)) {
                            unQualifiedMap.put(name, path);
                            storageList.add(path);
                        }
                    } else {
                        /**
                         * ex: from: /proc/mounts
                         *     /dev/block/vold/public:179,33 /mnt/media_rw/7FA9-12F0 vfat rw,dirsync,nosuid,nodev,noexec,relatime 0 0
                         *     cannot read: /storage/7FA9-12F0
                         *     so match the relation for names such as 7FA9-12F0
                         */
                        for (String otherLine: lines) {
                            // Plain substring match anywhere in the line, so the name 7FA9-12F0
                            // matches both the /mnt/media_rw line and the /storage line; the first
                            // accessible match is used.
                            if (otherLine.contains(name)) {
                                items = otherLine.split(" ");
                                path = items[1].trim();
                                file = new File(path);
                                if (file.canRead() || file.canExecute()) {
                                    if (!unQualifiedMap.containsKey(name)) {
                                        unQualifiedMap.put(name, path);
                                        storageList.add(path);
                                    }
                                    // Stops at the first accessible match even when that name was
                                    // already recorded.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return storageList;
    }

    public static List<String> readLines(String path) {
        File file = new File(path);

        // null is returned when the path is not a regular file, and also after an IOException.
        if (!file.isFile()){
            return null;
        }

        List<String> lines = new ArrayList<String>();
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            String line;
            // readLine strips line terminators, so each stored string is one line's text.
            while ((line = bufferedReader.readLine()) != null){
                lines.add(line);
            }
            bufferedReader.close();
            return lines;

        } catch (IOException e){
            e.printStackTrace();
        }finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        // Reached only when reading threw an IOException.
        return null;
    }


}
