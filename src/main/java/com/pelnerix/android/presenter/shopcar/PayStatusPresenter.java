/*
 * Queries the payment state of an order by its order_sn through ShopCarApi, with one method per
 * payment endpoint. Each call hides the view's progress before the callback and hands the caller
 * either the typed status object or the failure message. No input is checked locally.
 */
package com.pelnerix.android.presenter.shopcar;

import com.pelnerix.android.api.ShopCarApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.shopcar.AlipayStatus;
import com.pelnerix.android.bean.shopcar.WeiPayStatus;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.contract.ShopContract;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class PayStatusPresenter extends BasePresenter<BaseView> implements ShopContract.PayStatusPresenter {
    /**
     * Asks weiPaySelect for the status and returns a WeiPayStatus.
     */
    @Override
    public void weiPaySelect(String uid, String order_sn, OnResponse response) {

        addSubscribe(HttpService.createApi(ShopCarApi.class).weiPaySelect(uid, order_sn), new BaseObserver<WeiPayStatus>() {
            @Override
            public void onSuccess(WeiPayStatus baseBean) {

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
     * Asks findPay for the status and returns an AlipayStatus. Passing the wrong order_sn for an
     * endpoint is not detected here.
     */
    @Override
    public void findPay(String uid, String order_sn, OnResponse response) {

        addSubscribe(HttpService.createApi(ShopCarApi.class).findPay(uid, order_sn), new BaseObserver<AlipayStatus>() {
            @Override
            public void onSuccess(AlipayStatus baseBean) {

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
