/*
 * Loads one page of message log entries through MineApi.pushLog and passes the MessageData or
 * failure message to OnResponse after hiding the view's progress.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.MessageData;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class MyMessagePswPresenter extends BasePresenter<BaseView> implements MineContract.MyMessagePswPresenter {

    @Override
    public void getMessage(String uid, int page, OnResponse response) {
        // page is sent as an int. The addSubscribe flag below is true only when page is 1, so
        // later pages of the same list get false.
        addSubscribe(HttpService.createApi(MineApi.class).pushLog(uid,page), new BaseObserver<MessageData>() {
            @Override
            public void onSuccess(MessageData myMessageData) {
                getView().hideProgress();
                response.success(myMessageData);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },page==1);
    }
}
