/*
 * Serves the order detail screen. getOrderDetail fetches an OrderDetail for a uid and order id,
 * and cancel, confirm receipt, delete and refund each send one MineApi request for that order. All
 * five methods share one shape: build the call through HttpService.createApi, register it with
 * addSubscribe with the flag true, and in both callbacks hide the view's progress before passing
 * the result or failure message on to OnResponse. The four action methods match those of
 * MyOrderListPresenter call for call.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.OrderDetail;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class OrderDetailPresenter extends BasePresenter<BaseView> implements MineContract.OrderDetailPresenter {

    @Override
    public void getOrderDetail(String uid, String orderId, OnResponse response) {
        // uid and orderId are not checked here, so an empty order id still produces a request.
        addSubscribe(HttpService.createApi(MineApi.class).orderDetails(uid,orderId), new BaseObserver<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail orderDetail) {
                getView().hideProgress();
                response.success(orderDetail);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }

    @Override
    public void cancelOrder(String uid, String orderId, OnResponse response) {
        // A cancel only reports success with an EmptyBean and this class does not fetch the detail
        // again, so showing the new state takes another getOrderDetail call.
        addSubscribe(HttpService.createApi(MineApi.class).orderCanel(uid,orderId), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                getView().hideProgress();
                response.success(emptyBean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }

    @Override
    public void confirmReceipt(String uid, String orderId, OnResponse response) {
        addSubscribe(HttpService.createApi(MineApi.class).confirmReceipt(uid,orderId), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                getView().hideProgress();
                response.success(emptyBean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }

    @Override
    public void delectOrder(String uid, String orderId, OnResponse response) {
        // Delete, like confirm receipt, returns only an EmptyBean and leaves any OrderDetail
        // already returned unchanged.
        addSubscribe(HttpService.createApi(MineApi.class).delectOrder(uid,orderId), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                getView().hideProgress();
                response.success(emptyBean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }

    @Override
    public void refundOrder(String uid, String orderId, String userNote, OnResponse response) {
        // userNote goes to refundOrder as given, with no check for an empty note.
        addSubscribe(HttpService.createApi(MineApi.class).refundOrder(uid,orderId,userNote), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                getView().hideProgress();
                response.success(emptyBean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }
}
