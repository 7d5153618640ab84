/*
 * Runs one long-lived `sh` process and feeds it commands from a queue, turning what it prints into
 * coloured, clickable lines for a listener. Callers queue commands through execute, runCommand,
 * runTyped, searchPath and startLogcat. A "command" HandlerThread drains the queue in order,
 * writes each command to the process's stdin, and may echo it and record it in history. Two plain
 * reader threads post stdout and stderr chunks, and the class's own echoes and list frames, as
 * LogLine messages to an "outputManager" HandlerThread. There processOutput classifies each line
 * by lastCommand, which both threads share, may append it to a log file, and calls the output
 * listener. The constructor's order matters: startReaders needs the process and command handler
 * that initShell creates, and shutdown ends everything for good.
 */
package app.adb;

import app.config.BaseConfig;
import app.config.ConfigEntry;

import app.storage.CacheManager;
import app.storage.HistoryStore;

import app.util.AssetCopier;
import app.util.FileUtils;
import app.util.LogNames;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import text.span.ColoredClickableSpan;

/**
 * Fields are touched from the caller's thread, the command thread, the output thread and both
 * reader threads; only pendingCommands and history are wrapped in synchronized lists.
 */
public class ShellSession {
    // =========================================================================
    // ============================= 核心字段定义 ==============================
    private Object lock = new Object(); // 锁对象（当前未使用）
    /**
     * Set only by shutdown; the command loop and both reader loops check it on each pass and stop
     * once it is true.
     */
    private boolean stopped = false; // Shell会话是否已停止标志

    // 外部依赖（在initShell中创建）
    private HistoryStore historyStore; // 命令历史存储仓库
    private CacheManager commandSource; // 常用命令来源

    // 命令历史管理
    private List<String> history; // 命令历史列表（内存缓存）
    /**
     * Ranges from 0 to history.size(). The value history.size() means "past the newest entry",
     * where nextHistory returns an empty string.
     */
    private int historyIndex = -1; // 当前历史索引（用于上下切换历史）

    // IO相关核心资源
    private ProcessBuilder processBuilder; // Shell进程构建器
    private Process shellProcess; // 底层Shell进程实例
    private DataOutputStream shellWriter; // Shell进程输出流（用于发送命令）
    private HandlerThread commandThread; // 命令执行线程（写操作）
    private HandlerThread outputThread; // 输出处理线程（读写分离）
    private Handler commandHandler; // 命令处理器（通过消息机制调度）
    private Handler outputHandler; // 输出处理器（统一处理所有输出行）
    private Thread stdoutThread; // 标准输出读取线程
    private Thread stderrThread; // 错误输出读取线程
    private long lastOutputTime = 0; // 上次输出时间戳
    private long lastWriteTime = 0; // 上次命令写入时间戳（当前未使用）
    /**
     * execute appends at the tail on the caller's thread and the command handler removes from the
     * head, so commands are written in the order they were queued.
     */
    private List<ConfigEntry> pendingCommands; // 待执行命令队列（线程安全）
    /**
     * Written by the command thread just before each write and read by the output thread. Output
     * is therefore classified by whichever command was written most recently.
     */
    private String lastCommand; // 上一条执行的命令（用于区分处理逻辑）
    private int idleDelayMs = 250; // 空闲延迟（精简模式下设为100）
    private int emptyQueueDelayMs = 50; // 队列为空时的延迟
    private int outputCacheSize = 15000; // 随每行输出传给监听器的数值（精简模式下乘4）
    private Context context; // 应用上下文（用于资源、路径等）

    // 回调监听器列表
    private StateListener stateListener; // 路径状态监听器
    private SpannedLineListener outputListener; // 输出行监听器（向UI传递富文本）
    private ItemClickListener itemClickListener; // 列表项点击事件监听器

    // 渲染与脚本配置
    private boolean coloredOutput = false; // 是否启用彩色输出
    private int historyKeep = 15; // 历史命令显示数量
    private int tailLines = 20; // 列表最多显示行数
    private boolean clickable = false; // 是否支持点击交互
    private String lsBinsScript; // ls命令脚本路径
    private String lsFileScript; // 文件列表命令脚本
    private FileOutputStream logStream; // 日志文件输出流
    /**
     * A "<----" line from a script sets it to 0, each listed entry increments it, and "---->"
     * resets it to MAX_VALUE, so script lines outside a frame are dropped.
     */
    private int currentLine = Integer.MAX_VALUE; // 当前列表行号（Integer.MAX_VALUE表示不在列表内）
    private boolean showAll = false; // 是否显示全部内容
    /**
     * Set from the status line that opens each completion frame. Later entries are shown only if
     * they start with it, and its length shifts the clickable span.
     */
    private String currentPrefix = ""; // 当前路径前缀（用于补全）
    private String searchPath; // 当前搜索路径
    /**
     * buildPrefix rebuilds it on each searchPath call whose input contains a space. processOutput
     * compares it for equality to suppress its echo, and as a prefix of lastCommand to route
     * output to the completion branch.
     */
    private String prefixMarker = ""; // 路径补全命令（用于识别其输出）
    private boolean newlineBefore = true; // 为false时分隔线前额外换行
    private boolean compactMode; // 精简模式（只显示包含过滤词的行）
    private boolean fileLogging = false; // 是否启用文件日志
    private String logFilePath; // 日志文件路径
    private String logHeader = ""; // 日志文件头
    private String instanceId = "" + hashCode(); // 实例唯一标识
    private String filter = ""; // 日志过滤器
    private List<BaseConfig> synchronizedOutputs = Collections.synchronizedList(new ArrayList<>()); // 同步列表（当前未使用）
    private boolean logFileReady = false; // 日志文件就绪状态
    // 按名称排序的比较器
    private final Comparator<BaseConfig> nameComparator = new Comparator<BaseConfig>() {
        @Override
        public int compare(BaseConfig first, BaseConfig second) {
            return first.value.compareTo(second.value);
        }
    };

