package app.util;

import java.util.Locale;

/**
 * Byte counts as the app shows them.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /** e.g. 512 B, 1.5 KB, 3.2 MB, 1.1 GB. */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes;
        // Starts at -1 because bytes >= 1024 here, so the loop runs at least once; 1536 gives 1.5
        // KB.
        int unit = -1;
        // Stops at TB, so 1024^5 bytes shows as 1024.0 TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Rounding can show 1024.0: 1048575 bytes gives 1024.0 KB.
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
