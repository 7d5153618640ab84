/*
 * Lists saved devices and lets the user add, select, connect, remove, or restart adb for them,
 * delegating the work to the presenter. onCreateView inflates the layout. onActivityCreated
 * registers with EventBus, builds the adapter, wires the clicks, then creates the presenter and
 * registers it on EventBus. Device lists come back through updateDevices, and DeviceItem events
 * drive a shared loading dialog. Each edit action schedules a refresh one second later through a
 * main-looper Handler, and every onResume refreshes immediately.
 */
package com.github.draralor.function.tools.devices;

import app.res.StringIds;

import app.binding.ListContentBinding;

import app.net.ActivityNavigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.draralor.function.tools.BaseAdapterSizeFragment;
import com.github.draralor.function.tools.dialog.LoadingDialog;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.widget.VerticalSpacingDecoration;
import com.safedk.android.utils.Logger;

import java.util.List;

import app.device.DeviceItem;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DevicesFragment extends BaseAdapterSizeFragment implements DevicesView {

    /**
     * The what-code for the delayed refresh message.
     */
    private static final int MSG_RECHECK = 1;

    /**
     * Bound to the main looper, so refresh runs on the UI thread. mPresenter is read when the
     * message fires, not when it is sent.
     */
    private Handler                 mH = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case MSG_RECHECK:
                    mPresenter.refresh();
                    break;
            }
        }
    };
    private ListContentBinding mBinding;
    private DevicesPresenter       mPresenter;
    private DeviceListAdapter      mDeviceAdapter;
    private NewDeviceDialog        mNewDeviceDialog;
    private LoadingDialog          mLoadingDialog;

    private void sendRecheckMsg() {
        // Removing the pending message first keeps at most one queued. Edits made less than a
        // second apart collapse into a single refresh, one second after the last edit.
        mH.removeMessages(MSG_RECHECK);
        mH.sendEmptyMessageDelayed(MSG_RECHECK, 1000);
    }

    private void recheck() {
    }

    private void showDeviceEditDialog(final DeviceEntity entity){
        // A fresh dialog is built on every long click, unlike the cached new-device dialog, so
        // each one holds its own entity.
        DeviceEditDialog dialog = new DeviceEditDialog(getActivity());
        // init must run before show, because it sets the content view and the device name.
        dialog.init(entity);
        dialog.setOnClickListener(new DeviceEditDialog.DeviceEditListener() {
            @Override
            public void onConnect() {
                mPresenter.connectDevice(entity);
                sendRecheckMsg();
            }

            @Override
            public void onRemove() {
                // The presenter's removeDevice removes and disconnects the device; onConnect
                // reconnects it and onRestartAdb resets the list and restarts adb.
                mPresenter.removeDevice(entity);
                sendRecheckMsg();
            }

            @Override
            public void onRestartAdb() {
                mPresenter.restartAdbServer(entity);
                sendRecheckMsg();
            }
        });
        dialog.show();
    }

    private void showNewDeviceDialog(){
        // Created once and then reused. Its fields are prefilled from preferences only at
        // construction, so later opens show the inputs as the user last left them.
        if(mNewDeviceDialog == null){
            mNewDeviceDialog = new NewDeviceDialog(getActivity());
        }
        // The listener is replaced on every open, and only the latest one is called.
        mNewDeviceDialog.setOnConnectClickListener(new NewDeviceDialog.ConnectClickListener() {
            @Override
            public void onConnect(String ip, String port, boolean isPairMode) {
                if(TextUtils.isEmpty(ip)) ip  = "127.0.0.1";
                if(TextUtils.isEmpty(port)) port = "5555";
                // The target activity class is looked up by key. Starting it from the application
                // context requires FLAG_ACTIVITY_NEW_TASK, because a non-activity context has no
                // task to join.
                ActivityNavigator nav = ActivityNavigator.getInstance(getContext().getApplicationContext());
                Intent i = new Intent();
                i.setClass(getContext().getApplicationContext(), nav.getActivityClass("KEY_SHELL"));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("EXTRA_IP",  ip);
                i.putExtra("EXTRA_PORT", port);
                i.putExtra("EXTRA_IS_PAIR", isPairMode);
                startActivityLogged(getContext().getApplicationContext(), i);
            }
        });
        mNewDeviceDialog.show();
    }

    // Logs the call before starting the activity; a null intent is ignored
    private static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * 1.初始化Adapter等
     */
    public void init(){
        // Registered here and unregistered in onDestroy, so events can still arrive while the
        // fragment is stopped; a recreated view finds it registered already.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mDeviceAdapter = new DeviceListAdapter(getContext());
    }

    /**
     * 3.中间人初始化
     */
    public void initContract() {
        new DevicesPresenterImpl(this, getContext()).registerEventBus();
    }

    /**
     * 2.初始化View
     */
    public void initView(){
        /**
         * Device list.
         */
        mBinding.recyclerView.setAdapter(mDeviceAdapter);
        mBinding.recyclerView.addItemDecoration(new VerticalSpacingDecoration(getContext()));
        // The footer and the empty-list header both open the new-device dialog. This gives an
        // entry point whether or not any devices are listed.
        mDeviceAdapter.setListener(new DeviceListAdapter.OnDeviceClickListener() {
            @Override
            public void onFooterClick() {
                showNewDeviceDialog();
            }

            @Override
            public void onDeviceClick(DeviceEntity entity)
            {
                // A plain click calls selectDevice; a long click opens the edit dialog.
                mPresenter.selectDevice(entity);
            }

            @Override
            public void onDeviceLongClick(DeviceEntity entity)
            {
                showDeviceEditDialog(entity);
            }
        });
        mBinding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNewDeviceDialog();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must come before initView, which attaches mDeviceAdapter and sets its listener.
        // initContract comes last so any list the presenter sends finds the adapter ready.
        init();
        initView();
        initContract();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ListContentBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final DeviceItem item){
        // Load state 1 shows the loading dialog, creating it on first use; 2 and 3 both dismiss it.
        if(item.loadState == 1){// show
            if(mLoadingDialog == null){
                mLoadingDialog = new LoadingDialog(getActivity());
                mLoadingDialog.setTitle(getString(StringIds.stringLoadingTitle));
                mLoadingDialog.init();
            }
            mLoadingDialog.show();
        }else if(item.loadState == 3){
            if(mLoadingDialog != null){
                mLoadingDialog.dismiss();
            }
        }else if(item.loadState == 2){
            if(mLoadingDialog != null){
                mLoadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including the return from the shell activity started by the
        // new-device dialog.
        mPresenter.refresh();
    }

    @Override
    public void updateDevices(final List<DeviceEntity> devices) {
        // The adapter gets the new list, the notify and the visibility switch on the UI thread.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mDeviceAdapter.setDevices(devices);
                mDeviceAdapter.notifyDataSetChanged();
                // A null or empty list shows the clickable header and hides the RecyclerView; any
                // other list does the reverse.
                if(devices == null || devices.size() == 0){
                    mBinding.headerLayout.setVisibility(View.VISIBLE);
                    mBinding.recyclerView.setVisibility(View.GONE);
                }else{
                    mBinding.headerLayout.setVisibility(View.GONE);
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setPresenter(DevicesPresenter presenter) {
        mPresenter = presenter;
    }
}
