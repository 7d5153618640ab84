/*
 * Keeps one process-wide RemoteConfig, refetches it once a day on a background HandlerThread and
 * posts each fetch outcome as a ConfigEvent on the default EventBus. getInstance builds the single
 * instance, and init must run next to initialise the RemoteConfig, start the timer and attach the
 * listener.
 */
package app.remoteconfig;

import app.util.NoopReporter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import config.RemoteConfig;

import event.ConfigEvent;

import org.greenrobot.eventbus.EventBus;

import callback.RemoteConfigListener;

public class RemoteConfigManager {
    private static RemoteConfigManager instance;

    private Handler handler;

    private Context context;
    private RemoteConfig remoteConfig;

    private RemoteConfigManager(Context context){
        this.context = context.getApplicationContext();
        this.remoteConfig = new RemoteConfig(context);
    }

    /**
     * Only the context of the first call builds the instance; later calls return it and ignore
     * their argument.
     */
    public static RemoteConfigManager getInstance(Context context){
        if(instance == null){
            synchronized (RemoteConfigManager.class){
                if(instance == null){
                    instance = new RemoteConfigManager(context);
                }
            }
        }
        return instance;
    }


    private void scheduleRefresh(){

        // The local name is shadowed inside the handler by its Message parameter, which is why
        // handleMessage tests the literal 1.
        final int msg = 1;

        HandlerThread thread = new HandlerThread("RemoteConfigManager");
        thread.start();

        handler = new Handler(thread.getLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

                // Each handled message fetches and then queues the next one, so the chain repeats
                // every 1000 × 60 × 60 × 24 = 86,400,000 ms (24 hours). Removing pending code-1
                // messages first keeps only one queued.
                if(msg.what == 1){
                    fetchRemoteConfig();
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,1000 * 60 * 60 * 24);
                }
            }
        };

        handler.removeMessages(msg);
        // The first fetch from this timer comes a full day after scheduling, not at once.
        handler.sendEmptyMessageDelayed(msg, 1000 * 60 * 60 * 24);
    }

    public void fetchRemoteConfig(){
        NoopReporter.report("RemoteConfigManager", "fetch remote config.");
        remoteConfig.fetch();
    }

    public long getLong(String key){
        return remoteConfig.getLong(key);
    }

    public void init(Context context, boolean isDebug){
        this.context = context.getApplicationContext();

        remoteConfig.init(this.context,isDebug);
        scheduleRefresh();

        remoteConfig.setListener(new RemoteConfigListener() {
            // Listener outcomes map to event codes: 1 for success, 2 for failure, 3 for an updated
            // config.
            @Override
            public void onFetchFailed() {
                EventBus.getDefault().post(new ConfigEvent(2));
            }

            @Override
            public void onFetchSucceeded() {
                EventBus.getDefault().post(new ConfigEvent(1));
            }

            @Override
            public void onConfigUpdated() {
                EventBus.getDefault().post(new ConfigEvent(3));
            }
        });
    }

    public void setMode(int mode){
        remoteConfig.setMode(mode);
    }


}
