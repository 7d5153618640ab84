/*
 * Shows a block of property text loaded from the selected device and filters it line by line as
 * the user types. onCreateView inflates the binding. onActivityCreated then attaches the text
 * watcher and creates the presenter, which registers itself through setPresenter and does the
 * first load. onResume loads again whenever the feature check passes. updateProp keeps the raw
 * text in mProp, and filter() reads it. Keystrokes are debounced through a main-looper handler, so
 * filtering and display updates run on the UI thread.
 */
package com.github.draralor.function.tools.prop;

import app.binding.TextEditBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.draralor.function.ActivityHelper;
import com.github.draralor.function.ProManager;
import com.github.draralor.function.tools.BaseAdapterSizeFragment;

public class PropFragment extends BaseAdapterSizeFragment implements PropView{

    private TextEditBinding mBinding;
    private PropPresenter mPresenter;
    private static final int MSG_FILTER = 1;
    private String mProp;
    /**
     * Runs on the main looper, so filter() can write to views directly; only MSG_FILTER is handled
     * and other message codes are ignored.
     */
    private Handler mH = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case MSG_FILTER:
                    filter();
                    break;
            }
        }
    };

    /**
     * Keeps each line that contains the input as a case-insensitive substring and adds a newline
     * after it; for example, mProp "a=1\nB=2" with input "b" gives "B=2\n". Empty input keeps
     * every line. Nothing happens before the first updateProp.
     */
    private void filter(){
        if (mProp == null) return;
        String[] lines = mProp.split("\n");
        if (lines == null) return;
        String result = "";
        for(String item:lines){
            if(item.toLowerCase().contains(mBinding.input.getText().toString().toLowerCase())){
                result += item +"\n";
            }
        }
        mBinding.title.setText(result);
    }


    public void initContract() {
        // The constructor calls setPresenter on this fragment, so mPresenter is set before start()
        // triggers the first load.
        new PropPresenterImpl(getContext(),this).start();
    }

    public void init() {

    }

    public void initView() {
        mBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // debounce filtering while typing
                mH.removeMessages(MSG_FILTER);
                // Each keystroke cancels the pending filter and schedules a new one 500 ms later,
                // so filtering runs once typing pauses.
                mH.sendEmptyMessageDelayed(MSG_FILTER,500);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs mBinding from onCreateView, and initContract must run so mPresenter
        // exists before onResume reloads.
        init();
        initView();
        initContract();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = TextEditBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the check fails, the pro page opens and no reload is requested.
        if (!ProManager.canUseFeature(getContext(), false, 3)){
            ActivityHelper.showProPage(getActivity());
            return;
        }
        if (mPresenter != null)
            mPresenter.loadProp();
    }

    @Override
    public void updateProp(String prop) {
        // mProp is set on the calling thread right away, but the text is posted to the UI thread
        // and shown unfiltered, even when the input already holds a filter.
        mProp = prop;
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mBinding.title.setText(prop);
            }
        });
    }

    @Override
    public void updateFailed() {

    }

    @Override
    public void setPresenter(PropPresenter presenter) {
        mPresenter = presenter;
    }
}
