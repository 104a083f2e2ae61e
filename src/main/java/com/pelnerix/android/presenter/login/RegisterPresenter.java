/*
 * Handles account registration: a code request for a phone number, followed by a create request
 * with the user's details. Each method checks its fields locally in a fixed order and stops at the
 * first failure with a message on the caller's OnResponse. Otherwise it sends the request and, on
 * either outcome, hides the view's progress indicator before relaying the result.
 */
package com.pelnerix.android.presenter.login;

import android.text.TextUtils;

import com.pelnerix.android.api.LoginApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.login.RegisterCode;
import com.pelnerix.android.contract.LoginContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<BaseView> implements LoginContract.RegisterPresenter {
    @Override
    public void register(String name, String mobile, String code, String password, String againPsw, String tuiJianMa, OnResponse response) {
        // The checks run in the order name, mobile, code, password, then confirmation. The first
        // one that fails decides the message, and the fields after it are not checked.
        if (TextUtils.isEmpty(name)) {
            response.fail("用户名不能为空");
            return;
        }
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
        if (!againPsw.equals(password)) {
            response.fail("密码与确认密码不相符");
            return;
        }
        // These four fields are always sent. The confirmation password is only compared locally
        // and never placed in the map.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_name",name);
        map.put("password",password);
        map.put("mobile", mobile);
        map.put("code", code);
        // The tuiJianMa value is optional. An empty or null value leaves first_leader out of the
        // map entirely rather than sending an empty string.
        if(!TextUtils.isEmpty(tuiJianMa)){
            map.put("first_leader",tuiJianMa);
        }
        addSubscribe(HttpService.createApi(LoginApi.class).create(map), new BaseObserver<EmptyBean>() {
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
    public void sendCode(String mobile, OnResponse response) {
        if (TextUtils.isEmpty(mobile)) {
            response.fail("手机号不能为空");
            return;
        }
        // Unlike the reset and SMS code requests, this one passes a RegisterCode bean to the
        // callback instead of an EmptyBean.
        addSubscribe(HttpService.createApi(LoginApi.class).getCode(mobile), new BaseObserver<RegisterCode>() {
            @Override
            public void onSuccess(RegisterCode registerCode) {
                getView().hideProgress();
                response.success(registerCode);
            }

            @Override
            public void onFail(String error) {
                getView().hideProgress();
                response.fail(error);
            }
        }, true);
    }
}
