/*
 * Shows the package list of the selected device as a searchable list and turns user actions into
 * presenter calls. onActivityCreated builds the adapter, wires the views and starts an
 * AppPresenterImpl whose mode is mAppType; the presenter is stored through setPresenter and
 * reports back through the AppView callbacks, most of which post their work to the root view so it
 * runs on the UI thread. A loaded list passes through two stages: filterSystemApp keeps the
 * non-system entries, then filterName takes either that subset or the full list, depending on the
 * toggle, and keeps names containing the search text. Most actions pass a ProManager check before
 * they reach the presenter.
 */
package com.github.draralor.function.tools.apps;

import app.res.StringIds;

import app.binding.LoadingFormBinding;

import app.file.FileInfo;
import app.file.FileInfoItem;

import app.file2.FileOpener;

import app.util.IntentUtils;
import app.util.StoreLauncher;

import com.github.draralor.function.ActivityHelper;
import com.github.draralor.function.ProManager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.draralor.function.tools.BaseAdapterSizeFragment;
import com.github.draralor.function.tools.entity.AppInfo;
import com.github.draralor.function.tools.entity.PackageEntity;
import com.github.tordeza.dialog.ProgressDialog;
import com.github.tordeza.dialog.StandardTitleDoubleButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class AppsFragment extends BaseAdapterSizeFragment implements AppView {
    /**
     * Mode values for setAppType; the chosen value goes to the presenter's setMode and decides
     * whether the start-all button is shown.
     */
    public static final int TYPE_ALL_APPS = 1;
    public static final int TYPE_RUNNING_APPS = 2;
    /**
     * Assigned only through setPresenter. onResume, onUninstallSuccess and the MSG_RELOAD handler
     * check it for null; the click and menu handlers call it directly.
     */
    private PackageActionCallback mPresenter;
    private int mAppType = TYPE_ALL_APPS;
    private PackageListAdapter mAppsAdapter;
    private LoadingFormBinding mBinding;
    /**
     * Message codes for mH: MSG_FILTER_NAME reruns the name filter and refreshes the adapter,
     * MSG_RELOAD asks the presenter for a fresh list.
     */
    private static final int MSG_FILTER_NAME = 1;

    private static final int MSG_RELOAD = 2;
    private ProgressDialog mProgressDialog;
    /**
     * Full list from the last updatePackageEntities call; null until one arrives or after a null
     * update.
     */
    private List<PackageEntity> mPackageEntities;
    /**
     * The list on screen: created once in init, then cleared and refilled in place by filterName,
     * so the toggle and text handlers call notifyDataSetChanged without another setData.
     */
    private List<PackageEntity> mFilterPackageEntities;
    /**
     * Non-system subset of mPackageEntities, rebuilt by filterSystemApp on every list update.
     */
    private List<PackageEntity> mUserPackageEntities;

    /**
     * Bound to the main looper, so delayed filter and reload messages are handled on the UI thread
     * where the views and lists may be touched.
     */
    private Handler mH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_FILTER_NAME:
                    filterName();
                    mAppsAdapter.notifyDataSetChanged();
                    break;
                case MSG_RELOAD:
                    if (mPresenter != null) {
                        mPresenter.loadAppList();
                    }
                    break;
            }
        }
    };

    /**
     * Has effect only if called before onActivityCreated: mAppType is read there by initView and
     * initContract, and a later call changes neither the button nor the presenter mode.
     */
    public void setAppType(int type) {
        mAppType = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LoadingFormBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Leaves mUserPackageEntities untouched when no list has arrived. Example: entries A (system),
     * B and C give [B, C].
     */
    private void filterSystemApp() {
        if (mPackageEntities == null) {
            return;
        }
        mUserPackageEntities.clear();
        for (PackageEntity entity : mPackageEntities) {
            if (!entity.isSystemApp) {
                mUserPackageEntities.add(entity);
            }
        }
    }

    /**
     * The early returns leave the shown list as it was; they occur only before init has created
     * the lists.
     */
    private void filterName() {
        if (mFilterPackageEntities == null || mUserPackageEntities == null) {
            return;
        }
        mFilterPackageEntities.clear();
        List<PackageEntity> packageEntities = mUserPackageEntities;
        // A checked toggle searches every package, system ones included; unchecked searches only
        // the user subset.
        if (mBinding.toggle.isChecked()) {
            packageEntities = mPackageEntities;
        }
        String name = mBinding.input.getText().toString();
        if (mFilterPackageEntities == null || packageEntities == null) {
            return;
        }
        // An empty query copies the whole source list, including entries whose appName is null.
        if (TextUtils.isEmpty(name)) {
            mFilterPackageEntities.addAll(packageEntities);
            return;
        }
        // Case-insensitive substring match that drops entries with a null appName. Example: query
        // "cam" keeps "Camera" and "OpenCamera" but not "Gallery".
        for (PackageEntity entity : packageEntities) {
            if (entity.appName != null && entity.appName.toLowerCase().contains(name.toLowerCase())) {
                mFilterPackageEntities.add(entity);
            }
        }
    }

    /**
     * The order matters: initView attaches the adapter that init creates, and initContract starts
     * the presenter last, after the list and its listeners exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initView();
        initContract();
    }

    /**
     * Creates the lists that filterSystemApp and filterName fill; until this runs, filterName
     * returns at once.
     */
    public void init() {
        mFilterPackageEntities = new ArrayList<>();
        mUserPackageEntities = new ArrayList<>();
        mAppsAdapter = new PackageListAdapter(getContext());
        mAppsAdapter.setItemListener(new PackageListAdapter.PackageItemListener() {
            @Override
            public void onMoreClick(PackageEntity packageEntity) {
                showAppsMoreDialog(packageEntity);
            }

            @Override
            public void onForceStop(PackageEntity packageEntity) {
                // Force-stop from a list row is gated like menu id 2, by canUseFeature and a limit
                // tip, not by the pro check.
                if (!ProManager.canUseFeature(getContext(), false, 3)) {
                    ActivityHelper.showLimitTip(getActivity());
                    return;
                }
                mPresenter.forceStop(packageEntity);
            }
        });
    }

    /**
     * The presenter instance is not kept here; mPresenter is filled only when setPresenter is
     * called.
     */
    public void initContract() {
        AppPresenterImpl presenter = new AppPresenterImpl(getContext(), this);
        presenter.setMode(mAppType);
        presenter.start();
    }

    public void initView() {
        mBinding.list.setAdapter(mAppsAdapter);
        // The spinner starts visible and is hidden by updatePackageEntities, updateAppFailed or
        // stopLoading.
        mBinding.spinner.setVisibility(View.VISIBLE);
        mBinding.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filterName();
                mAppsAdapter.notifyDataSetChanged();
            }
        });
        mBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke drops the pending filter and schedules a new one, so typing "cam"
                // quickly filters once, 500 ms after the last letter.
                mH.removeMessages(MSG_FILTER_NAME);
                mH.sendEmptyMessageDelayed(MSG_FILTER_NAME, 500);
            }
        });
        // Any mode other than the two constants leaves the button at its layout default
        // visibility.
        if (mAppType == TYPE_ALL_APPS) {
            mBinding.button.setVisibility(View.GONE);
        } else if (mAppType == TYPE_RUNNING_APPS) {
            mBinding.button.setVisibility(View.VISIBLE);
        }
        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ProManager.isProStatic(getActivity())) {
                    ActivityHelper.showProTip(getActivity());
                    return ;
                }
                // Iterates the shown list, so it starts only the apps the toggle and search text
                // leave visible, skipping system apps.
                for (PackageEntity entity : mFilterPackageEntities) {
                    if (!entity.isSystemApp) {
                        mPresenter.startApp(entity);
                    }
                }
            }
        });
    }

    private void failed() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext().getApplicationContext(),
                        getString(StringIds.operationFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.loadAppList();
        }
    }

    @Override
    public void updateAppFailed() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mBinding.spinner.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void updatePackageEntities(List<PackageEntity> packageEntityList) {
        // This is called off the main thread; the lists the adapter reads are refilled on the UI
        // thread.
        mPackageEntities = packageEntityList;
        // A null list hides the spinner but keeps whatever the adapter showed before.
        if(mPackageEntities == null) {
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    mBinding.spinner.setVisibility(View.GONE);
                }
            });
            return;
        }
        // filterSystemApp must run before filterName, because filterName reads the user subset
        // that filterSystemApp rebuilds from the new list.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                filterSystemApp();
                filterName();
                mBinding.spinner.setVisibility(View.GONE);
                mAppsAdapter.setData(mFilterPackageEntities);
                mAppsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void startLoading() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mBinding.spinner.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void stopLoading() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mBinding.spinner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each download creates a new mProgressDialog; its close button calls cancelDownload on the
     * presenter.
     */
    @Override
    public void onDownloadStart(PackageEntity packageEntity) {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.setSOnClickListener(new ProgressDialog.OnCloseClickListener() {
                    @Override
                    public void onCloseClick() {
                        mPresenter.cancelDownload();
                    }
                });
                mProgressDialog.setTitle(packageEntity.appName + " " + getString(StringIds.downloadTitleSuffix));
                mProgressDialog.init();
                mProgressDialog.show();
            }
        });
    }

    @Override
    public void onProgress(long currentSize, long total) {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // Multiplying by 1000L keeps the product in long arithmetic before the cast.
                // Example: 512 of 2048 bytes gives 512000 / 2048 = 250.
                if (mProgressDialog != null) {
                    // progress is reported in tenths of a percent
                    mProgressDialog.setProgress((int) (currentSize * 1000L / total));
                }
            }
        });
    }

    @Override
    public void onDownloadCancel() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void onDownloadError() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * autoInstall takes precedence over autoOpen; with neither set, the saved path is shown in a
     * long toast.
     */
    @Override
    public void onDownloadEnd(String path, boolean autoInstall, boolean autoOpen) {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (autoInstall) {
                    // The provider authority is this app's package name followed by
                    // ".fileprovider".
                    IntentUtils.installApk(getContext().getApplicationContext(), path, getContext().getPackageName() + ".fileprovider");
                } else if(autoOpen) {
                    FileInfoItem fileInfoItem = new FileInfoItem(path, FileInfo.PATH_TYPE_LOCAL_FILE);
                    FileOpener.open(getContext(), fileInfoItem);
                } else {
                    Toast.makeText(getContext().getApplicationContext(), getString(StringIds.downloadFinished) + " " + path, Toast.LENGTH_LONG).show();
                }
                mProgressDialog.dismiss();
            }
        });

    }

    @Override
    public void onExecuteSuccess() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), getString(StringIds.operationSucceeded), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onExecuteFail() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), getString(StringIds.operationFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike the other callbacks, this one is not posted to the root view; it calls the presenter
     * on whichever thread invoked it.
     */
    @Override
    public void onUninstallSuccess() {
        //重新加载app列表
        if (mPresenter != null) {
            mPresenter.loadAppList();
        }
    }

    @Override
    public void showAppInfo(AppInfo appInfo, PackageEntity packageEntity) {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                showAppInfoDialog(appInfo, packageEntity);
            }
        });
    }

    /**
     * Both data setters run before show, so the dialog opens already filled.
     */
    private void showAppInfoDialog(AppInfo appInfo, PackageEntity packageEntity) {
        AppInfoDialog appInfoDialog = new AppInfoDialog(getActivity());
        appInfoDialog.updateAppInfo(appInfo);
        appInfoDialog.setPackageEntity(packageEntity);
        appInfoDialog.show();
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
    public void showDumpsysPackage(String text, PackageEntity packageEntity) {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                DumpsysPackageDialog dumpsysPackageDialog = new DumpsysPackageDialog(getActivity());
                dumpsysPackageDialog.setContentText(text);
                dumpsysPackageDialog.show();
            }
        });
    }

    /**
     * Builds the per-package action menu. Each case checks its gate first and returns without
     * dismissing, so a blocked action shows a tip and leaves the menu open; ids without a case,
     * such as 8 or 12, also leave it open.
     */
    private void showAppsMoreDialog(PackageEntity packageEntity) {
        AppsMoreDialog appsMoreDialog = new AppsMoreDialog(getActivity());
        appsMoreDialog.setPackageEntity(packageEntity);
        appsMoreDialog.setOnClickListener(new AppsMoreDialog.OnFunctionClickListener() {
            @Override
            public void onFunctionClick(FunctionItem functionItem) {
                switch (functionItem.id) {
                    case 1:
                        // Ids 1 and 2 use canUseFeature with a limit tip; every other handled id
                        // uses isProStatic with a pro tip.
                        if (!ProManager.canUseFeature(getContext(), false, 3)) {
                            ActivityHelper.showLimitTip(getActivity());
                            return;
                        }
                        mPresenter.loadAppInfo(packageEntity);
                        appsMoreDialog.dismiss();
                        break;
                    case 2:
                        if (!ProManager.canUseFeature(getContext(), false, 3)) {
                            ActivityHelper.showLimitTip(getActivity());
                            return;
                        }
                        mPresenter.forceStop(packageEntity);
                        appsMoreDialog.dismiss();
                        break;
                    case 3:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        // Uninstall proceeds only through the confirm dialog's positive button,
                        // and system apps get a different warning text; the list reload happens in
                        // onUninstallSuccess.
                        StandardTitleDoubleButtonDialog confirmDialog = new StandardTitleDoubleButtonDialog(getActivity());
                        confirmDialog.setTitle(packageEntity.appName);
                        if (!packageEntity.isSystemApp) {
                            confirmDialog.setContent(getString(StringIds.uninstallConfirm));
                        } else {
                            confirmDialog.setContent(getString(StringIds.uninstallSystemAppConfirm));
                        }
                        confirmDialog.setPositiveButtonText(getString(StringIds.confirm));
                        confirmDialog.setNegativeButtonText(getString(StringIds.cancel));
                        confirmDialog.setOnClickListener(new StandardTitleDoubleButtonDialog.OnTitleButtonListener() {
                            @Override
                            public void onNegative() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onPositive() {
                                mPresenter.uninstallApp(packageEntity);
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                        // The menu is dismissed as soon as the confirm dialog appears, so
                        // cancelling there returns to the list, not to the menu.
                        appsMoreDialog.dismiss();
                        break;
                    case 4:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        // Ids 4, 5 and 19 differ only in the two flags passed: (false, false),
                        // (true, false) and (false, true).
                        mPresenter.downloadApk(packageEntity, false, false);
                        appsMoreDialog.dismiss();
                        break;
                    case 5:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        mPresenter.downloadApk(packageEntity, true, false);
                        appsMoreDialog.dismiss();
                        break;
                    case 6:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        mPresenter.startApp(packageEntity);
                        appsMoreDialog.dismiss();
                        break;
                    case 7:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        // Ids 7 and 11 both call restartApp with the same package.
                        mPresenter.restartApp(packageEntity);
                        appsMoreDialog.dismiss();
                        break;
                    case 9:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        mPresenter.suspendApp(packageEntity);
                        appsMoreDialog.dismiss();
                        // reload the list shortly after the state change
                        mH.removeMessages(MSG_RELOAD);
                        mH.sendEmptyMessageDelayed(MSG_RELOAD, 500);
                        break;
                    case 10:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        mPresenter.launchApp(packageEntity);
                        appsMoreDialog.dismiss();
                        // As with id 9, removing first keeps at most one reload pending, so two
                        // quick actions lead to a single reload.
                        mH.removeMessages(MSG_RELOAD);
                        mH.sendEmptyMessageDelayed(MSG_RELOAD, 500);
                        break;
                    case 11:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        mPresenter.restartApp(packageEntity);
                        appsMoreDialog.dismiss();
                        break;
                    case 13:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        // Ids 13 and 16 both go through StoreLauncher: 13 passes a fixed store
                        // package name, 16 passes null.
                        StoreLauncher.launch(getContext(), packageEntity.packageName, "com.android.vending");
                        appsMoreDialog.dismiss();
                        break;
                    case 14:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        mPresenter.clearData(packageEntity);
                        appsMoreDialog.dismiss();
                        break;
                    case 15:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        mPresenter.clearCache(packageEntity);
                        appsMoreDialog.dismiss();
                        break;
                    case 16:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        StoreLauncher.launch(getContext(), packageEntity.packageName, null);
                        appsMoreDialog.dismiss();
                        break;
                    case 17:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        mPresenter.loadDumpsys(packageEntity);
                        appsMoreDialog.dismiss();
                        break;
                    case 18:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        mPresenter.disableApp(packageEntity);
                        appsMoreDialog.dismiss();
                        break;
                    case 19:
                        if (!ProManager.isProStatic(getActivity())) {
                            ActivityHelper.showProTip(getActivity());
                            return;
                        }
                        mPresenter.downloadApk(packageEntity, false, true);
                        appsMoreDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        appsMoreDialog.show();
    }

    /**
     * Stores the callback that every action handler uses; no other code in this class assigns
     * mPresenter.
     */
    @Override
    public void setPresenter(PackageActionCallback callback) {
        mPresenter = callback;
    }
}
