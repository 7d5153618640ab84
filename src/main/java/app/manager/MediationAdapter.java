/*
 * Interface Controller calls to initialize and release an ad backend and to attach views,
 * returning an AdHolder per key.
 */
package app.manager;

import app.holder.AdHolder;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/*
 * 接入层接口
 *
 */
public interface MediationAdapter {
    void initialize(Context context);
    void release();
    AdHolder attach(ViewGroup parent, Activity activity, String key);
}
