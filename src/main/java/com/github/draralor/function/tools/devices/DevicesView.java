/*
 * Receives device lists from the presenter, which is attached through setPresenter from BaseView.
 */
package com.github.draralor.function.tools.devices;

import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.common.base.BaseView;

import java.util.List;

interface DevicesView extends BaseView<DevicesPresenter> {

    void updateDevices(List<DeviceEntity> devices);

}
