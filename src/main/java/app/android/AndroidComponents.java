/*
 * Exposes one process-wide pair of a logger and main-thread support, made once when the class
 * loads and only when a main Looper exists; elsewhere the instance is null, so callers check
 * isAvailable before using getInstance.
 */
package app.android;

import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Logger;

public abstract class AndroidComponents {

    /**
     * Android兼容实例
     * 在非Android环境中,对象为null
     */
    private static final AndroidComponents instance = AndroidDependenciesDetector.hasMainLooper() ? AndroidDependenciesDetector.instantiateComponents() : null;

    /**
     * 日志打印对象
     */
    public final Logger logger;

    /**
     * Android主线程支持对象
     */
    public final MainThreadSupport mainThreadSupport;

    /**
     * 初始化Android兼容对象
     *
     * @param logger            日志对象
     * @param mainThreadSupport 主线程支持对象
     */
    public AndroidComponents(Logger logger, MainThreadSupport mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

    /**
     * 检查Android兼容性
     *
     * @return 是否兼容
     */
    public static boolean isAvailable() {
        return instance != null;
    }

    /**
     * 获取Android兼容单例对象
     *
     * @return 单例对象,非Android环境为null
     */
    public static AndroidComponents getInstance() {
        return instance;
    }
}
