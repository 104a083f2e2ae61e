/*
 * Sets a first password and changes an existing one by posting string form maps through MineApi.
 * Neither method compares new_password with new_password_confirm or checks for empty values; both
 * are sent as given. Results arrive as EmptyBean, so the caller gets either a success signal or a
 * failure message. Progress is hidden on both paths.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class SettingAndMotifiyPayPswPresenter extends BasePresenter<BaseView> implements MineContract.SettingAndMotifiyPayPswPresenter {
    /**
     * Calls userPassWord with uid and the two new values. No old password is sent, unlike
     * changePassWord.
     */
    @Override
    public void setPsw(String uid, String new_password, String new_password_confirm, OnResponse response) {

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("new_password", new_password);
        params.put("new_password_confirm", new_password_confirm);
        addSubscribe(HttpService.createApi(MineApi.class).userPassWord(params), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean baseBean) {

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
     * Follows the same flow as setPsw but adds old_password and posts to changePassWord. The four
     * map keys are what the request carries, so renaming a Java parameter must not change its key.
     */
    @Override
    public void changePassWord(String uid, String old_password, String new_password, String new_password_confirm, OnResponse response) {

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("old_password", old_password);
        params.put("new_password", new_password);
        params.put("new_password_confirm", new_password_confirm);
        addSubscribe(HttpService.createApi(MineApi.class).changePassWord(params), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean baseBean) {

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
