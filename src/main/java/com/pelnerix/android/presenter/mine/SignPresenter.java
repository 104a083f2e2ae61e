/*
 * Reads sign-in data and performs a sign-in through MineApi, forwarding results to OnResponse. The
 * two requests return different types: SignBean from showSignIn and SignActionData from signIn.
 * Both hide the view's progress before the callback.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.SignActionData;
import com.pelnerix.android.bean.mine.SignBean;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class SignPresenter extends BasePresenter<BaseView> implements MineContract.SignPresenter {
    /**
     * Calls showSignIn with uid only and hands the SignBean on unchanged.
     */
    @Override
    public void getSignData(String uid, OnResponse response) {

        addSubscribe(HttpService.createApi(MineApi.class).showSignIn(uid), new BaseObserver<SignBean>() {
            @Override
            public void onSuccess(SignBean baseBean) {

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
     * Passes uid and data straight to signIn with no check on either, and returns the
     * SignActionData as received.
     */
    @Override
    public void Signin(String uid, String data, OnResponse response) {

        addSubscribe(HttpService.createApi(MineApi.class).signIn(uid, data), new BaseObserver<SignActionData>() {
            @Override
            public void onSuccess(SignActionData baseBean) {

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
