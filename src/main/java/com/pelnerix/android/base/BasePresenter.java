/*
 * Base presenter that holds its view between attachView and detachView and runs requests through
 * addSubscribe. addSubscribe moves the work to the io scheduler, delivers results on the main
 * thread and records each subscription in one CompositeDisposable, so detachView can cancel them
 * all together.
 */
package com.pelnerix.android.base;

import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 基类：持有页面，管理网络请求；页面销毁时取消所有请求
 */
public class BasePresenter<V extends BaseView> {
    private V mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        // 取消请求且不再接受新请求，回调里的 getView() 就不会为空
        mCompositeDisposable.dispose();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * 在 io 线程请求，主线程回调
     * @param showProgress 为 true 时请求前显示加载框，结束后隐藏
     */
    protected void addSubscribe(Observable<? extends HttpResult> observable, BaseObserver<?> observer, boolean showProgress) {
        if (mCompositeDisposable.isDisposed()) {
            // 页面已销毁（如延时的下一页请求）：不再请求
            return;
        }
        Observable<? extends HttpResult> o = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (showProgress) {
            final V view = mView;
            view.showProgress();
            // doFinally runs hideProgress once the stream completes, fails or is disposed, so the
            // indicator is hidden even when detachView cancels the request.
            o = o.doFinally(view::hideProgress);
        }
        mCompositeDisposable.add(o.subscribeWith(observer));
    }
}
