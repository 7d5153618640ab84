package app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies and reads files from the app's assets.
 */
public final class AssetCopier {

    private AssetCopier() {
    }

    /** Copies the asset to dest. */
    public static boolean copyAsset(Context context, String asset, String dest) {
        // A missing asset throws IOException and gives false.
        try (InputStream in = context.getAssets().open(asset)) {
            return FileUtils.copy(in, dest);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the script asset into the files folder and returns the command that runs it in the
     * current shell, so that it sees the shell's variables (such as prefix).
     */
    public static String copyAsset(Context context, String asset) {
        // An asset name with folders puts the copy in those folders under files; copy does not
        // create them.
        String path = context.getFilesDir().getPath() + File.separator + asset;
        copyAsset(context, asset, path);
        // For asset "init.sh" this gives ". " followed by the files folder path and "/init.sh".
        return ". " + path;
    }

    /** The asset's non-empty lines; an empty list if it cannot be read. */
    public static List<String> readLines(Context context, String asset) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset)))) {
            // Decoded with the default charset; lines are trimmed, and whitespace-only lines are
            // dropped.
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            // nothing to read
        }
        // After a read error, the lines read so far are still returned.
        return lines;
    }
}
