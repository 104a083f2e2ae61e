/*
 * Drives the password-reset flow for a view. One method requests a verification code for a phone
 * number, and the other submits the number, the code and a new password. Both check their input
 * locally first, report the first problem through the caller's OnResponse and return without
 * making a request. Otherwise they call LoginApi through addSubscribe and, on either outcome, hide
 * the view's progress indicator before passing the result or the error text to that same callback.
 */
package com.pelnerix.android.presenter.login;

import android.text.TextUtils;

import com.pelnerix.android.api.LoginApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.login.ForgetBean;
import com.pelnerix.android.contract.LoginContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class ForgetPswPresenter extends BasePresenter<BaseView> implements LoginContract.ForgetPswPresenter {
    @Override
    public void sendCode(String mobile, OnResponse response) {
        // An empty or null number stops here with a fail message, so no request is made and
        // hideProgress is not called on this path.
        if (TextUtils.isEmpty(mobile)) {
            response.fail("手机号不能为空");
            return;
        }
        addSubscribe(HttpService.createApi(LoginApi.class).forgetGetCode(mobile), new BaseObserver<EmptyBean>() {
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
    public void forget(String mobile, String code, String password, String againPsw, OnResponse response) {
        if (TextUtils.isEmpty(mobile)) {
            response.fail("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            response.fail("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            response.fail("密码不能为空");
            return;
        }
        // The confirmation is compared only here and is not put in the request map. Because the
        // checks run in order, a form with both an empty code and a mismatch reports the code
        // first.
        if (!againPsw.equals(password)) {
            response.fail("密码与确认密码不相符");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        addSubscribe(HttpService.createApi(LoginApi.class).forget(map), new BaseObserver<ForgetBean>() {
            @Override
            public void onSuccess(ForgetBean forgetBean) {
                getView().hideProgress();
                response.success(forgetBean);
            }

            @Override
            public void onFail(String error) {
                getView().hideProgress();
                response.fail(error);
            }
        }, true);

    }
}
