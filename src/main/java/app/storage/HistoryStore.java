package app.storage;

import app.util.PreferenceHelper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 历史数据管理
 */
public class HistoryStore {
    /**
     * application context
     */
    private Context appContext;
    /**
     * 历史记录
     */
    private List<String> items;
    private Set<String> uniqueItems;
    /**
     * {@link #items}的最大容量
     */
    private int maxSize;
    /**
     * 取值器
     */
    private PreferenceHelper prefs;
    private Gson gson;
    /**
     * singleton
     */
    private static volatile HistoryStore instance;
    /**
     * 初始标志位
     */
    private boolean loaded = false;

    /**
     * constructor
     *
     * @param context context
     */
    private HistoryStore(Context context) {
        appContext = context.getApplicationContext();
        // Synchronized wrappers let add and trim run from different threads without corrupting the
        // list; add and setMaxSize hold the store's lock, so a trim or save sees a whole list.
        items = Collections.synchronizedList(new LinkedList<String>());
        uniqueItems = Collections.synchronizedSet(new LinkedHashSet<String>());

        prefs = new PreferenceHelper(appContext, "History");
        gson = new Gson();
    }

    /**
     * 保证{@link #items}的容量不超过最大容量
     */
    private void trimToMaxSize() {
        //数据溢出 移除最老的数据
        if (items.size() > maxSize) {
            // Entries are removed from the front, where the oldest are. With size 12 and maxSize
            // 10, i starts at 1 and indices 1 and 0 are removed. Going downward keeps the
            // remaining indices valid.
            for (int i = items.size() - maxSize - 1; i >= 0; i--) {
                items.remove(i);
            }
        }
    }

    /**
     * instance
     *
     * @param context context
     * @return HistoryStore
     */
    public static HistoryStore getInstance(Context context) {
        if (instance == null) {
            synchronized (HistoryStore.class) {
                if (instance == null) {
                    instance = new HistoryStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载历史数据
     */
    private void loadHistory() {
        //已从配置文件加载完毕
        if (loaded) {
            return;
        }

        //从配置文件中读取历史记录
        String text = prefs.getString("SH_KEY_HISTORY");

        // With no stored value the history stays empty, and load() still marks it loaded.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        try {
            //解析为列表
            List<String> storedItems = gson.fromJson(text, new TypeToken<List<String>>() {
            }.getType());
            //加入自定义列表
            if (storedItems != null && storedItems.size() != 0) {
                // Loaded entries are appended after any added before load(). They are not trimmed
                // until the next add or setMaxSize.
                items.addAll(storedItems);
            }

        } catch (Exception e) {
            // Malformed JSON is only logged. Whatever was already in memory is kept.
            e.printStackTrace();
        }
    }

    /**
     * 保存历史记录
     */
    private void saveHistory() {
        // An empty history is never written, so the stored value keeps the last non-empty list.
        if (items.size() == 0) {
            return;
        }

        // The whole list is rewritten as one JSON array on every add.
        prefs.putString("SH_KEY_HISTORY", gson.toJson(items));
    }

    /**
     * 添加命令
     *
     * @param command command
     */
    public synchronized void add(String command) {
        //添加
        items.add(command);
        //超出最大容量 移除溢出数据
        trimToMaxSize();
        //保存历史记录
        saveHistory();
    }

    /**
     * 获取历史记录
     *
     * @return {@link #items}
     */
    public List<String> getHistory() {
        // This returns the live synchronized list, not a copy, so callers see later changes and
        // can alter the stored history.
        return items;
    }

    /**
     * 加载历史数据
     */
    public void load() {
        //从配置文件加载到内存
        loadHistory();
        //set flag
        loaded = true;
    }

    /**
     * 设置{@link #maxSize}
     *
     * @param maxSize 最大容量
     */
    public synchronized void setMaxSize(int maxSize) {
        // Shrinking the limit trims the history at once. Until this is called, maxSize is 0, so
        // add() empties the list right after adding.
        this.maxSize = maxSize;
        //trim
        trimToMaxSize();
    }
}
