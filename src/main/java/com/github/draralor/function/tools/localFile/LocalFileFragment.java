package com.github.draralor.function.tools.localFile;

import app.binding.MediaItemBinding;
import app.binding.RecyclerPanelBinding;
import app.file.FileInfo;
import app.file.FileInfoItem;
import app.file2.MimeTypeRegistry;
import app.res.ViewResourceIds;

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
import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.R;
import com.github.draralor.function.tools.BaseAdapterSizeFragment;
import com.github.draralor.function.tools.dialog.LoadingDialog;
import com.github.draralor.function.tools.remoteFile.FileAdapter;
import com.github.draralor.function.tools.remoteFile.RemoteFileFragment;
import com.github.tordeza.dialog.StandardDoubleButtonDialog;
import com.github.tordeza.dialog.StandardThreeDialog;

import java.util.List;

/**
 * One level of this phone's storage, the local counterpart of RemoteFileFragment: a folder opens a
 * new level on the shared fragment manager and Back pops it; a file can be pushed to the selected
 * device, an apk also installed on it, through adb.
 */
public class LocalFileFragment extends BaseAdapterSizeFragment implements LocalFileView {

    private FileInfoItem mLocalFileEntity;
    private FragmentManager mFragmentManager;
    private FileAdapter mLocalFileAdapter;
    private RecyclerPanelBinding mBinding;
    private LocalFilePresenter mPresenter;
    private LoadingDialog mLoadingDialog;

