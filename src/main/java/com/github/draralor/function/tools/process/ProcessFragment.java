/*
 * Shows a searchable list of processes from the selected device and lets pro users kill one.
 * onActivityCreated runs init, initView and initContract in that order, so the adapter exists
 * before the presenter's first load can report back. Each presenter callback posts its UI work to
 * the root view, so it runs on the UI thread whichever thread called it. Typing schedules a
 * delayed filter over the last loaded list, and onResume asks the presenter to refresh once one is
 * set.
 */
package com.github.draralor.function.tools.process;

import app.binding.SearchPanelBinding;
import app.res.ResourceIds;
import app.res.StringIds;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.github.draralor.function.ActivityHelper;
import com.github.draralor.function.ProManager;
import com.github.draralor.function.tools.BaseAdapterSizeFragment;
import com.github.draralor.function.tools.entity.ProcessEntity;

import java.util.ArrayList;
import java.util.List;

public class ProcessFragment extends BaseAdapterSizeFragment implements ProcessView {

    private ProcessPresenter mPresenter;
    private SearchPanelBinding mBinding;
    private ProcessAdapter mProcessAdapter;
    /**
     * Bound to the main looper, so filter always runs on the UI thread.
     */
    private Handler mH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_FILTER_NAME:
                    {
                        filter();
                        break;
                    }
            }
        }
    };
    /**
     * Used with removeMessages so that only the latest scheduled filter request stays pending.
     */
    private static final int MSG_FILTER_NAME = 1;
    private List<ProcessEntity> mProcesses;

    /**
     * Shows only the rows whose app name, process name or package contains the search text,
     * case-insensitively, as PropFragment filters its lines; an empty text shows every row.
     */
    private void filter() {
        // Nothing to filter until the first successful load has stored mProcesses.
        if (mProcesses == null) return;
        String text = mBinding.editText.getText().toString().toLowerCase();
        List<ProcessEntity> result = new ArrayList<>();
        for (ProcessEntity process : mProcesses) {
            if (contains(process.appName, text) || contains(process.processName, text) || contains(process.packageName, text)) {
                result.add(process);
            }
        }
        // The adapter receives the filtered copy while mProcesses keeps the full list, so every
        // filter starts again from everything loaded.
        mProcessAdapter.setProcesses(result);
        mProcessAdapter.notifyDataSetChanged();
    }

    private static boolean contains(String value, String text) {
        // A null field never matches, even when the search text is empty.
        return value != null && value.toLowerCase().contains(text);
    }


    public void init() {

    }

    public void initView() {
        mProcessAdapter = new ProcessAdapter(getContext());
        mBinding.recyclerView.setAdapter(mProcessAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(ResourceIds.divider));
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        // The loading indicator stays visible until updateProcess, updateFailed or
        // onNoDeviceConnected hides it.
        mBinding.loadingView.setVisibility(View.VISIBLE);

        mBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels any pending filter and schedules a new one 500 ms later, so a
                // burst of typing filters only once, after the last keystroke.
                mH.removeMessages(MSG_FILTER_NAME);
                mH.sendEmptyMessageDelayed(MSG_FILTER_NAME, 500);
            }
        });

        mProcessAdapter.setItemListener(new ProcessAdapter.ProcessItemListener() {
            @Override
            public void onProcessClick(ProcessEntity process) {
                // Users without pro status see the pro dialog instead; only pro users reach
                // killProcess.
                if (!ProManager.isProStatic(getActivity())) {
                    ActivityHelper.showProDialog(getActivity());
                    return;
                }

                mPresenter.killProcess(process);
            }
        });
    }

    public void initContract() {
        // The presenter's constructor calls setPresenter, so mPresenter is set before reload
        // starts the first load.
        new ProcessPresenterImpl(getContext(), this).reload();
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
        mBinding = SearchPanelBinding.inflate(getLayoutInflater());

        return mBinding.getRoot();
    }

    @Override
    public void onNoDeviceConnected() {

        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mBinding.loadingView.setVisibility(View.GONE);
                // The loading view is hidden even when detached, but the toast needs an attached
                // fragment for getContext and getString.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext().getApplicationContext(), getString(StringIds.noDeviceConnected), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void updateFailed() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mBinding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void updateProcess(List<ProcessEntity> processes) {
        // The list is swapped and notified on the UI thread, where the adapter reads it.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // Search text already typed is not reapplied here, so the full list shows until
                // the next edit triggers filter.
                mProcesses = processes;
                mProcessAdapter.setProcesses(processes);
                mBinding.loadingView.setVisibility(View.GONE);
                mProcessAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onKillFail() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext().getApplicationContext(), getString(StringIds.killFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onKillMayFail() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext().getApplicationContext(), getString(StringIds.killMayFail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once initContract has set the presenter, every resume reloads the list from the device.
        if (mPresenter != null) {

            mPresenter.refresh();
        }
    }

    @Override
    public void setPresenter(ProcessPresenter presenter) {

        this.mPresenter = presenter;
    }
}
