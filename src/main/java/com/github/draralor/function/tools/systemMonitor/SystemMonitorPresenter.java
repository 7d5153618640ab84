/*
 * Monitor presenter contract; the fragment calls loadData on every 500 ms tick.
 */
package com.github.draralor.function.tools.systemMonitor;

public interface SystemMonitorPresenter {
    void loadData();
}
