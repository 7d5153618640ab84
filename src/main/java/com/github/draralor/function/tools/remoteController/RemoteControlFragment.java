/*
 * Remote-control panel that turns button taps into Android KeyEvent codes and passes them to the
 * presenter, which sends them to the selected device. The lifecycle matches the property screen:
 * inflate in onCreateView, then in onActivityCreated attach click listeners and create the
 * presenter, which registers itself through setPresenter. Every tap is checked for pro status
 * first. Presenter failures come back through the DeviceConnectListener callbacks, which are
 * posted to the root view and shown as toasts only while the fragment is attached.
 */
package com.github.draralor.function.tools.remoteController;

import app.binding.DetailPanelBinding;
import app.callback.DeviceConnectListener;
import app.callback.ProgressListener;
import app.res.StringIds;
import app.res.ViewResourceIds;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.draralor.function.ActivityHelper;
import com.github.draralor.function.ProManager;
import com.github.draralor.function.tools.BaseAdapterSizeFragment;

public class RemoteControlFragment extends BaseAdapterSizeFragment implements DeviceConnectListener, View.OnClickListener {

    private DetailPanelBinding mBinding;
    /**
     * Set by the presenter's constructor during initContract; onClick uses it to send key codes.
     */
    private ProgressListener mPresenter;


    public void init() {

    }

    public void initContract() {
        new RemoteControlPresenter(getContext(),this).start();
    }

    public void initView() {
        // This fragment handles clicks for all these views; onClick tells them apart only by view
        // id, and an id that matches no branch does nothing.
        mBinding.rowFour.setOnClickListener(this);
        mBinding.rowNine.setOnClickListener(this);
        mBinding.rowSeven.setOnClickListener(this);
        mBinding.rowThree.setOnClickListener(this);
        mBinding.rowSix.setOnClickListener(this);


        mBinding.iconImage.setOnClickListener(this);
        mBinding.arrowImage.setOnClickListener(this);
        mBinding.valueText.setOnClickListener(this);
        mBinding.nameText.setOnClickListener(this);
        mBinding.unitText.setOnClickListener(this);

        mBinding.labelThirteen.setOnClickListener(this);
        mBinding.labelEleven.setOnClickListener(this);

        mBinding.labelFourteen.setOnClickListener(this);
        mBinding.labelTwelve.setOnClickListener(this);

        mBinding.labelOne.setOnClickListener(this);
        mBinding.labelTwo.setOnClickListener(this);
        mBinding.labelThree.setOnClickListener(this);
        mBinding.labelFour.setOnClickListener(this);
        mBinding.labelFive.setOnClickListener(this);
        mBinding.labelSix.setOnClickListener(this);
        mBinding.labelSeven.setOnClickListener(this);
        mBinding.labelEight.setOnClickListener(this);
        mBinding.labelNine.setOnClickListener(this);
        mBinding.labelTen.setOnClickListener(this);
        mBinding.badgeImage.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initView();
        initContract();
    }

    @Override
    public void onClick(View v) {

        // The check covers every tap, including the panel toggle; a user without pro sees the
        // dialog and nothing is sent.
        if (!ProManager.isProStatic(getActivity())){
            ActivityHelper.showProDialog(getActivity());
            return;
        }

        // values sent are Android KeyEvent key codes
        int id = v.getId();
        if(id == ViewResourceIds.keyUp){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_DPAD_UP);
        }else if(id == ViewResourceIds.keyRight){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT);
        }else if(id == ViewResourceIds.keyDown){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_DPAD_DOWN);
        }else if(id == ViewResourceIds.keyLeft){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_DPAD_LEFT);
        }else if(id == ViewResourceIds.keyCenter){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_DPAD_CENTER);
        }else if(id == ViewResourceIds.keyPower){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_POWER);
        }else if(id == ViewResourceIds.keyMute){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_VOLUME_MUTE);
        }else if(id == ViewResourceIds.keyHome){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_HOME);
        }else if(id == ViewResourceIds.keyBack){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_BACK);
        }else if(id == ViewResourceIds.keyMenu){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_MENU);
        } else if(id == ViewResourceIds.keyVolumeUp || id == ViewResourceIds.keyVolumeUpAlt){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_VOLUME_UP);
        } else if(id == ViewResourceIds.keyVolumeDown || id == ViewResourceIds.keyVolumeDownAlt){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_VOLUME_DOWN);
        } else if(id == ViewResourceIds.keyNum0){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_0);
        }else if(id == ViewResourceIds.keyNum1){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_1);
        }else if(id == ViewResourceIds.keyNum2){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_2);
        }else if(id == ViewResourceIds.keyNum3){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_3);
        }else if(id == ViewResourceIds.keyNum4){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_4);
        }else if(id == ViewResourceIds.keyNum5){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_5);
        }else if(id == ViewResourceIds.keyNum6){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_6);
        }else if(id == ViewResourceIds.keyNum7){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_7);
        }else if(id == ViewResourceIds.keyNum8){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_8);
        }else if(id == ViewResourceIds.keyNum9){
            mPresenter.sendKeyCode(KeyEvent.KEYCODE_9);
        }else if(id == ViewResourceIds.switchPanel){
            if(mBinding.rowEight.getVisibility() ==View.VISIBLE){
                mBinding.rowEight.setVisibility(View.GONE);
                mBinding.rowFive.setVisibility(View.VISIBLE);
            }else{
                mBinding.rowEight.setVisibility(View.VISIBLE);
                mBinding.rowFive.setVisibility(View.GONE);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DetailPanelBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }


    @Override
    public void onFailed() {
        // Posting to the root view moves the toast onto the UI thread, whatever thread the
        // presenter callback arrives on.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // getContext() returns null once the fragment is detached, so a late callback
                // shows nothing.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext().getApplicationContext(),getString(StringIds.requestFailed),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onNoDeviceConnected() {
        // Same pattern as onFailed, with the no-device message instead.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext().getApplicationContext(),getString(StringIds.noDeviceConnected),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setPresenter(ProgressListener presenter) {
        mPresenter = presenter;
    }
}
