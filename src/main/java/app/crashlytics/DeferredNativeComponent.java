/*
 * Stands in for a native crash component that may arrive later. At construction it registers with
 * the deferred provider and caches the instance once it is available. Until then, queries report
 * no crash data and file lookups return a set of files that are all null. openSession is not
 * dropped in the meantime: it queues its own callback on the deferred, so a session opened early
 * still reaches the component when it appears.
 */
package app.crashlytics;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import settings.SessionSettings;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredNativeComponent implements NativeBridge {
    private static final SessionFiles NO_OP_FILES = new NoOpSessionFiles();
    /**
     * Null until the availability callback runs; the atomic reference makes the value set by that
     * callback visible to later reads.
     */
    private final AtomicReference<NativeBridge> nativeComponent = new AtomicReference<>(null);
    private final Deferred<NativeBridge> deferredComponent;

    public DeferredNativeComponent(Deferred<NativeBridge> deferredComponent) {
        this.deferredComponent = deferredComponent;
        // Registered in the constructor so the cache fills as soon as the provider is ready.
        deferredComponent.whenAvailable(provider -> this.onNativeComponentAvailable(provider));
    }

    private void onNativeComponentAvailable(Provider<NativeBridge> handle) {
        CrashlyticsLogger.getLogger().debug("Crashlytics native component now available.");
        this.nativeComponent.set(handle.get());
    }

    @Override
    @NonNull
    public SessionFiles getFilesForSession(@NonNull String sessionId) {
        NativeBridge nativeBridge = nativeComponent.get();
        // Before the component arrives, this returns the shared no-op files instead of null, which
        // keeps the non-null contract.
        return nativeBridge == null ? NO_OP_FILES : nativeBridge.getFilesForSession(sessionId);
    }

    @Override
    public boolean hasCrashDataForCurrentSession() {
        NativeBridge nativeBridge = nativeComponent.get();
        // Reports false while the component is absent.
        return nativeBridge != null && nativeBridge.hasCrashDataForCurrentSession();
    }

    @Override
    public boolean hasCrashDataForSession(@NonNull String sessionId) {
        NativeBridge nativeBridge = nativeComponent.get();
        return nativeBridge != null && nativeBridge.hasCrashDataForSession(sessionId);
    }

    @Override
    public void openSession(
            @NonNull String sessionId,
            @NonNull String sessionIdPrefix,
            long startedAtSeconds,
            @NonNull SessionSettings settings) {
        CrashlyticsLogger.getLogger().verbose("Deferring native open session: " + sessionId);
        // Unlike the queries, this does not read the cached reference. It queues a callback, so
        // the open runs on the component itself once the provider is available.
        deferredComponent.whenAvailable(provider ->
                openSessionWhenAvailable(sessionId, sessionIdPrefix, startedAtSeconds, settings, provider));
    }

    private static void openSessionWhenAvailable(
            String sessionId,
            String sessionIdPrefix,
            long startedAtSeconds,
            SessionSettings settings,
            Provider<NativeBridge> nativeBridgeProvider) {
        nativeBridgeProvider.get().openSession(sessionId, sessionIdPrefix, startedAtSeconds, settings);
    }

    /**
     * Every getter returns null, as the nullable SessionFiles contract allows.
     */
    private static final class NoOpSessionFiles implements SessionFiles {
        @Override
        public File getMinidumpFile() {
            return null;
        }

        @Override
        public File getMetadataFile() {
            return null;
        }

        @Override
        public File getSessionFile() {
            return null;
        }

        @Override
        public File getAppFile() {
            return null;
        }

        @Override
        public File getDeviceFile() {
            return null;
        }

        @Override
        public File getBinaryImagesFile() {
            return null;
        }
    }
}
