/*
 * Fetches a screenshot from the selected device over HTTP and shows it, then lets the user save or
 * share the last image fetched. Taps on the drag layout are routed by view id: the fifth image
 * fetches, the first saves and the fourth shares. The Glide target stores each delivered bitmap in
 * mLastBitmap, and both save and share read that shared state. onCreateView inflates the binding
 * first, so that onActivityCreated can attach the click listener and then build the presenter,
 * which registers itself through setPresenter.
 */
package com.github.draralor.function.tools.screenshot;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.transition.Transition;

import app.res.StringIds;

import app.binding.DragPanelBinding;

import app.util.FileUtils;
import app.util.IntentUtils;
import app.util.TimeUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.github.draralor.function.ActivityHelper;
import com.github.draralor.function.ProManager;
import com.github.draralor.function.tools.BaseAdapterSizeFragment;
import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.tordeza.widget.StandardDragLayout;

import java.io.File;

public class ScreenshotFragment extends BaseAdapterSizeFragment implements ScreenshotView {

    private ScreenshotPresenter mPresenter;
    private DragPanelBinding mBinding;
    /**
     * Holds the bitmap most recently delivered to the Glide target. It stays null until a fetch
     * succeeds, and save and share do nothing while it is null or recycled.
     */
    private Bitmap mLastBitmap;

    public ScreenshotFragment() {
        // Required empty public constructor
    }

    public void init() {

    }

    public void initContract() {
        // The presenter's constructor calls setPresenter on this view, so mPresenter is filled as
        // a side effect and the new object is not kept here.
        new ScreenshotPresenterImpl(getContext(), this).init();
    }

    public void initView() {
        // Clicks are matched against the binding's image ids, so taps on any other child of the
        // drag layout are ignored.
        mBinding.dragLayout.setSOnClickListener(new StandardDragLayout.SOnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == mBinding.fifthImage.getId()){
                    handleScreenshot();
                }else if (view.getId() == mBinding.firstImage.getId()){
                    handleDownload();
                }else if (view.getId() == mBinding.fourthImage.getId()){
                    handleShare();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must run after onCreateView, because initView dereferences mBinding.
        init();
        initView();
        initContract();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated with the fragment's own inflater and no container, and its root
        // becomes the fragment's view.
        mBinding = DragPanelBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setPresenter(ScreenshotPresenter presenter) {
        mPresenter = presenter;
    }

    private void handleScreenshot(){
        DeviceEntity entity = DeviceManager.getInstance(getContext().getApplicationContext()).getSelectedDevice();
        // A fetch only starts when a device is selected and its state equals "device"; a null
        // entity or any other state shows a toast instead.
        if (entity != null && "device".equals(entity.state)) {
            // If the feature gate refuses, the upgrade prompt is shown and the UI is left
            // untouched.
            if (!ProManager.canUseFeature(getContext(), false, 4)) {
                ActivityHelper.showProPrompt(getActivity());
                return;
            }

            // The loading indicator is shown and the placeholder image and text are hidden while
            // the request is in flight; both listener branches hide the indicator again.
            mBinding.loadingView.setVisibility(View.VISIBLE);
            mBinding.secondImage.setVisibility(View.GONE);
            mBinding.textView.setVisibility(View.GONE);

            Glide.with(getContext().getApplicationContext())
                    .asBitmap()
                    .load("http://" + entity.ip + ":18188/screenshot?" + System.currentTimeMillis())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .timeout(30000)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                            mBinding.loadingView.setVisibility(View.GONE);
                            mBinding.textView.setVisibility(View.VISIBLE);
                            mBinding.secondImage.setVisibility(View.VISIBLE);
                            // Returning false lets Glide go on to notify the target, which is what
                            // stores the bitmap.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            mBinding.loadingView.setVisibility(View.GONE);
                            mBinding.textView.setVisibility(View.GONE);
                            // The listener puts the bitmap on thirdImage itself, because the
                            // target below only records it.
                            mBinding.thirdImage.setImageBitmap(bitmap);
                            return false;
                        }
                    }).into(new CustomViewTarget<View, Bitmap>(mBinding.thirdImage) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // This is the only place mLastBitmap is assigned.
                            mLastBitmap = resource;
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable placeholder) {

                        }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable errorDrawable) {

                        }
                    });
        } else {
            Toast.makeText(getContext().getApplicationContext(), getString(StringIds.deviceNotConnected), Toast.LENGTH_SHORT).show();
        }
    }

    private void handleDownload(){
        // Without a fetched bitmap the tap silently does nothing.
        if (mLastBitmap != null && !mLastBitmap.isRecycled()) {

            if (!ProManager.canUseFeature(getContext(), false, 3)) {
                ActivityHelper.showProPrompt(getActivity());
                return;
            }
            // Each save gets a new timestamped PNG under the external storage root in
            // adbAutoSave/screenshot.
            String saveFile = Environment.getExternalStorageDirectory() + File.separator + "adbAutoSave" + File.separator + "screenshot" + File.separator + TimeUtils.getTimeStamp() + ".png";
            FileUtils.createDirectory(saveFile, true);
            FileUtils.saveBitmap(saveFile, mLastBitmap);
            // Asks the media scanner to index the new file so it appears in media apps.
            notifyInsertImage(getContext(), saveFile);
            Toast.makeText(getContext().getApplicationContext(), getString(StringIds.screenshotSaved) + " " + saveFile, Toast.LENGTH_LONG).show();

        }
    }

    private void handleShare(){
        if (mLastBitmap != null && !mLastBitmap.isRecycled()) {

            if (!ProManager.canUseFeature(getContext(), false, 3)) {
                ActivityHelper.showProPrompt(getActivity());
                return;
            }
            // Sharing writes its own timestamped copy exactly as saving does, then shares that
            // file.
            String saveFile = Environment.getExternalStorageDirectory() + File.separator + "adbAutoSave" + File.separator + "screenshot" + File.separator + TimeUtils.getTimeStamp() + ".png";
            FileUtils.createDirectory(saveFile, true);
            FileUtils.saveBitmap(saveFile, mLastBitmap);
            notifyInsertImage(getContext(), saveFile);
            // The file is handed over through a FileProvider whose authority is the package name
            // plus ".fileprovider".
            IntentUtils.shareImage(getContext().getApplicationContext(), saveFile, 
                getContext().getPackageName() + ".fileprovider");

        }
    }



    /**
     * @param context
     * @param path    通知系统媒体库刷新图片
     */
    public static void notifyInsertImage(Context context, String path) {
        File file = new File(path);
        // A missing or zero-length file sends no broadcast, so a failed save produces no scan
        // request.
        if (!file.exists() || file.length() == 0) {
            return;
        }
        Uri uri = Uri.fromFile(file);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
