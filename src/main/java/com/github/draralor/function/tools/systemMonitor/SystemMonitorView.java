/*
 * Monitor view contract that receives CPU usage percentages and a memory list holding available
 * then total values.
 */
package com.github.draralor.function.tools.systemMonitor;

import com.github.common.base.BaseView;

import java.util.List;

public interface SystemMonitorView extends BaseView<SystemMonitorPresenter> {
    void updateCpuInfo(List<Integer> cpuInfo);

    void updateMemInfo(List<Long> memInfo);
}
