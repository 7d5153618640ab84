/*
 * Gives access to one session's crash files; each getter may return null, as the no-op
 * implementation does.
 */
package app.crashlytics;

import androidx.annotation.Nullable;

import java.io.File;

public interface SessionFiles {
    @Nullable
    File getMinidumpFile();

    @Nullable
    File getMetadataFile();

    @Nullable
    File getSessionFile();

    @Nullable
    File getAppFile();

    @Nullable
    File getDeviceFile();

    @Nullable
    File getBinaryImagesFile();
}
