package com.github.draralor.function.tools.prop;

import com.github.common.base.BaseView;

/**
 * View side of the property screen: receives the loaded text or a failure signal.
 */
interface PropView extends BaseView<PropPresenter> {
    void updateFailed();

    void updateProp(String result);
}
