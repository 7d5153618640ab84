package com.github.common.base;

/**
 * A view of the view/presenter pairs: the presenter is handed to it once created.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
