/*
 * Loads the home screen in two steps: getHomeData fetches the main HomeBean for an optional user,
 * and getHomeRecommendData fetches paged recommendations for a code. Both hide the view's progress
 * on either outcome before forwarding to OnResponse.
 */
package com.pelnerix.android.presenter.home;

import android.text.TextUtils;

import com.pelnerix.android.api.HomeApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.home.HomeBean;
import com.pelnerix.android.bean.home.HomeRecommendData;
import com.pelnerix.android.contract.HomeContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class HomePresenter extends BasePresenter<BaseView> implements HomeContract.HomePresenter {
    @Override
    public void getHomeData(String uid, final OnResponse response) {
        // A null or empty uid is replaced with an empty string before the call.
        addSubscribe(HttpService.createApi(HomeApi.class).home(TextUtils.isEmpty(uid) ? "" : uid), new BaseObserver<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                getView().hideProgress();
                response.success(homeBean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }

    @Override
    public void getHomeRecommendData(String code, int page, final OnResponse response) {
        // Passes false for every page, including page 1, unlike the other paged calls, which pass
        // page == 1.
        addSubscribe(HttpService.createApi(HomeApi.class).goodsPage(code, page), new BaseObserver<HomeRecommendData>() {
            @Override
            public void onSuccess(HomeRecommendData homeRecommendData) {
                getView().hideProgress();
                response.success(homeRecommendData);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, false);
    }

}
