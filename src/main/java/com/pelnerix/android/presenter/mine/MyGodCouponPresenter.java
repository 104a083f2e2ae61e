/*
 * Fetches GodCouponData for a uid and a type string through MineApi.sqlist, and passes it or the
 * failure message to OnResponse after hiding the view's progress.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.GodCouponData;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class MyGodCouponPresenter extends BasePresenter<BaseView> implements MineContract.MyGodCouponPresenter {

    @Override
    public void getGodCouponData(String uid, String type, OnResponse response) {
        // Neither uid nor type is checked here; both go to sqlist as given, and the addSubscribe
        // flag is always true.
        addSubscribe(HttpService.createApi(MineApi.class).sqlist(uid,type), new BaseObserver<GodCouponData>() {
            @Override
            public void onSuccess(GodCouponData godCouponData) {
                getView().hideProgress();
                response.success(godCouponData);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }
}
