/*
 * Fetches payment data for an existing order from ShopCarApi: one method for the weiPay endpoint
 * and one for aliPay. Both take uid and orderId, run no local checks, hide the view's progress,
 * and forward the typed result or failure message to OnResponse.
 */
package com.pelnerix.android.presenter.shopcar;

import com.pelnerix.android.api.ShopCarApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.shopcar.AliPayData;
import com.pelnerix.android.bean.shopcar.WeiPayData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.contract.ShopContract;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class PayMethodPresenter extends BasePresenter<BaseView> implements ShopContract.PayMethodPresenter {
    /**
     * Sends uid and orderId to weiPay and passes the WeiPayData to response.success as received.
     */
    @Override
    public void getWeiPayData(String uid, String orderId, OnResponse response) {

        addSubscribe(HttpService.createApi(ShopCarApi.class).weiPay(uid, orderId), new BaseObserver<WeiPayData>() {
            @Override
            public void onSuccess(WeiPayData baseBean) {

                getView().hideProgress();
                response.success(baseBean);
            }

            @Override
            public void onFail(String msg) {
                getView().hideProgress();
                response.fail(msg);
            }
        }, true);

    }

    /**
     * Mirrors getWeiPayData against aliPay and returns AliPayData. Callers pick the method that
     * matches the chosen payment type.
     */
    @Override
    public void getAliPayData(String uid, String orderId, OnResponse response) {

        addSubscribe(HttpService.createApi(ShopCarApi.class).aliPay(uid, orderId), new BaseObserver<AliPayData>() {
            @Override
            public void onSuccess(AliPayData baseBean) {

                getView().hideProgress();
                response.success(baseBean);
            }

            @Override
            public void onFail(String msg) {
                getView().hideProgress();
                response.fail(msg);
            }
        }, true);

    }
}
