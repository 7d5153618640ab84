/*
 * Shows one directory level of a remote device's files in a RecyclerView and passes item actions
 * from FileAdapter to a RemoteFilePresenter. onCreateView inflates the binding, and
 * onActivityCreated then builds the adapter, sets up the view and creates the presenter, which
 * hands itself back through setPresenter. onResume asks the presenter for the entity's path, and
 * the presenter answers through updateFiles, onPullStart/onPullEnd and onDeleteSuccess, each of
 * which posts its UI work to the root view. Opening a directory adds a new instance of this class
 * to the parent fragment manager's back stack, and the back key pops it again.
 */
package com.github.draralor.function.tools.remoteFile;

import app.res.StringIds;
import app.res.ResourceIds;
import app.res.ViewResourceIds;

import app.binding.RecyclerPanelBinding;

import app.file.FileInfo;
import app.file.FileInfoItem;

import app.file2.FileOpener;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.github.draralor.function.ActivityHelper;
import com.github.draralor.function.ProManager;
import com.github.draralor.function.tools.BaseAdapterSizeFragment;
import com.github.draralor.function.tools.dialog.LoadingDialog;
import com.github.tordeza.dialog.StandardDoubleButtonDialog;

import java.util.List;

public class RemoteFileFragment
        extends BaseAdapterSizeFragment
        implements RemoteFileView {

    /**
     * Path that onResume loads; it must be set before the fragment resumes, or no listing is
     * requested.
     */
    private FileInfoItem mRemoteFileEntity;
    /**
     * Its fragment list decides whether back can go up a level; it is set by whoever creates the
     * fragment and is overwritten by toPath with the parent fragment manager.
     */
    private FragmentManager mFragmentManager;
    private FileAdapter mFileAdapter;
    private RecyclerPanelBinding mBinding;
    private RemoteFilePresenter mPresenter;

    /**
     * Action codes that FileAdapter passes to handleItemClick, one branch per code; any other
     * value does nothing.
     */
    public static final int TYPE_OPEN_FILE_LOCAL = 0x01;
    public static final int TYPE_OPEN_FILE_REMOTE = 0x02;
    public static final int TYPE_PULL_FILE = 0x03;
    public static final int TYPE_DELETE_FILE = 0x04;
    /**
     * Created on the first onPullStart and reused by later pulls.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Directories open in the app with no check; a file open, download, pull or delete first asks
     * ProManager, and a refusal shows a prompt and returns without calling the presenter.
     */
    private void handleItemClick(FileInfo fileInfo, int type) {

        if (type == TYPE_OPEN_FILE_LOCAL) {

            if (fileInfo.isDirectory == true) {
                this.toPath(fileInfo);
            } else {
                if (!ProManager.isProStatic(getActivity())) {
                    ActivityHelper.showProRequired(getActivity());
                    return;
                }
                mPresenter.open(fileInfo);
            }
        } else if (type == TYPE_OPEN_FILE_REMOTE) {
            if (!ProManager.canUseFeature(getContext(), false, 3)) {
                ActivityHelper.showFeatureLimited(getActivity());
                return;
            }
            mPresenter.download(fileInfo);
        } else if (type == TYPE_PULL_FILE) {
            if (!ProManager.canUseFeature(getContext(), false, 3)) {
                ActivityHelper.showFeatureLimited(getActivity());
                return;
            }
            mPresenter.pullFile(fileInfo);
        } else if (type == TYPE_DELETE_FILE) {
            final StandardDoubleButtonDialog dialog = new StandardDoubleButtonDialog(getActivity());
            dialog.setTitle(getString(StringIds.deleteFileTitle));
            dialog.setNegativeButtonText(getString(StringIds.deleteFileNegative));
            dialog.setPositiveButtonText(getString(StringIds.deleteFilePositive));
            dialog.setOnClickListener(new StandardDoubleButtonDialog.OnButtonClickListener() {

                @Override
                public void onNegative() {
                    dialog.dismiss();
                }

                @Override
                public void onPositive() {
                    // The check runs only after the user confirms, so a refusal shows the prompt
                    // and leaves the dialog open.
                    if (!ProManager.isProStatic(getActivity())) {
                        ActivityHelper.showProRequired(getActivity());
                        return;
                    }
                    mPresenter.delete(fileInfo);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Returns true only when it used a back press to pop one level; other keys, a hidden fragment,
     * or a stack with one fragment give false, so the caller keeps handling the key. Both the down
     * and the up event pass through here, but only ACTION_DOWN pops.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (!isVisible()) {
            return false;
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            List<Fragment> fragmentList = mFragmentManager.getFragments();
            // With a single fragment this is the top level, so back is left to the host.
            if (fragmentList.size() <= 1) {
                return false;
            }

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                Fragment currentFragment = null;
                if (fragmentList.size() > 0) {
                    currentFragment = fragmentList.get(fragmentList.size() - 1);
                }
                if (currentFragment != null) {
                    mFragmentManager.popBackStackImmediate();
                    return true;
                }
            }
        }

        return false;
    }

    public void setRemoteFileEntity(FileInfoItem data) {
        this.mRemoteFileEntity = data;
    }

    /**
     * Only the spinner is hidden; the list and the empty-state layout keep their current
     * visibility.
     */
    public void fetchFailed() {
        mBinding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Must run before initView, which attaches mFileAdapter to the RecyclerView.
     */
    public void init() {
        mFileAdapter = new FileAdapter(getContext());
        mFileAdapter.setActionListener(new FileAdapter.FileActionListener() {
            @Override
            public void onAction(FileInfo fileInfo, int type) {
                handleItemClick(fileInfo, type);
            }
        });
    }

    public void initContract() {
        // the presenter registers itself through setPresenter
        new RemoteFilePresenterImpl(getContext(), this).init();
    }

    public void initView() {
        mBinding.loadingView.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setAdapter(mFileAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(ResourceIds.divider));
        mBinding.recyclerView.addItemDecoration(decoration);
    }

    /**
     * Runs in the order adapter, view, presenter, so by the time the presenter exists its
     * callbacks find the adapter attached; onResume then loads the first listing.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.init();
        this.initView();
        this.initContract();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without the container; the framework attaches the returned root itself.
        mBinding = RecyclerPanelBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onDeleteSuccess() {
        // Posting to the root view shows the toast on the UI thread, whichever thread calls this
        // method.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext().getApplicationContext(),
                        getString(StringIds.deleteSuccess),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter together with the fragment; it assumes initContract has already
        // set mPresenter.
        mPresenter.destroy();
    }

    @Override
    public void onPullEnd() {
        // A hidden level shows no dialog, and onPullEnd then also skips the dismiss.
        if (!isVisible()) {
            return;
        }
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {

                // The dialog may not exist yet if onPullStart returned early.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                Toast.makeText(
                        getContext().getApplicationContext(),
                        getString(StringIds.pullSavedTo) + " /sdcard/adbAutoSave/pull",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onPullStart() {
        if (!isVisible()) {
            return;
        }
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(getActivity());
                    mLoadingDialog.setTitle(getString(StringIds.pullingTitle));
                    mLoadingDialog.init();
                }
                // The listener is set again on every start; a tap on it refreshes through the
                // presenter and closes the dialog.
                mLoadingDialog.setSOnClickListener(new LoadingDialog.OnLoadingClickListener() {
                    @Override
                    public void onClick() {
                        mPresenter.refresh();
                        mLoadingDialog.dismiss();
                    }
                });
                mLoadingDialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            if (mRemoteFileEntity != null) {
                // Runs on every resume, so returning to this level reloads its listing; before
                // initContract mPresenter is null and nothing is loaded.
                mPresenter.loadFiles(mRemoteFileEntity.path);
            }
        }
    }

    @Override
    public void onNoDeviceConnected() {

    }

    @Override
    public void openLocal(String url) {

        FileInfo fileInfo = new FileInfo(url, 1);
        FileOpener.open(getContext(), fileInfo);
    }

    /**
     * Example: tapping the directory /sdcard/Download adds a fragment tagged
     * "remote/sdcard/Download" with the back-stack name "/sdcard/Download". The current top
     * fragment is hidden, not replaced, so it keeps its list and shows again when the new level is
     * popped. The child receives the same manager, so its back handling sees the deeper stack.
     */
    public void toPath(FileInfo fileInfo) {
        mFragmentManager = getParentFragmentManager();

        RemoteFileFragment fragment = new RemoteFileFragment();
        FileInfoItem entity = new FileInfoItem(fileInfo.path, 1);
        fragment.setRemoteFileEntity(entity);
        fragment.setFragmentManager(mFragmentManager);
        // The last fragment in the manager's list is treated as the level on screen.
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        Fragment currentFragment = null;
        if (fragmentList != null && fragmentList.size() > 0) {
            currentFragment = fragmentList.get(fragmentList.size() - 1);
        }
        if (currentFragment != null) {
            // 隐藏
            mFragmentManager.beginTransaction()
                    .hide(currentFragment)
                    .add(ViewResourceIds.containerId, fragment, "remote" + entity.path)
                    .setReorderingAllowed(true)
                    .addToBackStack(entity.path)
                    .commit();
        } else {
            mFragmentManager.beginTransaction()
                    .add(ViewResourceIds.containerId, fragment, "remote" + entity.path)
                    .setReorderingAllowed(true)
                    .addToBackStack(entity.path)
                    .commit();
        }
    }

    @Override
    public void updateFiles(final List<FileInfo> files) {

        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // The spinner is hidden whether or not entries arrived.
                mBinding.loadingView.setVisibility(View.GONE);
                // An empty list hides the list and shows contentLayout; entries show the list again.
                if (files.size() > 0) {
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    mBinding.contentLayout.setVisibility(View.GONE);
                    mFileAdapter.setFiles(files);
                    mFileAdapter.notifyDataSetChanged();
                } else {
                    mBinding.recyclerView.setVisibility(View.GONE);
                    mBinding.contentLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setPresenter(RemoteFilePresenter presenter) {
        // Until this runs, onResume skips loading and the other callers of mPresenter have no
        // presenter to use.
        mPresenter = presenter;
    }
}
