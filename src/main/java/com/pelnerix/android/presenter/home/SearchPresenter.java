/*
 * Fetches the hot-search list from HomeApi in one unpaged call, always passing true. It hides the
 * view's progress and then forwards the HotSearchBean or the message to OnResponse.
 */
package com.pelnerix.android.presenter.home;

import com.pelnerix.android.api.HomeApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.home.HotSearchBean;
import com.pelnerix.android.contract.HomeContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class SearchPresenter extends BasePresenter<BaseView> implements HomeContract.SearchPresenter {
    @Override
    public void getSearchList(final OnResponse response) {
        addSubscribe(HttpService.createApi(HomeApi.class).search(), new BaseObserver<HotSearchBean>() {
            @Override
            public void onSuccess(HotSearchBean hotSearchBean) {
                getView().hideProgress();
                response.success(hotSearchBean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }
}
