/*
 * Failure feedback the presenter gives the function screen, alongside setPresenter from BaseView.
 */
package com.github.draralor.function.tools.functions;

import com.github.common.base.BaseView;

interface FunctionsView extends BaseView<FunctionsPresenter> {

    void onFailed();

    void onNoDeviceConnected();
}
