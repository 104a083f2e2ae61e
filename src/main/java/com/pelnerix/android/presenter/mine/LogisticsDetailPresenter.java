/*
 * Fetches the tracking record of one order for a user and passes the MyLogistics answer, or the
 * failure message, to the caller's OnResponse after hiding the view's progress. Neither uid nor
 * orderId is checked; both go to the server as given.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.MyLogistics;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

/**
 * 订单物流：按订单 id 读取物流轨迹。
 */
public class LogisticsDetailPresenter extends BasePresenter<BaseView> implements MineContract.LogisticsDetailPresenter {

    @Override
    public void getLogisticsData(String uid, String orderId, OnResponse response) {
        addSubscribe(HttpService.createApi(MineApi.class).logistics(uid, orderId), new BaseObserver<MyLogistics>() {
            @Override
            public void onSuccess(MyLogistics bean) {
                getView().hideProgress();
                response.success(bean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }
}
