/*
 * Requests one page of wallet records for a uid, mood and type through MineApi.myBag, and passes
 * the MyWalletData or failure message to OnResponse after hiding progress.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.MyWalletData;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;
import java.util.Map;

public class MyWalletPresenter extends BasePresenter<BaseView> implements MineContract.MyWalletPresenter {

    @Override
    public void getMyWalletData(String uid,int mood, int type,int page, OnResponse response) {
        // The map holds Object values, so mood, type and page go in as boxed Integers, not as the
        // strings MyAssetsPresenter builds.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", uid);
        paramsMap.put("mood", mood);
        paramsMap.put("type", type);
        paramsMap.put("page",page);
        // The addSubscribe flag for this request is true only for page 1.
        addSubscribe(HttpService.createApi(MineApi.class).myBag(paramsMap), new BaseObserver<MyWalletData>() {
            @Override
            public void onSuccess(MyWalletData myWalletData) {
                getView().hideProgress();
                response.success(myWalletData);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },page==1);
    }
}
