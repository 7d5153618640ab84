/*
 * Screenshot presenter that binds itself to its view when constructed and looks up the shared
 * DeviceManager. It fetches nothing itself, and init is empty.
 */
package com.github.draralor.function.tools.screenshot;

import android.content.Context;

import com.github.draralor.function.tools.DeviceManager;

public class ScreenshotPresenterImpl implements ScreenshotPresenter {
    private Context context;
    private ScreenshotView view;
    private       DeviceManager                       deviceManager;

    public ScreenshotPresenterImpl(Context context, ScreenshotView view) {
        this.context = context;
        this.view = view;
        // Registration happens during construction, so the view holds this presenter before init
        // is ever called.
        view.setPresenter(this);
        deviceManager = DeviceManager.getInstance(this.context.getApplicationContext());
    }

    public void init() {

    }


}
