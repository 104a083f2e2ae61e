/*
 * Loads the user info for a uid through MineApi.mineInfo and returns it to the caller's OnResponse
 * after hiding the view's progress.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.UserInfo;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.CommonUtils;

public class MinePresenter extends BasePresenter<BaseView> implements MineContract.MinePresenter {

    @Override
    public void getUserInfo(String uid, OnResponse response) {
        // A null or empty uid is replaced by an empty string, so the request still goes out with a
        // non-null value. Only in that case is a "back_home" flag of "1" written to the ACache of
        // the application context.
        if(TextUtils.isEmpty(uid)){
            uid="";
            ACache.get(CommonUtils.getContext()).put("back_home","1");
        }

        addSubscribe(HttpService.createApi(MineApi.class).mineInfo(uid), new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                getView().hideProgress();
                response.success(userInfo);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }
}
