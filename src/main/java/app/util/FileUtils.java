package app.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers on plain paths.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Makes the folder at path, or, when path names a file, the folder that holds it. */
    public static boolean createDirectory(String path, boolean isFile) {
        // A bare file name has no parent; that null counts as success.
        File dir = isFile ? new File(path).getParentFile() : new File(path);
        // An existing folder returns true; mkdirs alone would return false for it.
        return dir == null || dir.isDirectory() || dir.mkdirs();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean deleteFile(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // null for a plain file or an unreadable folder; then only the file itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are ignored; a folder left non-empty fails its own delete, so
                // false reports a partial delete.
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from)) {
            return copy(in, to);
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes what is left of the stream to the file at path. */
    public static boolean copy(InputStream in, String to) {
        // Creates or truncates the target; its folder must already exist. The caller keeps
        // ownership of in and closes it.
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            // Stops at end of stream (-1).
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the bitmap as a PNG. */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so quality 100 has no effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
