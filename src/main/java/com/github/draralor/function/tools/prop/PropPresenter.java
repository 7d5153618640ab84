/*
 * Presenter contract for the property screen; loadProp requests a fresh load.
 */
package com.github.draralor.function.tools.prop;

interface PropPresenter{


    void loadProp();
}
