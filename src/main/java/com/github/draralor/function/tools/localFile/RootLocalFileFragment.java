/*
 * Hosts the local file browser as a child fragment rooted at /sdcard and passes key events down to
 * it. init runs from onActivityCreated, after onCreateView has inflated the container, so the
 * container view exists when the child transaction commits.
 */
package com.github.draralor.function.tools.localFile;

import app.binding.FragmentContainerBinding;
import app.file.FileInfo;
import app.file.FileInfoItem;
import app.res.ViewResourceIds;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.common.base.BaseFragment;

import java.util.List;

public class RootLocalFileFragment extends BaseFragment {


    private FragmentContainerBinding mBinding;
    private FragmentManager mFragmentManager;
    private LocalFileFragment mLocalFileFragment;

    private void init() {
        mFragmentManager = getChildFragmentManager();

        mLocalFileFragment = new LocalFileFragment();
        FileInfoItem localFileEntity = new FileInfoItem("/sdcard", FileInfo.PATH_TYPE_LOCAL_FILE);
        // The child gets this fragment's child manager, the same one that hosts it and that
        // dispatchKeyEvent iterates.
        mLocalFileFragment.setLocalFileEntity(localFileEntity);
        mLocalFileFragment.setFragmentManager(mFragmentManager);


        // The tag is "local" plus the path, which gives "local/sdcard" here. Replacing drops a level
        // that the fragment manager restored after the activity was recreated.
        mFragmentManager.beginTransaction().replace(ViewResourceIds.container, mLocalFileFragment, "local" + localFileEntity.path).setReorderingAllowed(true).commit();
    }






    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = FragmentContainerBinding.inflate(getLayoutInflater());

        return mBinding.getRoot();
    }


    /**
     * 嵌套使用了FragmentManager，需要增加这个消息同步
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Before init has run there is no child manager, so the event is reported as unhandled.
        if (mFragmentManager==null){
            return false;
        }
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments==null){
            return  false;
        }

        boolean ret = false;
        // Each child is cast to LocalFileFragment, and once one returns true the rest are skipped;
        // the base class sees the event only when no child handled it.
        for (Fragment fragment : fragments) {
            LocalFileFragment localFileFragment = (LocalFileFragment) fragment;
            if (!ret) {
                ret = localFileFragment.dispatchKeyEvent(event);
            }
        }
        if(ret){
            return ret;
        }
        return super.dispatchKeyEvent(event);
    }
}
