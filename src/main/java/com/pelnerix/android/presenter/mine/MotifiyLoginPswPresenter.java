/*
 * Sends the two login password requests of MineApi: setPsw sets a password from a new value and
 * its confirmation, and motifyPsw changes it given the old password as well. Neither method
 * compares the new password with its confirmation or checks for empty input, so every value goes
 * to the API as it is. Each callback hides the view's progress before passing the EmptyBean or
 * failure message to OnResponse.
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

public class MotifiyLoginPswPresenter extends BasePresenter<BaseView> implements MineContract.MotifiyLoginPswPresenter {

    @Override
    public void setPsw(String uid, String new_password, String new_password_confirm, OnResponse response) {
        addSubscribe(HttpService.createApi(MineApi.class).setLoginPass(uid,new_password,new_password_confirm), new BaseObserver<EmptyBean>() {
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
    public void motifyPsw(String uid, String old_passsword, String new_password, String new_password_confirm, OnResponse response) {
        // Arguments are passed in the order uid, old, new, confirmation, which has to match the
        // parameter order of changeLoginPass.
        addSubscribe(HttpService.createApi(MineApi.class).changeLoginPass(uid,old_passsword,new_password,new_password_confirm), new BaseObserver<EmptyBean>() {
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