    /**
     * All four steps run on the caller's thread, including starting the process and possibly
     * writing the adb keygen command.
     */
    public ShellSession(Context context) {
        this.context = context; // 保存应用上下文
        loadScripts(); // 加载脚本（ls命令等）
        initLogFile(); // 初始化日志文件
        initShell();      // 初始化Shell进程（核心资源消耗点）
        startReaders();   // 启动读取线程（核心资源消耗点）
    }

    // 输出行包装类，包含文本、类型、参数等信息
    public static class LogLine {
        String text; // 行文本内容
        int type; // 行类型（0=分隔线,1=命令,3=Shell输出,4=历史,6=pwd,7=列表,8=路径补全）
        /**
         * Holds the length of currentPrefix at posting time; it is added to the separator offset
         * so the span and the click value skip the prefix that was already typed.
         */
        int prefixLength = 0; // 附加参数（用于类型8的前缀长度）
    }

    // 输出行监听器接口，用于向UI层传递富文本行
    public interface SpannedLineListener {
        /**
         * Called on the outputManager thread, not the main thread, once per rendered line, with
         * the current outputCacheSize.
         */
        void onLine(SpannableString line, int cacheSize); // 回调方法（文本+缓存长度）
    }

    // 命令完成回调接口
    public interface CommandDoneListener {
        /**
         * Called on the command thread about 350 ms after the command was written to the shell,
         * not when the shell reports it finished.
         */
        void onCommandDone(ConfigEntry entry); // 命令完成回调方法
    }

    // 项目点击回调接口
    public interface ItemClickListener {
        /**
         * Fires only while clickable is true. For types 4, 7 and 8 the item is the text after the
         * list separator; for types 1 and 6 it is the whole line.
         */
        void onItemClick(int type, String item); // 项目点击回调方法
    }

    // 状态变更回调接口
    public interface StateListener {
        /**
         * Receives 2 or 1 when completion output reports an existing folder: 2 when the searched
         * string ends in "/", otherwise 1.
         */
        void onState(int state); // 状态变更回调方法
    }

