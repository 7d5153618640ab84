/*
 * The callbacks the presenter uses to hand the view either a list of rows or a failure.
 */
package com.github.draralor.function.tools.deviceInfo;

import java.util.List;

import com.github.common.base.BaseView;

public interface DeviceInfoView extends BaseView<DeviceInfoPresenter> {

    void updateFailed();

    void updateDeviceInfo(List<DeviceInfoItem> infoList);
}
