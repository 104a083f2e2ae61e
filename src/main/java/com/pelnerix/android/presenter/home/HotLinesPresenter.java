/*
 * Fetches one page of hot-line data from HomeApi. It hides the view's progress and passes the
 * HotLinesData or the error message to OnResponse.
 */
package com.pelnerix.android.presenter.home;

import com.pelnerix.android.api.HomeApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.home.HotLinesData;
import com.pelnerix.android.contract.HomeContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class HotLinesPresenter extends BasePresenter<BaseView> implements HomeContract.HotLinesPresenter {

    @Override
    public void getHotLinesData(int page, final OnResponse response) {
        // The flag is true only for page 1.
        addSubscribe(HttpService.createApi(HomeApi.class).hotLines(page), new BaseObserver<HotLinesData>() {
            @Override
            public void onSuccess(HotLinesData hotLinesData) {
                getView().hideProgress();
                response.success(hotLinesData);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, page == 1);
    }
}
