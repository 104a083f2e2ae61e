/*
 * Signs a user in with a phone number and a one-time code. sendCode requests a code through
 * mobileLoginGetCode, and smsLogin then submits the number and code together. Both inputs are
 * checked for emptiness before any request, failing fast through the caller's OnResponse. Network
 * results and errors reach that same callback after the view's progress indicator is hidden.
 */
package com.pelnerix.android.presenter.login;

import android.text.TextUtils;

import com.pelnerix.android.api.LoginApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.login.LoginBean;
import com.pelnerix.android.contract.LoginContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class SMSLoginPresenter extends BasePresenter<BaseView> implements LoginContract.SMSLoginPresenter {
    @Override
    public void sendCode(String mobile, OnResponse response) {
        if (TextUtils.isEmpty(mobile)) {
            response.fail("手机号不能为空");
            return;
        }
        // MotifiyMobilePresenter.sendCode uses this same endpoint, so a change to the LoginApi
        // method affects both presenters.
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

    @Override
    public void smsLogin(String mobile, String code, OnResponse response) {
        if (TextUtils.isEmpty(mobile)) {
            response.fail("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            response.fail("验证码不能为空");
            return;
        }
        // The number and code go to mobileLogin in a map under the keys mobile and code. Success
        // yields the same LoginBean type as password login.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        addSubscribe(HttpService.createApi(LoginApi.class).mobileLogin(map), new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                getView().hideProgress();
                response.success(loginBean);
            }

            @Override
            public void onFail(String error) {
                getView().hideProgress();
                response.fail(error);
            }
        }, true);
    }
}
