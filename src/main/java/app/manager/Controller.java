/*
 * Lazily created singleton that owns an AppLovin-backed MediationAdapter and the shared Registry.
 * attach asks the adapter for a holder, keyed by the Registry title stored under the current type.
 * setup must run before attach or release, since both use fields it fills.
 */
package app.manager;

import app.ads.applovin.AppLovinAdapter;

import app.holder.AdHolder;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/*
 * 类说明: 单例，初始化接入层并通过它创建视图持有者
 *
 */
public class Controller {
    private static Controller instance;

    private Registry registry;
    private Context context;
    private MediationAdapter engine;
    private int type = 2;

    private Controller() {
    }

    public static Controller getInstance() {
        if (instance == null) {
            synchronized (Controller.class) {
                if (instance == null) {
                    instance = new Controller();
                }
            }
        }
        return instance;
    }

    private void init(int type) {
        this.type = type;
        engine = new AppLovinAdapter();
        engine.initialize(context);
        registry = Registry.getInstance();
    }

    public void setup(Context context, int type) {
        // Keeps the application context so the long-lived singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        init(type);
    }

    public void release() {
        engine.release();
    }

    public AdHolder attach(ViewGroup parent, Activity activity) {
        // type stays 2 until setup sets it, and the key is null when no title was registered for
        // type.
        return engine.attach(parent, activity, registry.getTitle(type));
    }
}