    /**
     * 处理输出行的核心方法，负责解析不同类型行并渲染到UI。
     * 支持命令输出、特殊命令回显、错误日志、路径补全等复杂场景。
     */
    private void processOutput(LogLine line) {
        // Only an echo equal to the current completion command is dropped; echoes of any other
        // command fall through to normal rendering.
        if (line.type == 1 && line.text.equals(prefixMarker)) {
            return; // 不回显路径补全命令本身
        }
        // Compact mode skips all per-command classification below, including list framing and pwd
        // handling.
        if (compactMode) {
            showMatchingLines(line); // 精简模式：只显示包含关键词的行
            return;
        }
        // Only shell output (type 3) is reinterpreted. Echoes, history entries and frames posted
        // by this class keep the type they were posted with.
        if (!TextUtils.isEmpty(lastCommand) && line.type == 3) {
            // 处理 ls/bin 路径命令
            if (lastCommand.startsWith(lsBinsScript)) {
                line.type = 7; // 路径行类型
                // A chunk from the reader may hold several lines or part of one. The frame state
                // is therefore kept in currentLine across calls, not within this call.
                String[] lines = line.text.split("\n");
                int limit = showAll ? Integer.MAX_VALUE : tailLines;
                for (String s : lines) {
                    if (s.startsWith("<----")) {
                        currentLine = 0;
                        postLine("<----------------------------------------------------\n", 0);
                    } else if (s.startsWith("---->")) {
                        currentLine = Integer.MAX_VALUE;
                        postLine("---------------------------------------------------->\n", 0);
                    } else if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim())
                            && !s.startsWith("ls:") && !s.toLowerCase().contains("permission") && !s.toLowerCase().contains("/")) {
                        // An entry must start with the typed search string. For example, with
                        // searchPath "ad", entries "adb" and "am" post only "1   adb". Numbering
                        // starts at 1 because the increment comes before posting.
                        if (s.startsWith(searchPath) && currentLine != Integer.MAX_VALUE) {
                            currentLine++;
                            // Past tailLines the entries are no longer posted unless showAll is
                            // set, but currentLine keeps counting.
                            if (currentLine <= limit || showAll)
                                postLine(currentLine + "   " + s + "\n", 7);
                        }
                    }
                }
                return;
            }
            // 处理带前缀的路径补全命令
            else if (lastCommand.startsWith(prefixMarker)) {
                // The first non-blank line inside a frame is consumed as a status line and
                // advances the count whether or not it matches a known marker. Entries after it
                // are filtered by currentPrefix and numbered from 1.
                line.type = 8;
                String[] lines = line.text.split("\n");
                int limit = showAll ? Integer.MAX_VALUE : tailLines;
                for (String s : lines) {
                    if (s.startsWith("<----")) {
                        currentLine = 0;
                        postLine("<----------------------------------------------------\n", 0);
                    } else if (s.startsWith("---->")) {
                        currentLine = Integer.MAX_VALUE;
                        postLine("---------------------------------------------------->\n", 0);
                    } else if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim())
                            && !s.startsWith("ls:") && !s.toLowerCase().contains("permission") && !s.equals("/")) {
                        if (currentLine == Integer.MAX_VALUE)
                            continue;
                        else if (currentLine == 0) {
                            if (s.startsWith("=currentPath=")) {
                                currentPrefix = "";
                            } else if (s.startsWith("=existFile=")) {
                                currentPrefix = "";
                            } else if (s.startsWith("=existFolder=")) {
                                if (searchPath.endsWith("/")) {
                                    this.stateListener.onState(2);
                                } else {
                                    this.stateListener.onState(1);
                                }
                                currentPrefix = "";
                            } else if (s.startsWith("=notExist=")) {
                                currentPrefix = "";
                            } else if (s.startsWith("=existParentFolder=")) {
                                // The prefix is the text after the last "/". For example,
                                // searchPath "ls /sdcard/Dow" gives "Dow", so only names starting
                                // with "Dow" are listed.
                                currentPrefix = searchPath.substring(
                                        searchPath.lastIndexOf("/") + 1, searchPath.length());
                            } else if (s.startsWith("=exitParent=")) {
                                // The prefix is the text after the last space, trimmed. For
                                // example, "cat foo" gives "foo".
                                currentPrefix = searchPath.substring(
                                        searchPath.lastIndexOf(" ")).trim();
                            } else if (s.startsWith("=existRoot=")) {
                                currentPrefix = searchPath.substring(
                                        searchPath.lastIndexOf("/") + 1, searchPath.length());
                            }
                            currentLine++;
                        } else {
                            // Entries that do not match neither post nor advance the count, so the
                            // numbers stay contiguous among the lines that are shown.
                            if (s.startsWith(currentPrefix) && (currentLine <= limit || showAll)) {
                                postLineWithOffset(currentLine + "   " + s + "\n", 8, currentPrefix.length());
                                currentLine++;
                            }
                        }
                    }
                }
                return;
            }
            // pwd命令
            else if (lastCommand.startsWith("pwd")) {
                line.type = 6;
            }
        }
        // 未以换行结尾的文本补上换行
        if (!line.text.endsWith("\n")) line.text += "\n";
        // Logging happens before the pwd case trims the text, so the file gets the full chunk;
        // list frames and entries posted back through postLine are logged here as well.
        writeLogFile(line.text); // 写入日志文件
        SpannableString content = new SpannableString(line.text);
        // Types 0 and 3, and any type without a case below, get no span and reach the listener as
        // plain text.
        int spanColor = context.getResources().getColor(ResourceIds.shellText);
        switch (line.type) {
            case 1: // 命令行
                if (coloredOutput) {
                    spanColor = context.getResources().getColor(ResourceIds.shellCommand);
                }
                // The span covers the whole echoed line, trailing newline included, and a click
                // reports that full text.
                content.setSpan(new ColoredClickableSpan(spanColor) {
                    @Override
                    public void onClick(View widget) {
                        if (itemClickListener != null && clickable) {
                            itemClickListener.onItemClick(line.type, line.text);
                        }
                    }
                }, 0, line.text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 4: // 历史命令
                // The span starts after the first triple-space separator, so a click reports the
                // bare command. For example, "3   ls -l\n" reports "ls -l\n".
                int index = line.text.indexOf("   ");
                if (coloredOutput) {
                    spanColor = context.getResources().getColor(ResourceIds.shellHistory);
                }
                content.setSpan(new ColoredClickableSpan(spanColor) {
                    @Override
                    public void onClick(View widget) {
                        if (itemClickListener != null && clickable) {
                            itemClickListener.onItemClick(line.type,
                                    line.text.substring(index + 3, line.text.length()));
                        }
                    }
                }, index + 3, line.text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 6: // pwd
                // The first line starting with "/" replaces the content. A chunk with no such line
                // is not passed to the listener, although it was already written to the log.
                String[] parts = line.text.split("\n");
                for (String s : parts) {
                    if (s.startsWith("/")) {
                        String t = s + "\n";
                        content = new SpannableString(t);
                        line.text = t;
                        break;
                    }
                }
                if (!line.text.startsWith("/")) return;
                if (coloredOutput) {
                    spanColor = context.getResources().getColor(ResourceIds.shellPwd);
                }
                content.setSpan(new ColoredClickableSpan(spanColor) {
                    @Override
                    public void onClick(View widget) {
                        if (itemClickListener != null && clickable) {
                            itemClickListener.onItemClick(line.type, line.text);
                        }
                    }
                }, 0, line.text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 7: // 路径行
                int listSeparatorIndex = line.text.indexOf("   ");
                if (coloredOutput) {
                    spanColor = context.getResources().getColor(ResourceIds.shellListing);
                }
                content.setSpan(new ColoredClickableSpan(spanColor) {
                    @Override
                    public void onClick(View widget) {
                        if (itemClickListener != null && clickable) {
                            // Newlines are swapped for spaces before the cut, which keeps the
                            // length and so the index. For example, "2   adb\n" reports "adb ".
                            line.text = line.text.replace("\n", " ");
                            itemClickListener.onItemClick(line.type,
                                    line.text.substring(listSeparatorIndex + 3, line.text.length()));
                        }
                    }
                }, listSeparatorIndex + 3, line.text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 8: // 带前缀路径
                // Both the span and the click value skip the separator and the typed prefix. For
                // example, with prefix "Dow" the line "1   Download\n" reports "nload\n", the part
                // still to be typed.
                int completionSeparatorIndex = line.text.indexOf("   ");
                if (coloredOutput) {
                    spanColor = context.getResources().getColor(ResourceIds.shellListing);
                }
                content.setSpan(new ColoredClickableSpan(spanColor) {
                    @Override
                    public void onClick(View widget) {
                        if (itemClickListener != null && clickable) {
                            itemClickListener.onItemClick(line.type,
                                    line.text.substring(completionSeparatorIndex + 3 + line.prefixLength, line.text.length()));
                        }
                    }
                }, completionSeparatorIndex + 3 + line.prefixLength, line.text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }
        // 回调监听器
        if (outputListener != null) {
            // outputCacheSize is passed through unchanged. Compact mode multiplies it by 4 while it
            // is on.
            outputListener.onLine(content, outputCacheSize);
        }
    }

    /**
     * 记录命令历史，与上一条相同的命令不重复记录。
     */
    private void recordHistory(String cmd) {
        // Empty input is ignored. Otherwise the trimmed command is compared only with the newest
        // entry, so "ls", "pwd", "ls" stores three entries while "ls", "ls" stores one.
        if (TextUtils.isEmpty(cmd)) return;
        cmd = cmd.trim();
        // The index moves to the end even for a duplicate, so the next previousHistory starts from
        // the newest entry.
        historyIndex = history.size();
        if (!(history.size() > 0 && history.get(history.size() - 1).equals(cmd))) {
            history.add(cmd);
            trimHistory();
            historyIndex = history.size();
            // The same command goes to historyStore, whose getHistory list initShell loads into
            // memory at startup.
            historyStore.add(cmd);
        }
    }

    /**
     * 写入日志文件，首次写入时打开文件并先写入日志头。
     */
    private void writeLogFile(String text) {
        // The file is opened lazily in append mode on the first logged line, and logHeader is
        // written once before it. If opening fails, logStream stays null, writeToFile skips the
        // text, and the next call tries again.
        if (fileLogging) {
            if (logStream == null) {
                try {
                    logStream = new FileOutputStream(new File(logFilePath), true);
                    writeToFile(logHeader);
                    logFileReady = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            writeToFile(text);
        }
    }

    /**
     * 构建带前缀变量的文件列表命令。
     */
    private String buildPrefix(String p) {
        // Prepends a shell assignment so the script runs with prefix set; for example,
        // buildPrefix("Do") gives prefix="Do"; followed by the script's command text.
        return "prefix=\"" + p + "\";" + lsFileScript;
    }

    /**
     * 裁剪历史命令，最多保留 historyKeep * 10 条。
     */
    private void trimHistory() {
        // Keeps the newest historyKeep*10 entries by removing from index 0 upward. Going downward
        // keeps the lower indices valid. For example, historyKeep 15 with 160 entries removes
        // indices 9 to 0, leaving 150.
        int size = historyKeep * 10;
        if (history.size() > size) {
            for (int i = history.size() - size - 1; i >= 0; i--) {
                history.remove(i);
            }
        }
    }

    // 精简模式下，只显示符合过滤条件的行
    private void showMatchingLines(LogLine line) {
        // Lines are matched case-insensitively by substring, so an empty filter shows every
        // non-empty line. "W/" takes precedence over "E/" for the tint, and the spans have empty
        // click handlers.
        if (TextUtils.isEmpty(line.text))
            return;
        // The whole chunk is logged before filtering, so the file keeps lines the view hides.
        writeLogFile(line.text);
        String[] lines = line.text.split("\n");
        for (String s : lines) {
            if (!TextUtils.isEmpty(s)) {
                if (s.toLowerCase().contains(filter.toLowerCase())) {
                    SpannableString content = new SpannableString(s + "\n");
                    if (s.contains("W/")) {
                        content.setSpan(new ColoredClickableSpan(context.getResources().getColor(ResourceIds.logcatWarning)) {
                            @Override
                            public void onClick(View widget) {
                            }
                        }, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (s.contains("E/")) {
                        content.setSpan(new ColoredClickableSpan(context.getResources().getColor(ResourceIds.logcatError)) {
                            @Override
                            public void onClick(View widget) {
                            }
                        }, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    if (outputListener != null) {
                        outputListener.onLine(content, outputCacheSize);
                    }
                }
            }
        }
    }

    /**
     * Sets up history, the process, the adb keys and both handler threads, but writes nothing
     * through shellWriter; startReaders creates that writer and kicks off the first drain.
     */
    private void initShell() {
        // 加载历史命令
        historyStore = HistoryStore.getInstance(context.getApplicationContext());
        historyStore.load();  // 加载历史缓存来源
        commandSource = CacheManager.getInstance(context.getApplicationContext());
        commandSource.init();
        // 初始化命令队列
        pendingCommands = Collections.synchronizedList(new LinkedList<ConfigEntry>());
        // 恢复历史命令
        history = Collections.synchronizedList(new LinkedList<String>());
        // The in-memory history is seeded from the store, trimmed to historyKeep*10, and the index
        // is placed past the newest entry.
        List<String> loaded = historyStore.getHistory();
        if (loaded != null) {
            history.addAll(loaded);
        }
        trimHistory();  // 裁剪历史命令
        historyIndex = history.size();
        // 初始化ProcessBuilder（用于创建Shell进程）
        processBuilder = new ProcessBuilder("sh");
        // HOME points at the app's files directory, where the .android key folder is created
        // below, and the shell starts in /sdcard.
        processBuilder.environment().put("HOME", context.getFilesDir().getPath());
        processBuilder.environment().put("TMPDIR", context.getCacheDir().getPath());
        processBuilder.directory(new File("/sdcard"));
        // 启动Shell进程（在/sdcard目录，最多尝试三次）
        try {
            // Start is attempted up to three times. If every attempt fails, shellProcess stays
            // null and startReaders returns without starting anything.
            shellProcess = processBuilder.start();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                shellProcess = processBuilder.start();
            } catch (IOException e2) {
                e2.printStackTrace();
                try {
                    shellProcess = processBuilder.start();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        // 初始化ADB密钥
        String keyPath = context.getFilesDir().getPath() + File.separator + ".android";
        FileUtils.createDirectory(keyPath, false);
        String key = keyPath + File.separator + "adbkey";
        String key_pub = keyPath + File.separator + "adbkey.pub";
        // When either key file is missing, "adb keygen" is written straight to stdin before any
        // queued command, so it runs first.
        if (!FileUtils.fileExists(key) || !FileUtils.fileExists(key_pub)) {
            String cmd = "adb keygen " + key + "\n";
            OutputStream os = shellProcess.getOutputStream();
            try {
                os.write(cmd.getBytes());
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 启动命令线程
        commandThread = new HandlerThread("command");
        commandThread.start();
        // Message 1 starts a loop that writes queued commands back to back. When the queue
        // empties, the loop schedules another 1 after emptyQueueDelayMs and returns, so the thread
        // keeps polling while the session runs.
        commandHandler = new Handler(commandThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what != 1)
                    return;
                while (!stopped) {
                    // 如果队列为空，等待命令入队
                    if (pendingCommands.size() == 0) {
                        // Removing pending 1 messages first keeps at most one drain scheduled,
                        // whether it came from execute or from this poll.
                        commandHandler.removeMessages(1);
                        commandHandler.sendEmptyMessageDelayed(1, emptyQueueDelayMs);
                        return;
                    }
                    // 从队列中取出命令并执行
                    ConfigEntry entry = pendingCommands.remove(0);
                    // The entry is removed before anything is written, so a command whose write
                    // fails is not retried.
                    Log.i("ShellPool", "command:" + entry.command);
                    // 记录命令历史
                    if (entry.mode == 1) {
                        // Only mode 1 is recorded and echoed; other modes, such as the 2 used by
                        // searchPath and startLogcat, reach the shell silently.
                        recordHistory(entry.command);
                        // 输出命令到显示区域
                        postLine(entry.command, 1);
                    }
                    // Set before the write, so output that arrives after the write is classified
                    // under this command.
                    lastCommand = entry.command;
                    // 写入命令到Shell进程
                    try {
                        // A newline is appended only when the command lacks one, which makes the
                        // shell run the line.
                        shellWriter.write(entry.command.getBytes());
                        if (!entry.command.endsWith("\n")) {
                            shellWriter.writeBytes("\n");
                        }
                        shellWriter.flush();
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // 针对 ls 命令的特殊处理逻辑
                        if (lastCommand.equals(prefixMarker) || lastCommand.equals(lsBinsScript)) {
                            // The 350 ms pause holds back the next command, so lastCommand still
                            // names the listing script while its output is being read.
                            try {
                                Thread.sleep(350);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // 执行完成后触发回调
                        if (entry.doneListener != null) {
                            // The done callback runs on this thread after a further 350 ms and
                            // holds up the queue until it returns.
                            try {
                                Thread.sleep(350);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            entry.doneListener.onCommandDone(entry);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only once stopped is set, so no further drain is scheduled.
                commandHandler.removeMessages(1);
            }
        };
        // 启动输出处理线程
        outputThread = new HandlerThread("outputManager");
        outputThread.start();
        // Messages are handled one at a time in arrival order, so the frame state in currentLine
        // carries correctly from one chunk to the next.
        outputHandler = new Handler(outputThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 3) {
                    LogLine line = (LogLine) msg.obj;
                    processOutput(line);
                    lastOutputTime = System.currentTimeMillis();
                }
            }
        };
    }

    /**
     * 初始化日志文件。
     * 创建日志目录并确定日志文件路径。
     */
    private void initLogFile() {
        // The log goes under external storage in adbAutoSave/logs, in a folder from
        // LogNames.dirName() with a file name from LogNames.fileBaseName() plus ".txt". Nothing is
        // opened here.
        String baseDir = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "adbAutoSave";
        String logDir = baseDir + File.separator + "logs" + File.separator + LogNames.dirName();
        FileUtils.createDirectory(logDir, false);
        logFilePath = logDir + File.separator + LogNames.fileBaseName() + ".txt";
    }

    /**
     * 开启所有输入输出流处理线程。
     * 启动标准输出和错误输出的读取线程。
     */
    private void startReaders() {
        if (shellProcess == null)
            return;
        // The writer wraps the same stdin used for adb keygen. The first drain is scheduled 10 ms
        // later and from then on re-arms itself.
        shellWriter = new DataOutputStream(shellProcess.getOutputStream());
        commandHandler.sendEmptyMessageDelayed(1, 10);
        // Stderr chunks are posted as type 3 like stdout, so errors are rendered and classified
        // exactly like normal output.
        stderrThread = new Thread(new Runnable() {

            @Override
            public void run() {
                String line = null;
                InputStreamReader reader = new InputStreamReader(shellProcess.getErrorStream());
                char[] buffer = new char[16384];
                int len;
                while (!stopped) {
                    try {
                        // read returns -1 at end of stream: the process has exited, so the loop ends.
                        len = reader.read(buffer);
                        if (len < 0)
                            break;
                        if (len > 0) {
                            // A chunk is whatever one read returned, up to 16384 chars here and
                            // 65536 for stdout, so it may split a line or hold many.
                            line = new StringBuilder().append(buffer, 0, len).toString();
                            postLine(line, 3);
                        }
                    } catch (IOException e) {
                        // Read errors are ignored and the read is retried until stopped is set or
                        // the stream ends.
                        continue;
                    }
                }
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        stderrThread.start();
        stdoutThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String line = null;
                InputStreamReader reader = new InputStreamReader(shellProcess.getInputStream());
                char[] buffer = new char[65536];
                int len;
                while (!stopped) {
                    try {
                        len = reader.read(buffer);
                        if (len < 0)
                            break;
                        if (len > 0) {
                            line = new StringBuilder().append(buffer, 0, len).toString();
                            postLine(line, 3);
                        }
                    } catch (IOException e) {
                        continue;
                    }
                }
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        stdoutThread.start();
    }

    /**
     * 从资源中加载ls脚本并构建默认的路径补全命令。
     */
    private void loadScripts() {
        // copyAsset's return value becomes the command text that runs each script, and lastCommand
        // is matched against that same string.
        lsBinsScript = AssetCopier.copyAsset(context, "lsBins.sh");
        lsFileScript = AssetCopier.copyAsset(context, "lsFile.sh");
        prefixMarker = buildPrefix("");
    }

    /**
     * Entries are numbered from 0, unlike the script listings, which start at 1. Posting them as
     * type 7 makes a click report the entry text; at most tailLines are shown unless showAll is
     * set.
     */
    private void printList(List<String> list, boolean showAll) {
        if (list.size() == 0)
            return;
        int limit = showAll ? Integer.MAX_VALUE : tailLines;
        if (newlineBefore)
            postLine("<----------------------------------------------------\n", 0);
        else
            postLine("\n<----------------------------------------------------\n", 0);
        for (int i = 0; i < list.size() && i < limit; i++) {
            String s = i + "   " + list.get(i) + "\n";
            postLine(s, 7);
        }
        postLine("---------------------------------------------------->\n", 0);
    }

    /**
     * Only hands a new LogLine to the output thread; rendering, logging and listener calls all
     * happen there, whichever thread posts.
     */
    private void postLine(String text, int type) {
        LogLine l = new LogLine();
        l.type = type;
        l.text = text;
        outputHandler.sendMessage(outputHandler.obtainMessage(3, l));
    }

    /**
     * Same as postLine but also records the prefix length that the type 8 span must skip.
     */
    private void postLineWithOffset(String text, int type, int offset) {
        LogLine l = new LogLine();
        l.type = type;
        l.text = text;
        l.prefixLength = offset;
        outputHandler.sendMessage(outputHandler.obtainMessage(3, l));
    }

    /**
     * Each write is flushed at once. An IOException is printed and dropped, so a logging failure
     * does not interrupt output handling.
     */
    private void writeToFile(String text) {
        try {
            if (logStream == null)
                return;
            logStream.write(text.getBytes());
            logStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to the queue and asks for an immediate drain, replacing any delayed poll. It returns
     * before the command reaches the shell.
     */
    public void execute(String command, int type, CommandDoneListener listener) {
        ConfigEntry entry = new ConfigEntry();
        entry.command = command;
        entry.mode = type;
        entry.doneListener = listener;
        pendingCommands.add(entry);
        commandHandler.removeMessages(1);
        commandHandler.sendEmptyMessage(1);
    }

    /**
     * 关闭Shell进程和线程。
     * 停止所有输入输出流处理线程，关闭Shell进程。
     */
    public void shutdown() {
        // Setting stopped ends the loops, and destroying the process ends the readers' streams.
        // Nothing here restarts the session; only the constructor creates the process and threads.
        stopped = true;
        if (shellProcess != null) {
            shellProcess.destroy();
        }
        commandThread.quit();
        outputThread.quit();
        if (stdoutThread != null && stdoutThread.isAlive()) {
            try {
                stdoutThread.stop();
            } catch (Exception e) {
            }
        }
        if (stderrThread != null && stderrThread.isAlive()) {
            try {
                stderrThread.stop();
            } catch (Exception e) {
            }
        }
        if (logStream != null) {
            try {
                logStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 运行命令，命令加入待执行队列，由命令线程按顺序处理。
     * @param command 要执行的命令字符串
     */
    public void runCommand(String command) {
        runTyped(command, 1);
    }

    /**
     * 运行带类型标识的命令。
     * @param command 要执行的命令
     * @param type 命令类型：1表示记录到历史并回显
     */
    public void runTyped(String command, int type) {
        execute(command, type, null);
    }

    /**
     * 获取当前日志文件路径。
     * @return 日志文件的完整路径
     */
    public String getLogFilePath() {
        return logFilePath;
    }

    /**
     * 获取下一条历史命令。
     * 向后移动历史命令索引并返回相应命令。
     * @return 下一条历史命令，如果没有则返回空字符串
     */
    public String nextHistory() {
        // Moves toward newer entries and clamps at history.size(), where it returns an empty
        // string. For example, with 3 entries and index 2, every further call returns "".
        if (history.size() <= 0) {
            return "";
        }
        historyIndex++;
        if (historyIndex >= history.size()) {
            historyIndex = history.size();
        }
        if (historyIndex == history.size()) {
            return "";
        }
        return history.get(historyIndex);
    }

    /**
     * 获取上一条历史命令。
     * 向前移动历史命令索引并返回相应命令。
     * @return 上一条历史命令，如果没有则返回空字符串
     */
    public String previousHistory() {
        // Moves toward older entries and clamps at 0, so repeated calls keep returning the oldest
        // command. From the resting index size(), the first call returns the newest one.
        if (history.size() <= 0) {
            return "";
        }
        historyIndex--;
        if (historyIndex <= 0) {
            historyIndex = 0;
        }
        return history.get(historyIndex);
    }

    /**
     * 设置是否启用彩色输出。
     * 控制可点击的输出行是否使用各自类型的颜色。
     * @param colored true表示启用彩色输出，false表示禁用
     */
    public void setColoredOutput(boolean colored) {
        coloredOutput = colored;
    }

    /**
     * 显示命令历史。
     * 输出当前会话中执行过的命令列表。
     * @param showAll 是否显示全部历史（false时只显示最近historyKeep条）
     */
    public void printHistory(boolean showAll) {
        // Without showAll only the last historyKeep entries are listed, renumbered from 0. For
        // example, 40 entries with historyKeep 15 show entries 25 to 39 as 0 to 14.
        if (history.size() == 0)
            return;
        if (newlineBefore)
            postLine("<----------------------------------------------------\n", 0);
        else
            postLine("\n<----------------------------------------------------\n", 0);
        int offset = 0;
        if (!showAll) {
            offset = history.size() - historyKeep;
            if (offset < 0)
                offset = 0;
        } else {
            offset = 0;
        }
        for (int i = offset; i < history.size(); i++) {
            String s = (i - offset) + "   " + history.get(i) + "\n";
            postLine(s, 4);
        }
        postLine("---------------------------------------------------->\n", 0);
    }

    public boolean isLogFileReady() {
        // Becomes true once the log file has been opened and is not reset afterwards, including
        // after shutdown closes the stream.
        return logFileReady; // 暴露日志文件就绪状态
    }

    /**
     * Adb commands are listed before shell commands and go through printList, so they share its
     * framing and tailLines limit.
     */
    public void printRecommendedCommands(boolean showAll) {
        List<String> list = new ArrayList<>();
        list.addAll(commandSource.getAdbCommands());
        list.addAll(commandSource.getShellCommands());
        printList(list, showAll);
    }

    /**
     * Spans read this at click time, so changing it also affects lines already shown.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * If called while compact mode is on, the value is later divided by 4 when compact mode is
     * turned off.
     */
    public void setOutputCacheSize(int cacheSize) {
        outputCacheSize = cacheSize;
    }

    /**
     * Trims the in-memory list to count*10 at once, and passes count itself to the store's
     * setMaxSize.
     */
    public void setHistoryLimit(int count) {
        historyKeep = count;
        trimHistory();
        historyStore.setMaxSize(count);
    }

    /**
     * Turning logging off stops writes but leaves an opened stream open; turning it on again
     * appends to the same file.
     */
    public void setFileLogging(boolean enable) {
        fileLogging = enable;
    }

    /**
     * Must be set before a completion search reports an existing folder, because processOutput
     * calls it without a null check.
     */
    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Used only in compact mode, where it is compared case-insensitively with each line.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setCompactMode(boolean compactMode) {
        // Switching on multiplies the cache size by 4 and switching off divides it back; a repeated
        // call changes nothing.
        if (compactMode != this.compactMode)
            outputCacheSize = compactMode ? outputCacheSize * 4 : outputCacheSize / 4;
        this.compactMode = compactMode;
        idleDelayMs = compactMode ? 100 : 250;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * With no listener, lines are still logged but nothing is shown.
     */
    public void setOutputListener(SpannedLineListener listener) {
        outputListener = listener;
    }

    /**
     * Read when output is processed, so it also applies to listings already on their way.
     */
    public void setTailLines(int tailLines) {
        this.tailLines = tailLines;
    }

    /**
     * 启动日志捕获功能。
     * 开始实时捕获并显示Android系统的日志输出。
     */
    public void startLogcat() {
        // Mode 2 keeps logcat out of the echo and history. Its output is read like any other shell
        // output, and compact mode's filter and W/ and E/ tinting apply to it.
        runTyped("logcat -v time", 2);
    }

    /**
     * 搜索文件路径的核心方法。
     * 输入含空格时对最后一个参数执行路径补全命令，否则执行ls脚本。
     * @param searchString 要搜索的路径字符串
     * @param showAll 是否显示全部结果（false时只显示前tailLines条）
     */
    public void searchPath(String searchString, boolean showAll) {
        // Input without a space, such as a command name being typed, runs the bins listing
        // filtered by the whole string. Input with a space completes its last argument.
        if (TextUtils.isEmpty(searchString) || !searchString.contains(" ")) {
            this.showAll = showAll;
            searchPath = searchString;
            runTyped(lsBinsScript, 2);
            return;
        }
        this.showAll = showAll;
        searchPath = searchString;
        // Escaped spaces are masked as "##" only to find the last unescaped space. The length is
        // unchanged, so the offset fits the original string; for example, "ls My\ Docs/f" yields
        // the path "My Docs/f".
        int off = searchString.replaceAll("\\\\ ", "##").lastIndexOf(" ");
        // If every space is escaped, no unescaped space is found and the bins listing runs
        // instead.
        if (off >= 0) {
            String path = searchString.substring(off, searchString.length()).trim().replaceAll("\\\\ ", " ");
            // prefixMarker is replaced before queueing, so the echo check and the output routing
            // in processOutput match this exact command.
            prefixMarker = buildPrefix(path);
            runTyped(prefixMarker, 2);
        } else {
            runTyped(lsBinsScript, 2);
        }
    }

    /**
     * Takes effect only if set before the log file is first opened, since the header is written
     * just once at that point.
     */
    public void setLogHeader(String header) {
        logHeader = header;
    }
}
