/*
 * Delivers events on Android's main thread by binding a HandlerPoster to the main Looper, and
 * treats the current thread as main when its Looper is that Looper.
 */
package app.android;

import android.os.Looper;

import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;
import org.greenrobot.eventbus.EventBus;

public class AndroidMainThreadSupport implements MainThreadSupport {


    /**
     * 创建运行在主线程Looper上的Poster
     *
     * @return Handler Poster对象
     */
    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }

    /**
     * 是否在主线程
     * @return 主线程返回true,其它返回false
     */
    @Override
    public boolean isMainThread() {
        // myLooper is null on threads without a Looper, which therefore compare unequal and count
        // as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
