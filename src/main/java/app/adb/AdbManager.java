/*
 * Drives an adb binary through a ShellSession. start() replaces any earlier session, defines an
 * alias so "adb" points at a binary in the native library directory, exports the library path,
 * home, temp dir and server port, then starts the server. The other command methods build "adb
 * ..." strings and run them on that same session, so start() must run before them or shellSession
 * is still null. extractLibraries() fills files/so, the directory start() puts on LD_LIBRARY_PATH,
 * so it belongs before start().
 */
package app.adb;

import app.util.AssetCopier;
import app.util.FileUtils;

import android.content.Context;

import java.io.File;

public class AdbManager {
        private Context context;
       private ShellSession shellSession;
        /**
         * Kept as a string because it is only ever concatenated into the ANDROID_ADB_SERVER_PORT
         * export inside start().
         */
        private String serverPort = "5037";

        public AdbManager(Context context) {
                // Keeps the application context rather than the caller's, so the manager does not
                // hold an Activity alive.
                this.context = context.getApplicationContext();
        }

        private void loadNativeLibraries() {
                // Condition never holds, so the libraries are not actually loaded here
                if (System.currentTimeMillis() < 0) {

                        System.loadLibrary("fs");
                        System.loadLibrary("fs64");
                }
        }

        /**
         * Static and independent of the session: returns "adb -s '<host>' " with a trailing space,
         * so the caller appends a subcommand directly.
         */
        public static String deviceCommand(String host) {
                return "adb -s " + shellQuote(host) + " ";
        }

        /**
         * Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
         * quote, reopen), so it's becomes 'it'\''s' and the shell sees one literal argument.
         */
        private static String shellQuote(String value) {
                return "'" + value.replace("'", "'\\''") + "'";
        }

        public static void extractLibraries(Context context) {
                // Every target path sits under files/so/, and each keeps its asset file name,
                // including the versioned libz.so.1 and libzstd.so.1.
                String outDir = context.getFilesDir().getPath() + File.separator + "so" + File.separator;
                String libbrotlicommon = outDir + "libbrotlicommon.so";
                String libbrotlidec = outDir + "libbrotlidec.so";
                String libbrotlienc = outDir + "libbrotlienc.so";
                String libprotobuf = outDir + "libprotobuf.so";
                String liblz4 = outDir + "liblz4.so";
                String libusb = outDir + "libusb-1.0.so";
                String libcplusplus = outDir + "libc++_shared.so";
                String libz = outDir + "libz.so.1";
                String libzstd = outDir + "libzstd.so.1";


                // The directory has to exist before any of the copies below can write into it.
                FileUtils.createDirectory(outDir, false);
                AssetCopier.copyAsset(context, "so/libbrotlicommon.so", libbrotlicommon);
                AssetCopier.copyAsset(context, "so/libbrotlidec.so", libbrotlidec);
                AssetCopier.copyAsset(context, "so/libbrotlienc.so", libbrotlienc);
                AssetCopier.copyAsset(context, "so/libprotobuf.so", libprotobuf);
                AssetCopier.copyAsset(context, "so/liblz4.so", liblz4);
                AssetCopier.copyAsset(context, "so/libusb-1.0.so", libusb);
                AssetCopier.copyAsset(context, "so/libc++_shared.so", libcplusplus);
                AssetCopier.copyAsset(context, "so/libz.so.1", libz);
                AssetCopier.copyAsset(context, "so/libzstd.so.1", libzstd);
        }

        public void connect(String host) {
                // adbPrefix() already ends in a space, so the command reads "adb  connect 'host'";
                // the shell treats the double space as one separator.
                String command = adbPrefix() + " connect " + shellQuote(host);
                shellSession.runCommand(command);
        }

        public void connectHostPort(String host, String port) {
                // Host and port are joined before quoting, so "host" and "5555" become the single
                // argument 'host:5555'.
                String command = adbPrefix() + " connect " + shellQuote(host + ":" + port);
                shellSession.runCommand(command);
        }


        /**
         * The device list is not returned; it goes to the shell session like every other command
         * here.
         */
        public void listDevices() {
                String command = adbPrefix() + " devices ";
                shellSession.runCommand(command);
        }

        public void disconnect(String host) {
                String command = adbPrefix() + " disconnect " + shellQuote(host);
                shellSession.runCommand(command);
        }

        public ShellSession getShell() {
                return shellSession;
        }


        public void start(boolean use64Bit) {
                // The use64Bit flag picks between libfs64.so and libfs.so, both looked up in the
                // app's native library directory.
                String binLibName = context.getApplicationInfo().nativeLibraryDir + File.separator + "libfs.so";
                String bins64LibName = context.getApplicationInfo().nativeLibraryDir + File.separator + "libfs64.so";
                String path = use64Bit ? bins64LibName : binLibName;

                // Shuts down the previous session before replacing it, so only one shell is ever
                // held by this manager.
                if (shellSession != null)
                        shellSession.shutdown();
                shellSession = new ShellSession(context);
                // Every later command begins with "adb", so this alias must be typed before
                // start-server and before any other command method is used.
                String alias = "alias adb=\"" + path + "\"";
                shellSession.runTyped(alias, 2);
                String libPathPrefix = context.getFilesDir().getPath() + File.separator + "so";
                // Points the loader at files/so, where extractLibraries() copies the shared
                // libraries the binary needs.
                String ldLibrary = "export LD_LIBRARY_PATH=" + libPathPrefix;
                shellSession.runTyped(ldLibrary, 2);
                String homePrefix = "export HOME=" + context.getFilesDir().getPath();
                shellSession.runTyped(homePrefix, 2);

                String tmpPrefix = "export TMPDIR=" + context.getCacheDir().getPath();
                shellSession.runTyped(tmpPrefix, 2);
                // Exported before start-server so the server uses the current serverPort; a later
                // setServerPort() change has no effect until start() runs again.
                String portPrefix = "export ANDROID_ADB_SERVER_PORT=" + serverPort;
                shellSession.runTyped(portPrefix, 2);
                String startServer = adbPrefix() + " start-server ";
                shellSession.runTyped(startServer, 2);
                loadNativeLibraries();
        }

        public void killServer() {
                String command = adbPrefix() + " kill-server ";
                shellSession.runCommand(command);
        }

        public void pair(String host, String pairing_code) {
                // Host and pairing code are joined with a colon into one quoted argument, the same
                // way connectHostPort() joins host and port.
                String command = adbPrefix() + " pair " + shellQuote(host + ":" + pairing_code);
                shellSession.runCommand(command);
        }

        public void startServer() {
                String command = adbPrefix() + " start-server ";
                shellSession.runCommand(command);
        }

        public void setServerPort(int serverPort) {
                // Only stores the value; the running server keeps its old port until the next
                // start().
                this.serverPort = serverPort + "";

        }

        /**
         * Relies on the alias defined in start(), not on a full path to the binary.
         */
        public String adbPrefix() {


                return "adb ";
        }


}
