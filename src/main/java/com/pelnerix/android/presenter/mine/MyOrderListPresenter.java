/*
 * Drives the order list. getOrderList loads one page filtered by status, and four actions (cancel,
 * confirm receipt, delete, and refund with a note) each post one MineApi request for a single
 * order id. Every method builds its call with HttpService.createApi and registers it with
 * addSubscribe, using an observer that calls hideProgress on the view before passing the result or
 * message to the caller's OnResponse. The action methods only report success with an EmptyBean,
 * and this class does not reload the list after an action.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.OrderList;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class MyOrderListPresenter extends BasePresenter<BaseView> implements MineContract.MyOrderListPresenter {

    @Override
    public void getOrderList(String uid, int status, int page, OnResponse response) {
        // status and page are sent as ints. The flag handed to addSubscribe is page==1, so it is
        // true for the first page and false when loading page 2 or later.
        addSubscribe(HttpService.createApi(MineApi.class).orderlist(uid,status,page), new BaseObserver<OrderList>() {
            @Override
            public void onSuccess(OrderList mineOrder) {
                getView().hideProgress();
                response.success(mineOrder);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },page==1);
    }

    @Override
    public void cancelOrder(String uid, String orderId, OnResponse response) {
        // The same four action requests, on the same MineApi methods, also appear in
        // OrderDetailPresenter, so a change to one of these calls' arguments needs making in both
        // classes.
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
        // userNote is forwarded to refundOrder unchecked, so an empty note is still sent.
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
