package com.github.draralor.function.tools;

import app.adb.AdbManager;
import app.adb.ShellSession;
import app.device.DeviceHolder;
import app.device.DeviceItem;
import app.util.FileUtils;

import android.content.Context;
import android.text.SpannableString;

import com.github.draralor.function.AppSettings;
import com.github.draralor.function.tools.entity.DeviceEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The devices adb knows and the one every tool works on. A long-lived adb session lists the devices
 * (`adb devices`) and carries pull, push and install; a short-lived one, made on demand, carries the
 * device screen's connect, disconnect and server restart. Each command on the long session is
 * followed by an echo of its exit status behind {@link #MARK}, which is how its end is seen.
 */
public class DeviceManager {

    public interface ToolboxListener {
        void onDevicesChanged(List<DeviceEntity> devices);

        void onPushStart();

        void onPushEnd();

        void onPullStart();

        void onPullEnd();

        void onInstallStart();

        void onInstallEnd();
    }

    public static final String PULL_DIR = "/sdcard/adbAutoSave/pull";
    public static final String PUSH_DIR = "/sdcard/";
    /**
     * Each status line is this text followed by the exit code; the trailing space separates the
     * two.
     */
    static final String MARK = "=adbDone= ";
    private static final String OP_DEVICES = "devices", OP_PULL = "pull", OP_PUSH = "push", OP_INSTALL = "install";

    private static DeviceManager instance;

    private final Context context;
    private final List<ToolboxListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One entry per command sent on the long session, in the order sent; each status line takes
     * the head. An entry is added before its command runs, so the two stay paired.
     */
    private final ConcurrentLinkedQueue<String> pendingOps = new ConcurrentLinkedQueue<>();
    private List<DeviceEntity> devices = new ArrayList<>();
    private List<DeviceEntity> scanned;
    private DeviceEntity selected;
    private DeviceEntity loadingFor;
    private boolean loading;
    private AdbManager longTimeAdb;
    private AdbManager shortTimeAdb;

    private DeviceManager(Context context) {
        // The application context, because the single instance lives as long as the process.
        this.context = context.getApplicationContext();
        // Runs inside getInstance's lock: the first call starts the long session and queues a
        // scan.
        startLongTimeAdb();
    }

    public static synchronized DeviceManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceManager(context);
        }
        return instance;
    }

    public synchronized DeviceEntity getSelectedDevice() {
        return selected;
    }

    public synchronized List<DeviceEntity> getDevices() {
        return new ArrayList<>(devices);
    }

    /**
     * Selects the device; one that the last scan did not list is kept as given (state "offline" if
     * it has none) until a scan lists it.
     */
    public void selectDevice(DeviceEntity device) {
        synchronized (this) {
            int i = devices.indexOf(device);
            // The entity from the list replaces an equal one passed in, so the flags land on the
            // object that listeners see.
            selected = i >= 0 ? devices.get(i) : device;
            if (selected.state == null) {
                selected.state = DeviceEntity.OFFLINE;
            }
            markSelected();
        }
        // Listeners are called outside the lock.
        notifyChanged();
    }

    /** Drops the device from the list and the selection; the loading dialog shows until the next scan. */
    public void removeDevice(DeviceEntity device) {
        synchronized (this) {
            // The device must not be null: equals is called on it.
            devices.remove(device);
            if (device.equals(selected)) {
                selected = null;
            }
        }
        startLoading(device);
        notifyChanged();
    }

    /** Clears the list and the selection before a server restart; the loading dialog shows until the next scan. */
    public void reset() {
        synchronized (this) {
            devices = new ArrayList<>();
            selected = null;
        }
        startLoading(null);
        notifyChanged();
    }

    public synchronized AdbManager getShortTimeAdbHelper() {
        if (shortTimeAdb == null) {
            shortTimeAdb = newAdb();
        }
        return shortTimeAdb;
    }

    /** Ends the short-lived session, whose commands have had their time, and lists the devices again. */
    public void closeShortTimeAdb() {
        synchronized (this) {
            if (shortTimeAdb != null) {
                // The next getShortTimeAdbHelper call makes a fresh session.
                shortTimeAdb.getShell().shutdown();
                shortTimeAdb = null;
            }
        }
        rescan();
    }

    /** Ends the long-lived session (and any transfer on it), starts a new one and lists the devices. */
    public void restartLongTimeAdb() {
        synchronized (this) {
            ShellSession old = longTimeAdb.getShell();
            // The listener is detached before shutdown, so the old session's late output cannot
            // take entries from the queue. The queue is cleared because no status lines will come
            // back for the old commands.
            old.setOutputListener(null);
            old.shutdown();
            pendingOps.clear();
        }
        // Called outside the lock; it takes the lock itself only to swap in the new session.
        startLongTimeAdb();
    }

    public boolean pullFile(String remotePath) {
        FileUtils.createDirectory(PULL_DIR, false);
        // The trailing "/" makes adb put the file inside PULL_DIR under its remote name.
        return transfer(OP_PULL, "pull " + quote(remotePath) + " " + quote(PULL_DIR + "/"));
    }

    public boolean pushFile(String localPath) {
        return transfer(OP_PUSH, "push " + quote(localPath) + " " + quote(PUSH_DIR));
    }

    public boolean installApk(String localPath) {
        return transfer(OP_INSTALL, "install " + quote(localPath));
    }

    public void addListener(ToolboxListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ToolboxListener listener) {
        listeners.remove(listener);
    }

    private void startLongTimeAdb() {
        AdbManager adb = newAdb();
        adb.getShell().setOutputListener(new ShellSession.SpannedLineListener() {
            @Override
            public void onLine(SpannableString line, int cacheSize) {
                // One chunk of output can hold several lines; each is handled in order.
                for (String s : line.toString().split("\n")) {
                    onOutputLine(s);
                }
            }
        });
        synchronized (this) {
            longTimeAdb = adb;
        }
        rescan();
    }

    /** An adb session as the shell screen starts one: the same binary (libfs or libfs64) and server port. */
    private AdbManager newAdb() {
        AppSettings settings = AppSettings.getInstance(context);
        AdbManager adb = new AdbManager(context);
        adb.setServerPort(settings.getServerPort());
        adb.start(settings.isUse64BitAdb());
        return adb;
    }

    private synchronized void rescan() {
        pendingOps.add(OP_DEVICES);
        longTimeAdb.listDevices();
        // "$?" is the exit status of the last command the session ran, here the device listing,
        // because the echo runs right after it.
        longTimeAdb.getShell().runTyped("echo \"" + MARK + "$?\"", 2);
    }

    /** Queues `adb -s SERIAL <args>` for the selected device; false when none is selected. */
    private boolean transfer(String op, String args) {
        // The selection is read once, before the lock; the start calls go out on the caller's
        // thread before the command is queued.
        DeviceEntity device = getSelectedDevice();
        if (device == null) {
            return false;
        }
        for (ToolboxListener l : listeners) {
            if (OP_PULL.equals(op)) l.onPullStart();
            else if (OP_PUSH.equals(op)) l.onPushStart();
            else l.onInstallStart();
        }
        synchronized (this) {
            pendingOps.add(op);
            // The echo is chained with ";" so that it runs whether adb succeeds or fails, and "$?"
            // carries adb's own status.
            longTimeAdb.getShell().runTyped(AdbManager.deviceCommand(device.deviceName) + args
                    + "; echo \"" + MARK + "$?\"", 2);
        }
        return true;
    }

    /** One line of the long session's output, in order: the `adb devices` listing and the status marks. */
    void onOutputLine(String line) {
        // The header starts a fresh list; device-like lines outside a listing are ignored because
        // scanned is null then.
        if (line.startsWith("List of devices attached")) {
            scanned = new ArrayList<>();
        } else if (line.startsWith(MARK)) {
            String op = pendingOps.poll();
            // Only status "0" counts as success: "=adbDone= 0" is ok, while "=adbDone= 1" or a
            // blank status is a failure.
            boolean ok = line.substring(MARK.length()).trim().equals("0");
            if (OP_DEVICES.equals(op)) {
                // A failed listing passes null, and onScanned then keeps the old devices.
                onScanned(ok ? scanned : null);
            } else if (op != null) {
                for (ToolboxListener l : listeners) {
                    if (OP_PULL.equals(op)) l.onPullEnd();
                    else if (OP_PUSH.equals(op)) l.onPushEnd();
                    else l.onInstallEnd();
                }
            }
            // Cleared after every status line, so only lines between a header and its status line
            // are collected.
            scanned = null;
        } else if (scanned != null) {
            DeviceEntity entity = parseDeviceLine(line);
            if (entity != null) {
                scanned.add(entity);
            }
        }
    }

    /** `SERIAL<TAB>STATE` from `adb devices`; null for any other line. */
    static DeviceEntity parseDeviceLine(String line) {
        // "emulator-5554\tdevice" gives name "emulator-5554" and state "device". A line without
        // exactly one tab, or with an empty side, gives null; trim also removes a trailing "\r".
        String[] parts = line.trim().split("\t");
        if (parts.length != 2 || parts[0].trim().isEmpty() || parts[1].trim().isEmpty()) {
            return null;
        }
        DeviceEntity entity = new DeviceEntity(parts[0].trim());
        entity.state = parts[1].trim();
        return entity;
    }

    /** A finished scan (null when `adb devices` failed): new list, selection kept, dialog ended. */
    private void onScanned(List<DeviceEntity> list) {
        DeviceEntity loadedFor;
        boolean wasLoading;
        synchronized (this) {
            if (list != null) {
                devices = list;
                // The selection survives a scan by equality. A selected device missing from the
                // new list stays selected, and markSelected still flags it.
                int i = selected == null ? -1 : devices.indexOf(selected);
                if (i >= 0) {
                    selected = devices.get(i);
                }
                markSelected();
            }
            wasLoading = loading;
            loadedFor = loadingFor;
            loading = false;
        }
        if (wasLoading) {
            // Posted only when a loading was started: 2 after a listing, 3 after a failed one,
            // answering the 1 from startLoading.
            EventBus.getDefault().post(new DeviceItem(list != null ? 2 : 3, loadedFor));
        }
        notifyChanged();
    }

    private void markSelected() {
        for (DeviceEntity d : devices) {
            // Every flag is reset first, so at most the entries equal to the selection stay
            // flagged.
            d.isSelected = d.equals(selected);
        }
        if (selected != null) {
            selected.isSelected = true;
        }
    }

    private void startLoading(DeviceEntity device) {
        synchronized (this) {
            loading = true;
            loadingFor = device;
        }
        EventBus.getDefault().post(new DeviceItem(1, device));
    }

    private void notifyChanged() {
        // Listeners get a copy and cannot change the manager's list.
        List<DeviceEntity> list = getDevices();
        for (ToolboxListener l : listeners) {
            l.onDevicesChanged(list);
        }
        DeviceHolder holder = new DeviceHolder();
        holder.device = getSelectedDevice();
        EventBus.getDefault().post(holder);
    }

    private static String quote(String value) {
        // Shell single-quote quoting: it's becomes 'it'\''s', so spaces and other shell characters
        // in paths are passed literally.
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
