/*
 * Handles two ways of signing in: by account and password, or by a code passed to the weiXinLogin
 * endpoint. Each result or error goes back through the caller's OnResponse after the view's
 * progress indicator is hidden. Password login yields a LoginBean and the code login yields a
 * WeChatLoginOpenID.
 */
package com.pelnerix.android.presenter.login;

import android.text.TextUtils;

import com.pelnerix.android.api.LoginApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.login.LoginBean;
import com.pelnerix.android.bean.login.WeChatLoginOpenID;
import com.pelnerix.android.contract.LoginContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<BaseView> implements LoginContract.LoginPresenter {
    @Override
    public void login(String userName, String psw, OnResponse response) {
        if (TextUtils.isEmpty(userName)) {
            response.fail("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            response.fail("密码不能为空");
            return;
        }
        // The userName argument is sent under the key account. Both values are checked for
        // emptiness first, username before password, so an all-empty form reports only the
        // username message.
        HashMap<String, String> map = new HashMap<>();
        map.put("account", userName);
        map.put("password", psw);
        addSubscribe(HttpService.createApi(LoginApi.class).login(map), new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginData) {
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
    public void wechatLogin(String code, OnResponse response) {
        // Unlike login, this method does not check the code, so an empty or null value goes
        // straight into the request.
        addSubscribe(HttpService.createApi(LoginApi.class).weiXinLogin(code), new BaseObserver<WeChatLoginOpenID>() {
            @Override
            public void onSuccess(WeChatLoginOpenID loginData) {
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
}
