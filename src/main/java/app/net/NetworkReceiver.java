package app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

import app.model.StatusHolder;

/**
 * Registered at start for connectivity changes: posts a StatusHolder (1 connected, 0 not) on the
 * bus on each one.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public static boolean isNetworkConnected(Context context) {
        // getSystemService may return null; that case and no active network both count as not
        // connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Posts on every broadcast, even when the state did not change, so subscribers can see the
        // same status twice.
        EventBus.getDefault().post(new StatusHolder(isNetworkConnected(context) ? 1 : 0));
    }
}
