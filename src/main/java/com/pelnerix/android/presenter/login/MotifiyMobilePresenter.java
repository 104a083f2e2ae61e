/*
 * Groups the phone-number requests behind one view. It can send a code for changing the bound
 * number, apply that change for a uid, bind a number to an openid with a code, and send a login
 * code. Every request ends by hiding the view's progress indicator and passing the typed bean or
 * the error text to the caller's OnResponse. Only the two code-sending methods check input
 * locally, and they only check for an empty number.
 */
package com.pelnerix.android.presenter.login;

import android.text.TextUtils;

import com.pelnerix.android.api.LoginApi;
import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.login.WeChatLoginData;
import com.pelnerix.android.bean.mine.ChangeMobileBean;
import com.pelnerix.android.contract.LoginContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class MotifiyMobilePresenter extends BasePresenter<BaseView> implements LoginContract.MotifiyMobilePresenter {

    @Override
    public void changeBindMobile(String uid, String mobile, String code, OnResponse response) {
        // No local validation is done here: uid, mobile and code go into the request exactly as
        // given, whatever their content.
        addSubscribe(HttpService.createApi(LoginApi.class).changeBindMobile(uid, mobile, code), new BaseObserver<ChangeMobileBean>() {
            @Override
            public void onSuccess(ChangeMobileBean changeMobileBean) {
                getView().hideProgress();
                response.success(changeMobileBean);
            }

            @Override
            public void onFail(String error) {
                getView().hideProgress();
                response.fail(error);
            }
        }, true);
    }

    @Override
    public void sendChangeBindCode(String uid, String mobile, OnResponse response) {
        if (TextUtils.isEmpty(mobile)) {
            response.fail("手机号不能为空");
            return;
        }
        // Uses MineApi rather than LoginApi and passes uid along with the number. The uid itself
        // is never checked.
        addSubscribe(HttpService.createApi(MineApi.class).getCode(uid, mobile), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                getView().hideProgress();
                response.success(emptyBean);
            }

            @Override
            public void onFail(String error) {
                getView().hideProgress();
                response.fail(error);
            }
        }, true);
    }

    @Override
    public void bindMobile(String code, String mobile, String openid, OnResponse response) {
        // The argument order is code, mobile, openid, and the same order is passed on to
        // bindMobile. Success yields a WeChatLoginData.
        addSubscribe(HttpService.createApi(LoginApi.class).bindMobile(code, mobile, openid), new BaseObserver<WeChatLoginData>() {
            @Override
            public void onSuccess(WeChatLoginData loginData) {
                getView().hideProgress();
                response.success(loginData);
            }

            @Override
            public void onFail(String error) {
                getView().hideProgress();
                response.fail(error);
            }
        }, true);

    }

    @Override
    public void sendCode(String mobile, OnResponse response) {
        if (TextUtils.isEmpty(mobile)) {
            response.fail("手机号不能为空");
            return;
        }
        // Requests the code from the same mobileLoginGetCode endpoint that SMSLoginPresenter uses,
        // not from the change-bind endpoint.
        addSubscribe(HttpService.createApi(LoginApi.class).mobileLoginGetCode(mobile), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                getView().hideProgress();
                response.success(emptyBean);
            }

            @Override
            public void onFail(String error) {
                getView().hideProgress();
                response.fail(error);
            }
        }, true);
    }

}
