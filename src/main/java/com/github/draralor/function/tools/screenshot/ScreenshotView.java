/*
 * Screenshot view contract, which is BaseView typed to ScreenshotPresenter and adds no methods of
 * its own.
 */
package com.github.draralor.function.tools.screenshot;

import com.github.common.base.BaseView;

public interface ScreenshotView extends BaseView<ScreenshotPresenter> {
}
