/*
 * Shows a fixed list of function entries. On a tap it either opens the pro page or asks the
 * presenter to run that function on the selected device. onActivityCreated wires the click
 * handler, fills the list, and then builds FunctionsPresenterImpl, whose constructor hands itself
 * back through setPresenter. The handler reads mPresenter only when a tap happens, so creating the
 * presenter after the handler is enough. The presenter's callbacks are posted onto the root view
 * so that the toasts run on the main thread.
 */
package com.github.draralor.function.tools.functions;

import app.binding.SettingItem2Binding;
import app.res.ResourceIds;
import app.res.StringIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.draralor.function.ActivityHelper;
import com.github.draralor.function.ProManager;
import com.github.draralor.function.tools.BaseAdapterSizeFragment;
import com.github.tordeza.widget.baseSettings.SettingEntity;
import com.github.tordeza.widget.baseSettings.StandardSettingView;

import java.util.ArrayList;
import java.util.List;

public class FunctionsFragment extends BaseAdapterSizeFragment implements FunctionsView {

    private FunctionsPresenter mPresenter;
    private SettingItem2Binding mBinding;

    public void init() {
        mBinding.settingView.setOnItemClickListener(new StandardSettingView.ItemClickListener() {
            @Override
            public void onItemClick(SettingEntity entity) {
                // When ProManager refuses the feature, the user is sent to the pro page and no
                // request is made; otherwise the tapped entry's key is passed on as the function
                // type.
                if (!ProManager.canUseFeature(FunctionsFragment.this.getContext(), false, 3)) {
                    ActivityHelper.openProPage(FunctionsFragment.this.getActivity());
                    return;
                }
                // 进行功能请求
                mPresenter.requestFunction(entity.key);
            }
        });
    }

    public void initContract() {
        // Building the presenter sets mPresenter through setPresenter; this fragment keeps no
        // other reference to it.
        new FunctionsPresenterImpl(getContext(), this).release();
    }

    public void initView() {
        List<SettingEntity> list = new ArrayList<>();
        list.add(new SettingEntity(1, ResourceIds.functionIcon, StringIds.functionType1Title));
        list.add(new SettingEntity(2, ResourceIds.functionIcon, StringIds.functionType2Title));
        list.add(new SettingEntity(3, ResourceIds.functionIcon, StringIds.functionType3Title));
        list.add(new SettingEntity(6, ResourceIds.functionIcon, StringIds.functionType6Title));
        list.add(new SettingEntity(7, ResourceIds.functionIcon, StringIds.functionType7Title));
        list.add(new SettingEntity(8, ResourceIds.functionIcon, StringIds.functionType8Title));
        list.add(new SettingEntity(9, ResourceIds.functionIcon, StringIds.functionType9Title));
        list.add(new SettingEntity(10, ResourceIds.functionIcon, StringIds.functionType10Title));

        mBinding.settingView.setSettingsEntities(list);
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
        // The binding is kept in mBinding because init, initView and the toast callbacks all reach
        // views through it.
        mBinding = SettingItem2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onFailed() {
        // Posting to the root view runs the toast on the main thread even when onFailed is called
        // from another thread.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // getContext() is null after detach, so a late callback shows nothing.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext().getApplicationContext(), getString(StringIds.functionFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onNoDeviceConnected() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext().getApplicationContext(), getString(StringIds.noDeviceConnected), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(FunctionsPresenter presenter) {
        // Called from the FunctionsPresenterImpl constructor.
        mPresenter = presenter;
    }
}
