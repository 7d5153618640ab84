package com.github.draralor.function;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;

/**
 * This machine as the app's host: the adb stand-in where the app looks for its adb binary, and the
 * device-service stand-in (stubs/device) on 127.0.0.1:18188.
 */
public final class TestHost {

    /**
     * Static, so one device process serves every test in the JVM.
     */
    private static Process device;

    private TestHost() {
    }

    /** Points nativeLibraryDir at a folder whose libfs.so and libfs64.so are stubs/adb. */
    public static File useAdbStandIn(Context context) throws IOException {
        File dir = new File("target/app/lib").getAbsoluteFile();
        dir.mkdirs();
        for (String name : new String[]{"libfs.so", "libfs64.so"}) {
            File link = new File(dir, name);
            // Existing links are kept from earlier calls and runs, since createSymbolicLink throws
            // when the path already exists.
            if (!Files.isSymbolicLink(link.toPath())) {
                Files.createSymbolicLink(link.toPath(), new File("stubs/adb").getAbsoluteFile().toPath());
            }
        }
        context.getApplicationInfo().nativeLibraryDir = dir.getPath();
        return dir;
    }

    /** Starts stubs/device unless something already answers on 18188; waits until it does. */
    public static synchronized void startDevice() throws Exception {
        // A device from an earlier test or another run is reused as is.
        if (listening(18188)) {
            return;
        }
        device = new ProcessBuilder("java", "stubs/device/DeviceAgent.java")
                .redirectOutput(new File("target/device.log")).redirectErrorStream(true).start();
        // Ends the child process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(device::destroy));
        // Waits at most 300 × 100 ms = 30 s (plus connect timeouts) and returns without failing if
        // it never answers.
        for (int i = 0; i < 300 && !listening(18188); i++) {
            Thread.sleep(100);
        }
    }

    static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            // A 200 ms timeout; refusal, timeout or any other IOException counts as not listening.
            socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
