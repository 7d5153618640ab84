/*
 * Operations on the native crash component: opening a session, checking for crash data in the
 * current or a given session, and getting a session's files.
 */
package app.crashlytics;

import androidx.annotation.NonNull;

import settings.SessionSettings;

public interface NativeBridge {
    @NonNull
    SessionFiles getFilesForSession(@NonNull String sessionId);

    boolean hasCrashDataForCurrentSession();

    boolean hasCrashDataForSession(@NonNull String sessionId);

    void openSession(@NonNull String sessionId, @NonNull String sessionName, long startedAtSeconds, @NonNull SessionSettings settings);
}
