/*
 * Shows the selected device's details as a list that DeviceInfoPresenterImpl fetches and returns
 * through the DeviceInfoView callbacks. onCreateView inflates the layout. onActivityCreated then
 * builds the adapter, attaches it, and creates the presenter, which registers itself through
 * setPresenter and loads once straight away. Each onResume reloads only when the ProManager check
 * passes, and otherwise shows the pro prompt instead. updateDeviceInfo posts the adapter change
 * onto the root view's queue, so it runs on the UI thread whatever thread delivered the result.
 */
package com.github.draralor.function.tools.deviceInfo;

import app.binding.RecyclerBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.draralor.function.ActivityHelper;
import com.github.draralor.function.ProManager;
import com.github.draralor.function.tools.BaseAdapterSizeFragment;
import com.github.draralor.widget.VerticalSpacingDecoration;

import java.util.List;

public class DeviceInfoFragment extends BaseAdapterSizeFragment implements DeviceInfoView {

    private RecyclerBinding        mBinding;
    private DeviceInfoAdapter      mDeviceInfoAdapter;
    private DeviceInfoPresenter    mPresenter;

    /**
     * 1.初始化Adapter等
     */
    public void init(){
        mDeviceInfoAdapter = new DeviceInfoAdapter(getContext());
    }

    /**
     * 3.中间人初始化
     */
    public void initContract() {
        new DeviceInfoPresenterImpl(getContext(), this).start();
    }

    /**
     * 2.初始化View
     */
    public void initView(){
        mBinding.list.setAdapter(mDeviceInfoAdapter);
        mBinding.list.addItemDecoration(new VerticalSpacingDecoration(getContext()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. The adapter must exist before initView attaches it, and the
        // presenter's first load can reach updateDeviceInfo, which uses both the adapter and the
        // binding.
        init();
        initView();
        initContract();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = RecyclerBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!ProManager.canUseFeature(getContext(), false, 3)){
            ActivityHelper.showProPrompt(getActivity());
            return;
        }
        // mPresenter is assigned by the presenter's constructor during initContract, which runs in
        // onActivityCreated before the first resume.
        if(mPresenter != null){
            mPresenter.loadDeviceInfo();
        }
    }

    @Override
    public void updateFailed() {

    }

    @Override
    public void updateDeviceInfo(final List<DeviceInfoItem> items) {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mDeviceInfoAdapter.setItems(items);
                mDeviceInfoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(DeviceInfoPresenter presenter) {
        mPresenter = presenter;
    }
}
