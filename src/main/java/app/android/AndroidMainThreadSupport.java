package app.android;

import android.os.Looper;

import app.eventbus.HandlerPoster;
import app.eventbus.MainThreadSupport;
import app.eventbus.Poster;
import app.eventbus.EventBus;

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
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
