/*
 * Polls the selected device's CPU and memory readings every 500 ms while the fragment is resumed,
 * and shows them as text. A main-looper Handler calls the presenter's loadData, then reschedules
 * itself. onResume starts the loop after the feature gate passes, and onPause cancels it. The
 * presenter's HTTP callbacks call updateCpuInfo and updateMemInfo, which post text changes to the
 * root view.
 */
package com.github.draralor.function.tools.systemMonitor;

import app.binding.TwoTextBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.draralor.function.ActivityHelper;
import com.github.draralor.function.ProManager;
import com.github.draralor.function.tools.BaseAdapterSizeFragment;

import java.util.List;

public class SystemMonitorFragment extends BaseAdapterSizeFragment implements SystemMonitorView{

    /**
     * This is the only message code the Handler acts on; it both starts and continues the polling
     * loop.
     */
    private static final int MSG_UPDATE_DATA = 1;

    private SystemMonitorPresenter mPresenter;
    private TwoTextBinding mBinding;

    public SystemMonitorFragment() {
        // Required empty public constructor
    }

    public void init() {

    }

    public void initContract() {
        new SystemMonitorPresenterImpl(getContext(), this).start();
    }

    public void initView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initView();
        initContract();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = TwoTextBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setPresenter(SystemMonitorPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        mH.removeMessages(MSG_UPDATE_DATA);
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the gate refuses, no message is queued, so polling stays stopped until a later resume
        // passes the gate.
        if (!ProManager.canUseFeature(getContext(), false, 3)) {
            ActivityHelper.showProPrompt(getActivity());
            return;
        }

        // Clearing the queue first prevents a second loop from starting when onResume runs again.
        mH.removeMessages(MSG_UPDATE_DATA);
        mH.sendEmptyMessageDelayed(MSG_UPDATE_DATA, 500);
    }

    /**
     * Because the Handler is on the main looper, loadData is called on the UI thread. Each tick
     * removes pending messages and queues the next one, so at most one tick is pending at a time.
     */
    private Handler mH = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_UPDATE_DATA){
                mPresenter.loadData();
                mH.removeMessages(MSG_UPDATE_DATA);
                mH.sendEmptyMessageDelayed(MSG_UPDATE_DATA, 500);
            }
        }
    };

    @Override
    public void updateCpuInfo(List<Integer> cpuUsage) {
        if (cpuUsage == null || cpuUsage.size() == 0){
            return;
        }
        // Posting to the root view runs the text update on the UI thread, whichever thread the
        // callback arrived on.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // Only the first entry is labelled without an index, and the rest are numbered
                // from 1. For example, [40, 30, 50] gives "CPU:  40%", "CPU1: 30%", "CPU2: 50%".
                String text = "CPU:  " + cpuUsage.get(0) + "%\n";
                for (int i = 1; i< cpuUsage.size(); i++){
                    text += "CPU" + i + ": " + cpuUsage.get(i) + "%\n";
                }
                mBinding.firstText.setText(text);
            }
        });
    }

    @Override
    public void updateMemInfo(List<Long> memInfo) {
        if (memInfo == null || memInfo.size() == 0){
            return;
        }
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // Index 0 is the available value and index 1 is the total, matching the
                // presenter's order; each is divided by 1024 twice. For example, 2147483648
                // becomes 2048 and 4294967296 becomes 4096.
                long availMem = memInfo.get(0) / 1024 /1024;
                long totalMem = memInfo.get(1) / 1024 / 1024;

                String text = "Available memory:" + availMem + "MB\n";
                text += "Used memory:" + (totalMem-availMem) + "MB\n";
                text += "Total memory:" + (totalMem) + "MB\n";
                // Integer arithmetic truncates the result; with 2048 available of 4096 the usage
                // is 100*2048/4096 = 50%.
                text += "Used memory usage:" + 100 * (totalMem - availMem)/totalMem + "%\n";

                mBinding.secondText.setText(text);
            }
        });
    }
}
