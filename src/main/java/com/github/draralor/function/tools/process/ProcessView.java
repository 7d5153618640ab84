/*
 * Callbacks through which the process presenter reports a missing device, a failed load, a new
 * process list and kill outcomes.
 */
package com.github.draralor.function.tools.process;

import com.github.draralor.function.tools.entity.ProcessEntity;
import com.github.common.base.BaseView;

import java.util.List;

interface ProcessView extends BaseView<ProcessPresenter> {

    void onNoDeviceConnected();

    void updateFailed();

    void updateProcess(List<ProcessEntity> processes);

    void onKillFail();

    void onKillMayFail();
}
