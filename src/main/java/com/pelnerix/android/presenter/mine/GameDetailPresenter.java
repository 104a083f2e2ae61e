/*
 * Fetches the mining detail for one user and hands the GameDetailData answer, or the failure
 * message, to the caller's OnResponse after hiding the view's progress. uid is sent without any
 * check, so an empty or null value still produces a request.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.GameDetailData;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

/**
 * 挖矿详情：读取用户的贡献值。
 */
public class GameDetailPresenter extends BasePresenter<BaseView> implements MineContract.GameDetailPresenter {

    @Override
    public void getGameDetailData(String uid, OnResponse response) {
        addSubscribe(HttpService.createApi(MineApi.class).wklist(uid), new BaseObserver<GameDetailData>() {
            @Override
            public void onSuccess(GameDetailData bean) {
                getView().hideProgress();
                response.success(bean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }
}
