/*
 * A lazily created singleton that prepares startup data once. init first submits a task that
 * clears and recreates an external cache directory on a shared thread pool. It then loads the adb
 * and shell command suggestion lists from assets. The getters return copies of those lists, so
 * init must run before either getter is called. The shared HistoryStore is obtained in the
 * constructor.
 */
package app.storage;

import app.network.ThreadPoolManager;

import app.util.AssetCopier;
import app.util.FileUtils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * app缓存管理
 */
public class CacheManager {
    /**
     * application context
     */
    private Context appContext;
    /**
     * 历史记录数据
     */
    private HistoryStore history;
    /**
     * adb命令建议列表
     */
    private List<String> adbCommands;
    /**
     * shell命令建议列表
     */
    private List<String> shellCommands;
    /**
     * 初始缓存标志位
     */
    private boolean initialized = false;
    /**
     * singleton
     */
    private static volatile CacheManager instance;

    /**
     * constructor
     *
     * @param context context
     */
    private CacheManager(Context context) {
        // Holding the application context rather than the caller's context keeps an Activity from
        // being held for the singleton's lifetime.
        appContext = context.getApplicationContext();
        // The constructor only obtains the history singleton; nothing here calls its load method.
        history = HistoryStore.getInstance(appContext);
    }

    /**
     * instance
     *
     * @param context context
     * @return CacheManager
     */
    public static CacheManager getInstance(Context context) {
        // This is double-checked locking on the volatile field: only the first call takes the
        // lock, and later calls return at once.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed in later calls are
                    // ignored.
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载命令数据
     */
    private void loadCommands() {
        //assets->自定义list
        adbCommands = AssetCopier.readLines(appContext, "adb_commands");
        // Both lists stay null until init runs this method, so a getter called before init passes
        // null to addAll and throws.
        shellCommands = AssetCopier.readLines(appContext, "shell_commands");
    }

    /**
     * 清理外部缓存
     */
    private void clearExternalCache() {
        //外部缓存目录
        String cacheDir = appContext.getExternalCacheDir() + File.separator + "cache";
        //async
        final Runnable clearCache = new Runnable() {
            // This runs on a pool thread after init has returned. Deleting and then recreating the
            // directory leaves it present and empty.
            @Override
            public void run() {
                //删除所有的cache缓存
                FileUtils.deleteFile(cacheDir);
                //mkdir
                FileUtils.createDirectory(cacheDir, false);
            }
        };
        //submit
        ThreadPoolManager.getInstance().execute(clearCache);
    }

    /**
     * 获取adb命令
     *
     * @return {@link #adbCommands}的克隆
     */
    public List<String> getAdbCommands() {
        // Callers get a new list, so changing it leaves the cached suggestions untouched.
        List<String> ret = new ArrayList<>();
        ret.addAll(adbCommands);
        return ret;
    }

    /**
     * 获取shell命令
     *
     * @return {@link #shellCommands}的克隆
     */
    public List<String> getShellCommands() {
        // This copies the cached list in the same way as getAdbCommands, with the same need for
        // init to have run first.
        List<String> ret = new ArrayList<>();
        ret.addAll(shellCommands);
        return ret;
    }

    /**
     * start
     */
    public void init() {
        //已初始化 不在重复执行
        if (initialized) {
            // A second init call returns here, so the cache is cleared and the assets are read at
            // most once.
            return;
        }
        //set flag
        initialized = true;

        //清理外部缓存
        clearExternalCache();
        //加载命令数据
        loadCommands();
    }
}
