/*
 * Stand-in for the Android device's companion service: the HTTP service on port 18188 that the app
 * reaches at http://<DeviceEntity.ip>:18188/... (HttpCacheLoader, Glide, OkHttpDownloader), plus the
 * adb TCP port 5555 that `adb connect` dials. Written from the callers: DeviceInfoPresenterImpl
 * (/deviceInfo), PropPresenterImpl (/prop), ProcessPresenterImpl and ProcessAdapter (/process,
 * /package?type=1), AppPresenterImpl and AppInfoDialog (/apps, /runningApps, /package?type=N),
 * FunctionsPresenterImpl and SystemMonitorPresenterImpl (/function?type=N), RemoteControlPresenter
 * (/remoteController), ScreenshotFragment (/screenshot) and RemoteFilePresenterImpl
 * (/remoteFileOpen...). Answers use the envelope {"code":200|-1,"msg":...,"data":...}.
 *
 * The device is THIS machine: CPU and memory from /proc, processes from /proc/<pid>, device info
 * from os-release, /proc and df, Debian's package database (/var/lib/dpkg) stands for the installed
 * apps, and a folder stands for the device storage "/sdcard". App actions (stop, disable, uninstall,
 * ...) only change this agent's memory; kills are refused unless the pid descends from this agent.
 *
 * Run: java stubs/device/DeviceAgent.java [port]
 * Properties: -Ddevice.port=18188  -Ddevice.adbPort=5555  -Ddevice.storage=<folder shown as /sdcard>
 * (default /sdcard if it exists, else a new temp folder). Each request is logged on stdout.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class DeviceAgent {
    static final String SD = "/sdcard";
    static final Path DPKG = Paths.get("/var/lib/dpkg");
    static final int SCREEN_W = 360, SCREEN_H = 640;
    static Path root, rootReal;

    // in-memory app state: package name -> set of flags (disabled, suspended, uninstalled, started, stopped)
    static final Map<String, Set<String>> state = new ConcurrentHashMap<>();
    static final Map<String, String> clearedAt = new ConcurrentHashMap<>();
    static volatile int lastKey = -1;
    static volatile long lastKeyAt;
    static long[][] prevCpu = new long[0][];
    static Map<String, String[]> pkgFiles; // package -> {first binary or null, native lib dir or null}
    static Map<String, String> exeOwner;   // executable path -> package

    record Reply(int status, String type, byte[] body, Path file) {}

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = Integer.getInteger("device.port", args.length > 0 ? Integer.parseInt(args[0]) : 18188);
        int adbPort = Integer.getInteger("device.adbPort", 5555);
        String storage = System.getProperty("device.storage");
        root = storage != null ? Paths.get(storage) : Files.isDirectory(Paths.get(SD)) ? Paths.get(SD)
                : Files.createTempDirectory("sdcard");
        root = root.toAbsolutePath().normalize();
        Files.createDirectories(root);
        rootReal = root.toRealPath();

        InetAddress lo = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(lo, port), 0);
        server.createContext("/", DeviceAgent::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();

        ServerSocket adb = new ServerSocket(adbPort, 50, lo);
        ExecutorService holders = Executors.newCachedThreadPool();
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket s = adb.accept();
                    System.out.println("adb connection from " + s.getRemoteSocketAddress());
                    holders.execute(() -> hold(s));
                } catch (IOException e) {
                    return;
                }
            }
        }, "adb-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        System.out.println("DeviceAgent: http://127.0.0.1:" + port + "  adb port 127.0.0.1:" + adbPort
                + "  storage " + SD + " = " + root);
    }

    /** Holds an adb-port connection open until the peer closes it (or a minute of silence). */
    static void hold(Socket s) {
        try (s) {
            s.setSoTimeout(60_000);
            InputStream in = s.getInputStream();
            while (in.read(new byte[4096]) >= 0) { }
        } catch (IOException ignored) { }
    }

    static void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        Map<String, String> q = query(uri.getRawQuery());
        Reply r;
        try {
            r = switch (path) {
                case "/deviceInfo" -> env(200, "device info", deviceInfo());
                case "/prop" -> env(200, "properties", props());
                case "/process" -> process(q);
                case "/package" -> pkg(q);
                case "/apps" -> env(200, "installed apps", apps(false));
                case "/runningApps" -> env(200, "running apps", apps(true));
                case "/function" -> function(q);
                case "/remoteController" -> key(q);
                case "/screenshot" -> png(screenshot());
                default -> path.startsWith("/remoteFileOpen") ? files(q)
                        : new Reply(404, "application/json", envJson(-1, "no such endpoint: " + path, ""), null);
            };
        } catch (Exception e) {
            r = new Reply(500, "application/json", envJson(-1, String.valueOf(e), ""), null);
        }
        System.out.println(ex.getRequestMethod() + " " + uri + " -> " + r.status);
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        try (OutputStream out = ex.getResponseBody()) {
            if (r.file != null) {
                ex.sendResponseHeaders(r.status, Files.size(r.file));
                Files.copy(r.file, out);
            } else {
                ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
                out.write(r.body);
            }
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            // the app appends packageName unencoded: a '+' in it (Debian's libstdc++6) is a plus
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(k.equals("packageName")
                    ? v.replace("+", "%2B") : v, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---------------------------------------------------------------- JSON and replies

    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        if (o instanceof Map<?, ?> m) return m.entrySet().stream()
                .map(e -> json(String.valueOf(e.getKey())) + ":" + json(e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
        if (o instanceof Collection<?> c) return c.stream().map(DeviceAgent::json).collect(Collectors.joining(",", "[", "]"));
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : o.toString().toCharArray()) {
            switch (ch) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> sb.append(ch < 0x20 ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
            }
        }
        return sb.append('"').toString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static byte[] envJson(int code, String msg, Object data) {
        return json(map("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    static Reply env(int code, String msg, Object data) {
        return new Reply(200, "application/json; charset=utf-8", envJson(code, msg, data), null);
    }

    static Reply fail(String msg) {
        return env(-1, msg, "");
    }

    static Reply png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray(), null);
    }

    // ---------------------------------------------------------------- machine data

    static String read(String file) {
        try {
            return Files.readString(Paths.get(file)).trim();
        } catch (IOException e) {
            return "";
        }
    }

    static String run(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            p.waitFor(5, TimeUnit.SECONDS);
            return out;
        } catch (Exception e) {
            return "";
        }
    }

    static Map<String, String> osRelease() {
        Map<String, String> m = new TreeMap<>();
        for (String line : read("/etc/os-release").split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) m.put(line.substring(0, eq), line.substring(eq + 1).replaceAll("^\"|\"$", ""));
        }
        return m;
    }

    /** Value of the first "key : value" line of /proc/cpuinfo or /proc/meminfo-like text. */
    static String field(String text, String key) {
        for (String line : text.split("\n"))
            if (line.startsWith(key)) return line.substring(line.indexOf(':') + 1).trim();
        return "";
    }

    static long memBytes(String key) {
        String v = field(read("/proc/meminfo"), key + ":").replace("kB", "").trim();
        return v.isEmpty() ? 0 : Long.parseLong(v) * 1024;
    }

    static Map<String, Object> deviceInfo() {
        Map<String, String> os = osRelease();
        String cpuinfo = read("/proc/cpuinfo");
        long cores = cpuinfo.lines().filter(l -> l.startsWith("processor")).count();
        String model = field(cpuinfo, "model name");
        String battery = Stream.of(Objects.requireNonNullElse(new File("/sys/class/power_supply").list(), new String[0]))
                .filter(n -> new File("/sys/class/power_supply/" + n + "/capacity").exists())
                .map(n -> n + " " + read("/sys/class/power_supply/" + n + "/capacity") + "% "
                        + read("/sys/class/power_supply/" + n + "/status"))
                .collect(Collectors.joining("\n"));
        return map("androidVersion", os.getOrDefault("PRETTY_NAME", System.getProperty("os.name")),
                "sdkVersion", os.getOrDefault("VERSION_ID", ""),
                "incremental", System.getProperty("os.version") + " " + read("/proc/sys/kernel/version"),
                "model", model.isEmpty() ? System.getProperty("os.arch") + " machine" : model,
                "brand", os.getOrDefault("ID", "linux"),
                "device", read("/proc/sys/kernel/hostname"),
                "abi", System.getProperty("os.arch"),
                "cpuInfo", (model.isEmpty() ? System.getProperty("os.arch") : model) + " x " + cores,
                "meminfo", "MemTotal: " + memBytes("MemTotal") / 1048576 + " MB, MemAvailable: "
                        + memBytes("MemAvailable") / 1048576 + " MB",
                "df", run("df", "-h", "-P", root.toString()),
                "mount", read("/proc/mounts"),
                "battery", battery.isEmpty() ? "no battery (none in /sys/class/power_supply)" : battery,
                "display", SCREEN_W + "x" + SCREEN_H + " (screenshots rendered by this agent)");
    }

    static String props() {
        Map<String, String> p = new TreeMap<>();
        Map<String, String> os = osRelease();
        os.forEach((k, v) -> p.put("ro.os_release." + k.toLowerCase(), v));
        System.getProperties().forEach((k, v) -> p.put(k.toString(), v.toString()));
        p.put("ro.build.version.release", os.getOrDefault("VERSION_ID", ""));
        p.put("ro.build.display.id", os.getOrDefault("PRETTY_NAME", ""));
        p.put("ro.product.cpu.abi", System.getProperty("os.arch"));
        p.put("ro.kernel.version", System.getProperty("os.version"));
        p.put("net.hostname", read("/proc/sys/kernel/hostname"));
        // This is always 160 here, whatever the host; an Android device reports its own screen
        // density in this property.
        p.put("ro.sf.lcd_density", "160");
        return p.entrySet().stream()
                .map(e -> "[" + e.getKey() + "]: [" + e.getValue().replace("\n", "\\n").replace("\r", "\\r") + "]")
                .collect(Collectors.joining("\n"));
    }

    /** CPU usage in % since the previous call: overall first, then each cpu (from /proc/stat). */
    static synchronized List<Integer> cpu() {
        List<long[]> now = new ArrayList<>();
        for (String line : read("/proc/stat").split("\n")) {
            if (!line.startsWith("cpu")) continue;
            String[] f = line.trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < Math.min(f.length, 9); i++) total += Long.parseLong(f[i]);
            now.add(new long[]{total, Long.parseLong(f[4]) + Long.parseLong(f[5])});
        }
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < now.size(); i++) {
            long[] prev = i < prevCpu.length ? prevCpu[i] : new long[2];
            long dt = now.get(i)[0] - prev[0], di = now.get(i)[1] - prev[1];
            out.add(dt <= 0 ? 0 : (int) Math.round(100.0 * (dt - di) / dt));
        }
        prevCpu = now.toArray(new long[0][]);
        return out;
    }

    // ---------------------------------------------------------------- processes

    static List<Map<String, Object>> processes() {
        List<Map<String, Object>> out = new ArrayList<>();
        String[] pids = Objects.requireNonNullElse(new File("/proc").list((d, n) -> n.matches("\\d+")), new String[0]);
        Arrays.sort(pids, Comparator.comparingInt(Integer::parseInt));
        for (String pid : pids) {
            if (read("/proc/" + pid + "/cmdline").isEmpty()) continue; // kernel thread or gone
            String name = read("/proc/" + pid + "/comm");
            String uid = field(read("/proc/" + pid + "/status"), "Uid:").split("\\s+")[0];
            if (name.isEmpty() || uid.isEmpty()) continue;
            out.add(map("processName", name, "packageName", name, "appName", name,
                    "isSystemApp", Integer.parseInt(uid) < 1000, "versionName", "", "versionCode", 0,
                    "uid", Integer.parseInt(uid), "pid", Integer.parseInt(pid), "isLauncherAvailable", false));
        }
        return out;
    }

    static Reply process(Map<String, String> q) {
        if ("1".equals(q.get("type"))) return env(200, "processes", processes());
        if (!"2".equals(q.get("type"))) return fail("unknown process type " + q.get("type"));
        long pid;
        try {
            pid = Long.parseLong(q.getOrDefault("pid", ""));
        } catch (NumberFormatException e) {
            return fail("bad pid");
        }
        Optional<ProcessHandle> h = ProcessHandle.current().descendants().filter(p -> p.pid() == pid).findFirst();
        if (h.isEmpty()) return fail("refused: pid " + pid + " was not started by this agent");
        String name = read("/proc/" + pid + "/comm"), pkg = q.getOrDefault("packageName", "");
        if (!pkg.isEmpty() && !pkg.equals(name)) return fail("pid " + pid + " is " + name + ", not " + pkg);
        h.get().destroy();
        return env(200, "kill signal sent to " + pid, "");
    }

    // ---------------------------------------------------------------- packages (dpkg)

    /** Installed packages from the dpkg status file, minus the ones "uninstalled" here. */
    static Map<String, Map<String, String>> dpkg() throws IOException {
        Map<String, Map<String, String>> out = new TreeMap<>();
        Map<String, String> f = new HashMap<>();
        String last = null;
        for (String line : Files.readAllLines(DPKG.resolve("status"))) {
            if (line.isEmpty()) {
                addPackage(out, f);
                f = new HashMap<>();
            } else if (Character.isWhitespace(line.charAt(0))) {
                if (last != null) f.merge(last, "\n" + line.substring(1), String::concat);
            } else if (line.indexOf(':') > 0) {
                last = line.substring(0, line.indexOf(':'));
                f.put(last, line.substring(line.indexOf(':') + 1).trim());
            }
        }
        addPackage(out, f);
        return out;
    }

    static void addPackage(Map<String, Map<String, String>> out, Map<String, String> f) {
        String name = f.get("Package");
        if (name == null || !f.getOrDefault("Status", "").endsWith(" installed")) return;
        if (out.containsKey(name)) name += ":" + f.get("Architecture");
        if (!flags(name).contains("uninstalled")) out.put(name, f);
    }

    static Set<String> flags(String pkg) {
        return state.computeIfAbsent(pkg, k -> ConcurrentHashMap.newKeySet());
    }

    static Path listFile(String pkg, Map<String, String> f) {
        Path p = DPKG.resolve("info/" + pkg + ".list");
        return Files.exists(p) ? p : DPKG.resolve("info/" + f.get("Package") + ":" + f.get("Architecture") + ".list");
    }

    static List<String> lines(Path p) {
        try {
            return Files.readAllLines(p);
        } catch (IOException e) {
            return List.of();
        }
    }

    /** Indexes every package's file list once: its first binary (the "launcher") and native lib dir. */
    static synchronized void indexFiles() throws IOException {
        if (pkgFiles != null) return;
        Map<String, String[]> files = new HashMap<>();
        Map<String, String> owners = new HashMap<>();
        for (Map.Entry<String, Map<String, String>> e : dpkg().entrySet()) {
            String[] info = new String[2];
            for (String l : lines(listFile(e.getKey(), e.getValue()))) {
                boolean bin = l.contains("/bin/") || l.contains("/sbin/") || l.contains("/libexec/");
                if (bin && new File(l).isFile()) {
                    owners.putIfAbsent(l, e.getKey());
                    if (info[0] == null && l.matches("(/usr)?/s?bin/[^/]+")) info[0] = l;
                }
                if (info[1] == null && l.matches(".*\\.so(\\.[0-9.]+)?")) info[1] = new File(l).getParent();
            }
            files.put(e.getKey(), info);
        }
        exeOwner = owners;
        pkgFiles = files;
    }

    /** Packages owning the executable of a running process (merged /usr aware). */
    static Set<String> runningPackages() {
        Set<String> out = new HashSet<>();
        for (String pid : Objects.requireNonNullElse(new File("/proc").list((d, n) -> n.matches("\\d+")), new String[0])) {
            try {
                String exe = Files.readSymbolicLink(Paths.get("/proc", pid, "exe")).toString();
                String owner = exeOwner.getOrDefault(exe, exeOwner.get(exe.replaceFirst("^/usr/", "/")));
                if (owner != null) out.add(owner);
            } catch (IOException | UnsupportedOperationException ignored) { }
        }
        return out;
    }

    static boolean isSystem(Map<String, String> f) {
        return "yes".equals(f.get("Essential")) || "required".equals(f.get("Priority")) || "important".equals(f.get("Priority"));
    }

    static int versionCode(String version) {
        Matcher m = Pattern.compile("\\d+").matcher(version.replaceFirst("^\\d+:", ""));
        int code = 0;
        for (int i = 0; i < 3; i++) code = code * 1000 + (m.find() ? Integer.parseInt(m.group().length() > 3
                ? m.group().substring(m.group().length() - 3) : m.group()) : 0);
        return code;
    }

    static String appName(Map<String, String> f) {
        return f.getOrDefault("Description", f.get("Package")).split("\n")[0];
    }

    static List<Map<String, Object>> apps(boolean runningOnly) throws IOException {
        indexFiles();
        Set<String> running = runningOnly ? runningPackages() : Set.of();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : dpkg().entrySet()) {
            String pkg = e.getKey();
            Set<String> fl = flags(pkg);
            if (runningOnly && (fl.contains("stopped") || !running.contains(pkg) && !fl.contains("started"))) continue;
            Map<String, String> f = e.getValue();
            out.add(map("packageName", pkg, "appName", appName(f), "isSystemApp", isSystem(f),
                    "versionCode", versionCode(f.getOrDefault("Version", "")), "versionName", f.getOrDefault("Version", ""),
                    "isLauncherAvailable", pkgFiles.getOrDefault(pkg, new String[2])[0] != null,
                    "enable", !fl.contains("disabled")));
        }
        return out;
    }

    static Map<String, Object> appInfo(String pkg, Map<String, String> f) throws IOException {
        Path list = listFile(pkg, f);
        String[] files = pkgFiles.getOrDefault(pkg, new String[2]);
        long time = Files.exists(list) ? Files.getLastModifiedTime(list).toMillis() : 0;
        Object uid = Files.exists(list) ? Files.getAttribute(list, "unix:uid") : 0;
        Path doc = Paths.get("/usr/share/doc", f.get("Package"));
        return map("packageName", pkg, "appName", appName(f), "isSystemApp", isSystem(f),
                "versionName", f.getOrDefault("Version", ""), "versionCode", versionCode(f.getOrDefault("Version", "")),
                "enable", !flags(pkg).contains("disabled"), "minSdkVersion", 0, "targetSdkVersion", 0, "compileSdk", 0,
                "compileSdkVersionCodename", f.getOrDefault("Architecture", ""),
                "nativeLibraryDir", Objects.requireNonNullElse(files[1], ""), "apkInstallPath", list.toString(),
                "dataPath", Files.isDirectory(doc) ? doc.toString() : "", "firstInstallTime", time, "lastUpdateTime", time,
                "apkSize", Long.parseLong(f.getOrDefault("Installed-Size", "0").trim()) * 1024, "uid", uid,
                "isHasLauncherActivity", files[0] != null, "launcherActivity", Objects.requireNonNullElse(files[0], ""));
    }

    static String dumpsys(String pkg, Map<String, String> f) {
        StringBuilder sb = new StringBuilder("Packages:\n  Package [" + pkg + "]:\n");
        new TreeMap<>(f).forEach((k, v) -> sb.append("    ").append(k).append('=')
                .append(v.replace("\n", "\n      ")).append('\n'));
        sb.append("    agentState=").append(new TreeSet<>(flags(pkg))).append('\n');
        clearedAt.forEach((k, v) -> {
            if (k.startsWith(pkg + "/")) sb.append("    ").append(k.substring(pkg.length() + 1)).append('=').append(v).append('\n');
        });
        return sb.toString();
    }

    /** An APK-like zip of the package: its dpkg fields, file list and md5sums. */
    static byte[] packageArchive(String pkg, Map<String, String> f) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("control"));
            StringBuilder control = new StringBuilder();
            f.forEach((k, v) -> control.append(k).append(": ").append(v.replace("\n", "\n ")).append('\n'));
            zip.write(control.toString().getBytes(StandardCharsets.UTF_8));
            for (Path p : List.of(listFile(pkg, f), listFile(pkg, f).resolveSibling(listFile(pkg, f).getFileName()
                    .toString().replace(".list", ".md5sums")))) {
                if (!Files.isReadable(p)) continue;
                zip.putNextEntry(new ZipEntry(p.getFileName().toString()));
                zip.write(Files.readAllBytes(p));
            }
        }
        return bytes.toByteArray();
    }

    static Reply pkg(Map<String, String> q) throws IOException {
        String pkg = q.getOrDefault("packageName", ""), type = q.getOrDefault("type", "");
        if (type.equals("1")) return pkg.isEmpty() ? fail("no packageName") : png(icon(pkg));
        indexFiles();
        Map<String, String> f = dpkg().get(pkg);
        if (f == null) return type.equals("2") ? new Reply(404, "application/json", envJson(-1, "no package " + pkg, ""), null)
                : fail("package not installed: " + pkg);
        Set<String> fl = flags(pkg);
        boolean blocked = fl.contains("disabled") || fl.contains("suspended");
        switch (type) {
            case "2": return new Reply(200, "application/vnd.android.package-archive", packageArchive(pkg, f), null);
            case "9": return env(200, "app info", appInfo(pkg, f));
            case "11": return env(200, "dumpsys package " + pkg, dumpsys(pkg, f));
            case "5": fl.remove("started"); fl.add("stopped"); return env(200, "force stopped " + pkg, "");
            case "4": clearedAt.put(pkg + "/dataClearedAt", new Date().toString()); return env(200, "cleared data of " + pkg, "");
            case "10": clearedAt.put(pkg + "/cacheClearedAt", new Date().toString()); return env(200, "cleared cache of " + pkg, "");
            case "15": fl.add("disabled"); fl.remove("started"); fl.add("stopped"); return env(200, "disabled " + pkg, "");
            case "7": fl.add("suspended"); fl.remove("started"); fl.add("stopped"); return env(200, "suspended " + pkg, "");
            case "8": fl.add("uninstalled"); return env(200, "uninstalled " + pkg, "");
            case "3": case "6": case "13":
                if (blocked) return fail(pkg + " is " + (fl.contains("disabled") ? "disabled" : "suspended"));
                if (type.equals("6") && pkgFiles.getOrDefault(pkg, new String[2])[0] == null) return fail(pkg + " has no launcher");
                fl.remove("stopped");
                fl.add("started");
                return env(200, (type.equals("13") ? "restarted " : type.equals("6") ? "launched " : "started ") + pkg, "");
            default: return fail("unknown package type " + type);
        }
    }

    static BufferedImage icon(String pkg) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((pkg.hashCode() & 0xffff) / 65536f, 0.55f, 0.75f));
        g.fillRoundRect(4, 4, 88, 88, 28, 28);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        String letters = pkg.replaceAll("[^A-Za-z0-9]", "");
        letters = letters.isEmpty() ? "?" : letters.substring(0, Math.min(2, letters.length()));
        FontMetrics fm = g.getFontMetrics();
        g.drawString(letters, 48 - fm.stringWidth(letters) / 2, 48 + fm.getAscent() / 2 - 4);
        g.dispose();
        return img;
    }

    // ---------------------------------------------------------------- functions, keys, screenshot

    static Reply function(Map<String, String> q) {
        String type = q.getOrDefault("type", "");
        switch (type) {
            case "11": return env(200, "cpu usage %", cpu());
            case "12": return env(200, "memory", map("availMem", memBytes("MemAvailable"), "totalMem", memBytes("MemTotal")));
            case "1": case "2": case "3": case "6": case "7": case "8": case "9": case "10":
                System.out.println("function " + type + " requested");
                return env(200, "function " + type + " received", "");
            default: return fail("unknown function type " + type);
        }
    }

    static final Map<Integer, String> KEYS = Map.ofEntries(Map.entry(3, "HOME"), Map.entry(4, "BACK"),
            Map.entry(19, "DPAD_UP"), Map.entry(20, "DPAD_DOWN"), Map.entry(21, "DPAD_LEFT"),
            Map.entry(22, "DPAD_RIGHT"), Map.entry(23, "DPAD_CENTER"), Map.entry(24, "VOLUME_UP"),
            Map.entry(25, "VOLUME_DOWN"), Map.entry(26, "POWER"), Map.entry(82, "MENU"), Map.entry(164, "VOLUME_MUTE"));

    static String keyName(int code) {
        return "KEYCODE_" + (code >= 7 && code <= 16 ? String.valueOf(code - 7) : KEYS.getOrDefault(code, String.valueOf(code)));
    }

    static Reply key(Map<String, String> q) {
        int code;
        try {
            code = Integer.parseInt(q.getOrDefault("keyEvent", ""));
        } catch (NumberFormatException e) {
            return fail("bad keyEvent");
        }
        // Android key codes run from 1 (KEYCODE_SOFT_LEFT) to 316 (the highest as of Android 14);
        // any other number names no key and is refused.
        if (code < 1 || code > 316) {
            System.out.println("key " + code + " refused");
            return fail("unknown key code " + code);
        }
        lastKey = code;
        lastKeyAt = System.currentTimeMillis();
        System.out.println("key " + code + " " + keyName(code));
        return env(200, "key " + keyName(code) + " sent", "");
    }

    static BufferedImage screenshot() {
        BufferedImage img = new BufferedImage(SCREEN_W, SCREEN_H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, new Color(0x1e3a5f), 0, SCREEN_H, new Color(0x0b1320)));
        g.fillRect(0, 0, SCREEN_W, SCREEN_H);
        Date now = new Date();
        g.setColor(new Color(0xcfd8dc));
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
        g.drawString(read("/proc/sys/kernel/hostname"), 12, 20);
        g.drawString(new SimpleDateFormat("HH:mm").format(now), SCREEN_W - 52, 20);
        SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");
        g.setColor(Color.WHITE);
        centered(g, hms.format(now), Font.BOLD, 56, 200);
        centered(g, new SimpleDateFormat("EEE, d MMM yyyy").format(now), Font.PLAIN, 20, 240);
        g.setColor(new Color(0xffd54f));
        centered(g, lastKey < 0 ? "No key received yet" : "Last key (" + lastKey + ")", Font.PLAIN, 18, 340);
        if (lastKey >= 0) {
            centered(g, keyName(lastKey), Font.BOLD, 22, 372);
            centered(g, "at " + hms.format(new Date(lastKeyAt)), Font.PLAIN, 16, 398);
        }
        g.setColor(new Color(0x90a4ae));
        centered(g, osRelease().getOrDefault("PRETTY_NAME", "Linux"), Font.PLAIN, 14, SCREEN_H - 30);
        g.dispose();
        return img;
    }

    static void centered(Graphics2D g, String text, int style, int size, int y) {
        g.setFont(new Font(Font.SANS_SERIF, style, size));
        g.drawString(text, (SCREEN_W - g.getFontMetrics().stringWidth(text)) / 2, y);
    }

    // ---------------------------------------------------------------- remote files under /sdcard

    /** Maps a device path under /sdcard to this machine's storage folder; null when it leaves it. */
    static Path local(String devPath) throws IOException {
        if (devPath == null || !devPath.startsWith("/")) return null;
        String n = Paths.get(devPath).normalize().toString();
        if (!n.equals(SD) && !n.startsWith(SD + "/")) return null;
        Path l = root.resolve(n.substring(SD.length()).replaceFirst("^/", "")).normalize();
        return l.startsWith(root) && inside(l) ? l : null;
    }

    /** False for a link that leads out of the storage folder. */
    static boolean inside(Path l) {
        try {
            return !Files.exists(l) || l.toRealPath().startsWith(rootReal);
        } catch (IOException e) {
            return false;
        }
    }

    static Map<String, Object> fileInfo(Path l) {
        File f = l.toFile();
        String rel = root.relativize(l).toString(), dev = rel.isEmpty() ? SD : SD + "/" + rel;
        String[] kids = f.isDirectory() ? f.list() : null;
        return map("path", dev, "parentPath", new File(dev).getParent(), "fileName", f.getName(), "pathType", 2,
                "isReadable", f.canRead(), "isWriteable", f.canWrite(), "isExecutable", f.canExecute(),
                "isDirectory", f.isDirectory(), "isFile", f.isFile(), "updateTime", f.lastModified(),
                "length", kids != null ? kids.length : (int) Math.min(f.length(), Integer.MAX_VALUE));
    }

    static Reply files(Map<String, String> q) throws IOException {
        String type = q.getOrDefault("type", "");
        Path l = local(q.get("path"));
        if (l == null) return type.equals("2") ? new Reply(403, "application/json", envJson(-1, "outside " + SD, ""), null)
                : env(-1, "refused: path outside " + SD, List.of());
        if (!Files.exists(l, LinkOption.NOFOLLOW_LINKS)) return type.equals("2")
                ? new Reply(404, "application/json", envJson(-1, "no such file", ""), null) : env(-1, "no such file", List.of());
        switch (type) {
            case "0":
                if (!Files.isDirectory(l)) return env(-1, "not a directory", List.of());
                try (Stream<Path> s = Files.list(l)) {
                    return env(200, "files", s.filter(DeviceAgent::inside).sorted(Comparator.comparing((Path p) -> !Files.isDirectory(p))
                            .thenComparing(p -> p.getFileName().toString().toLowerCase())).map(DeviceAgent::fileInfo).toList());
                }
            case "1": return env(200, "file ready", fileInfo(l));
            case "2":
                if (!Files.isRegularFile(l)) return new Reply(404, "application/json", envJson(-1, "not a file", ""), null);
                String mime = URLConnection.guessContentTypeFromName(l.getFileName().toString());
                return new Reply(200, mime != null ? mime : "application/octet-stream", null, l);
            case "4":
                if (l.equals(root)) return fail("refused: cannot delete " + SD);
                try (Stream<Path> s = Files.walk(l)) {
                    for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
                }
                return env(200, "deleted " + q.get("path"), "");
            default: return fail("unknown file type " + type);
        }
    }
}