    /**
     * This must be set before the fragment resumes, or onResume lists nothing.
     */
    public void setLocalFileEntity(FileInfoItem data) {
        mLocalFileEntity = data;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = RecyclerPanelBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLocalFileAdapter = new FileAdapter(getContext());
        mLocalFileAdapter.setActionListener(new FileAdapter.FileActionListener() {
            @Override
            public void onAction(FileInfo fileInfo, int type) {
                // Only the local-open action is handled. Other action types from the shared
                // adapter are ignored.
                if (type != RemoteFileFragment.TYPE_OPEN_FILE_LOCAL) {
                    return;
                }
                if (fileInfo.isDirectory) {
                    toPath(fileInfo);
                } else {
                    showTransferDialog(fileInfo);
                }
            }
        });
        // The spinner stays until updateFiles hides it.
        mBinding.loadingView.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setAdapter(mLocalFileAdapter);
        // The rows are the remote browser's: their delete, pull and download buttons are hidden here.
        mBinding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                MediaItemBinding.bind(view).overlayLayout.setVisibility(View.GONE);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        // The instance is not stored here. It reaches mPresenter through setPresenter, which its
        // constructor calls.
        new LocalFilePresenterImpl(getContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listing runs again on every resume, and only when both the presenter and the entity
        // are set.
        if (mPresenter != null && mLocalFileEntity != null) {
            mPresenter.listFiles(mLocalFileEntity.path);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /** Push for any file; an apk may also be installed. */
    private void showTransferDialog(final FileInfo fileInfo) {
        // Category 7 gets the three-button dialog with install; any other category only gets push.
        if (MimeTypeRegistry.getInstance(getContext()).getCategory(fileInfo.path) == 7) {
            final StandardThreeDialog dialog = new StandardThreeDialog(getActivity());
            dialog.setTitle(fileInfo.fileName);
            dialog.setContent(fileInfo.path);
            dialog.setButton1Text(getString(R.string.files_install));
            dialog.setButton2Text(getString(R.string.files_push));
            dialog.setCancelText(getString(R.string.cancel));
            dialog.setOnClickListener(new StandardThreeDialog.OnThreeButtonListener() {
                @Override
                public void onButton1() {
                    dialog.dismiss();
                    // The dialog is closed before the call. A false return means the transfer did
                    // not start, and only the toast says so.
                    toastIfNotStarted(mPresenter.installApk(fileInfo.path));
                }

                @Override
                public void onButton2() {
                    dialog.dismiss();
                    toastIfNotStarted(mPresenter.pushFile(fileInfo.path));
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        final StandardDoubleButtonDialog dialog = new StandardDoubleButtonDialog(getActivity());
        dialog.setTitle(fileInfo.fileName);
        dialog.setPositiveButtonText(getString(R.string.files_push));
        dialog.setNegativeButtonText(getString(R.string.cancel));
        dialog.setOnClickListener(new StandardDoubleButtonDialog.OnButtonClickListener() {
            @Override
            public void onNegative() {
                dialog.dismiss();
            }

            @Override
            public void onPositive() {
                dialog.dismiss();
                toastIfNotStarted(mPresenter.pushFile(fileInfo.path));
            }
        });
        dialog.show();
    }

    private void toastIfNotStarted(boolean started) {
        if (!started) {
            Toast.makeText(getContext(), getString(R.string.files_not_started), Toast.LENGTH_SHORT).show();
        }
    }

    public void toPath(FileInfo fileInfo) {
        // The parent's manager is taken, so every level shares it. dispatchKeyEvent pops from the
        // same manager.
        mFragmentManager = getParentFragmentManager();
        LocalFileFragment fragment = new LocalFileFragment();
        FileInfoItem entity = new FileInfoItem(fileInfo.path, FileInfo.PATH_TYPE_LOCAL_FILE);
        fragment.setLocalFileEntity(entity);
        fragment.setFragmentManager(mFragmentManager);
        // This level is hidden, not replaced, so it keeps its view and returns when the entry is
        // popped. For example, path "/sdcard/Download" gives tag "local/sdcard/Download" and a
        // back stack entry named "/sdcard/Download".
        mFragmentManager.beginTransaction()
                .hide(this)
                .add(ViewResourceIds.container, fragment, "local" + entity.path)
                .setReorderingAllowed(true)
                .addToBackStack(entity.path)
                .commit();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the shown level pops; the root level leaves Back to the host.
        if (!isVisible() || event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // One fragment or fewer means only the root level is left, so Back goes to the host.
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        if (fragmentList.size() <= 1) {
            return false;
        }
        // The pop happens only on key down, so one press pops one level. Returning true on up as
        // well keeps the host from acting on that press.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            mFragmentManager.popBackStackImmediate();
        }
        return true;
    }

    @Override
    public void updateFiles(final List<FileInfo> files) {
        // post runs the update on the UI thread, whatever thread the listing arrived on.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mBinding.loadingView.setVisibility(View.GONE);
                mLocalFileAdapter.setFiles(files);
                mLocalFileAdapter.notifyDataSetChanged();
                // An empty list hides the recycler and shows contentLayout instead.
                mBinding.recyclerView.setVisibility(files.size() > 0 ? View.VISIBLE : View.GONE);
                mBinding.contentLayout.setVisibility(files.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onPushStart() {
        showProgress(R.string.files_pushing, false);
    }

    @Override
    public void onPushEnd() {
        endProgress(R.string.files_push_done);
    }

    @Override
    public void onInstallStart() {
        showProgress(R.string.files_installing, true);
    }

    @Override
    public void onInstallEnd() {
        endProgress(R.string.files_install_done);
    }

    /** Tapping the loading dialog cancels the transfer (the presenter restarts adb). */
    private void showProgress(final int title, final boolean install) {
        // A hidden level shows no progress. endProgress makes the same check, so it then shows no
        // toast either.
        if (!isVisible()) {
            return;
        }
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // Any earlier dialog is closed first, so at most one progress dialog is open.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                mLoadingDialog = new LoadingDialog(getActivity());
                mLoadingDialog.setTitle(getString(title));
                // init runs before show, as LoadingDialog requires.
                mLoadingDialog.init();
                mLoadingDialog.setSOnClickListener(new LoadingDialog.OnLoadingClickListener() {
                    @Override
                    public void onClick() {
                        if (install) {
                            mPresenter.cancelInstall();
                        } else {
                            mPresenter.cancelPush();
                        }
                        // endProgress may still arrive and dismiss again. Dismissing a closed
                        // dialog does nothing.
                        mLoadingDialog.dismiss();
                    }
                });
                mLoadingDialog.show();
            }
        });
    }

    private void endProgress(final int message) {
        if (!isVisible()) {
            return;
        }
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // The toast uses the application context, so it can outlast the fragment.
                Toast.makeText(getContext().getApplicationContext(), getString(message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setPresenter(LocalFilePresenter presenter) {
        mPresenter = presenter;
    }
}
