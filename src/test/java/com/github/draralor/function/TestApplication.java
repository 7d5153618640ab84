package com.github.draralor.function;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The app's Application under Robolectric (robolectric.properties): before the app's start reads
 * nativeLibraryDir (always set on a device, null here) it points it at the adb stand-in; and since
 * each test makes a new Application while the process's singletons and bus stay, it lets go of
 * the previous start's bus registration first.
 */
public class TestApplication extends ToolboxApplication {

    @Override
    public void onCreate() {
        try {
            // Must come before super.onCreate, which reads nativeLibraryDir.
            TestHost.useAdbStandIn(this);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // ProUpgrader is a process-wide singleton still registered from the previous test's start,
        // and EventBus throws when a subscriber registers twice.
        EventBus.getDefault().unregister(ProUpgrader.getInstance(this));
        super.onCreate();
    }
}
