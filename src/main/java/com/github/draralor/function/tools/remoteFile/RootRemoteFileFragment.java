/*
 * Hosts the stack of RemoteFileFragment levels in a child fragment manager, starting at /sdcard on
 * the device currently selected in DeviceManager. onCreateView inflates the host layout and calls
 * init, which builds the root level and polls every 400 ms until the container view exists before
 * adding it. Back key events are forwarded to the child levels, and onResume rebuilds the stack
 * when the selected device has changed.
 */
package com.github.draralor.function.tools.remoteFile;

import app.res.ViewResourceIds;

import app.binding.FragmentHostBinding;

import app.file.FileInfo;
import app.file.FileInfoItem;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.common.base.BaseFragment;

import java.util.List;

public class RootRemoteFileFragment extends BaseFragment {

    /**
     * Trace: the first check runs at 400 ms with 10 tries left, and each miss reschedules and
     * counts down, so the 11th check, at about 4400 ms, finds 0 left and gives up with no fragment
     * added.
     */
    private static final int MAX_RETRY_TIMES = 10;
    private FragmentHostBinding mBinding;
    private FragmentManager mFragmentManager;
    private RemoteFileFragment mRemoteFileFragment;
    /**
     * Shared by every pending check; it is reset to MAX_RETRY_TIMES on success or when the checks
     * give up, so a later init starts a full count.
     */
    private int mLeftTimes = MAX_RETRY_TIMES;
    private DeviceEntity mCurrentDeviceEntity;

    private void init() {
        // Stored so that onResume can tell when the selected device has changed.
        mCurrentDeviceEntity = DeviceManager.getInstance(getContext()).getSelectedDevice();
        mFragmentManager = getChildFragmentManager();
        mRemoteFileFragment = new RemoteFileFragment();
        FileInfoItem entity = new FileInfoItem("/sdcard", FileInfo.PATH_TYPE_REMOTE_FILE);
        mRemoteFileFragment.setRemoteFileEntity(entity);
        mRemoteFileFragment.setFragmentManager(mFragmentManager);
        this.recheck(mRemoteFileFragment, entity);
    }

    // waits until the container view exists, then adds the fragment
    private void recheck(
            final RemoteFileFragment fragment,
            final FileInfoItem entity
    ) {
        mBinding.getRoot().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity().findViewById(ViewResourceIds.containerId) != null) {
                            // Replacing drops a level restored after the activity was recreated.
                            mFragmentManager.beginTransaction()
                                    .replace(ViewResourceIds.containerId, fragment, "remote" + entity.path)
                                    .setReorderingAllowed(true)
                                    .commit();
                            mLeftTimes = MAX_RETRY_TIMES;
                        } else {
                            if (mLeftTimes <= 0) {
                                mLeftTimes = MAX_RETRY_TIMES;
                                return;
                            }
                            // The next check is only posted, so the decrement always runs before
                            // that check reads mLeftTimes.
                            recheck(fragment, entity);
                            mLeftTimes--;
                        }
                    }
                },
                400
        );
    }


    /**
     * Children get the event in list order until one returns true; every child is cast to
     * RemoteFileFragment, and hidden levels refuse it themselves, so the visible level decides.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (mFragmentManager == null) {
            return false;
        }

        List<Fragment> fragmentList = mFragmentManager.getFragments();
        if (fragmentList == null) {
            return false;
        }
        boolean handled = false;
        for (Fragment fragment : fragmentList) {
            if (!handled) {
                if (((RemoteFileFragment) fragment).dispatchKeyEvent(event)) {
                    handled = true;
                }
            }
        }

        if (handled) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHostBinding.inflate(getLayoutInflater());
        // init must follow inflation because recheck posts to mBinding's root view.
        this.init();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If no device was selected when init ran, device changes are not tracked here.
        if (mCurrentDeviceEntity == null) {
            return;
        }

        // On a device switch, every level tagged "remote" is removed and init builds a fresh
        // /sdcard root for the newly selected device.
        if (!mCurrentDeviceEntity.equals(DeviceManager.getInstance(getContext()).getSelectedDevice())) {
            List<Fragment> fragmentList = mFragmentManager.getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment.getTag().startsWith("remote")) {
                    mFragmentManager.beginTransaction().remove(fragment).commit();
                }
            }
            init();
        }
    }
}
