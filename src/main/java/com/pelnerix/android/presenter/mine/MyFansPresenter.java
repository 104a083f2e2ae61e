/*
 * Fetches one page of a user's fans through MineApi.myFans and passes the MyFansData or failure
 * message to OnResponse, hiding the view's progress in both callbacks.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.MyFansData;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class MyFansPresenter extends BasePresenter<BaseView> implements MineContract.MyFansPresenter {

    @Override
    public void getMyFansData(String uid, int page, OnResponse response) {
        // Unlike the other paged presenters, this one passes true to addSubscribe for every page,
        // not only for page 1.
        addSubscribe(HttpService.createApi(MineApi.class).myFans(uid,page), new BaseObserver<MyFansData>() {
            @Override
            public void onSuccess(MyFansData myFansData) {
                getView().hideProgress();
                response.success(myFansData);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }
}
