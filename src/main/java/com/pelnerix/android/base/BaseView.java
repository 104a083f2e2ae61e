/*
 * Implemented by screens so presenters can show and hide a loading indicator.
 */
package com.pelnerix.android.base;

/**
 * 所有页面的基础接口，Presenter 通过它显示和隐藏加载框
 */
public interface BaseView {
    void showProgress();

    void hideProgress();
}
