/*
 * Requests one page of asset records for a uid and type through MineApi.allMoney, and passes the
 * MyAssetsData or failure message to OnResponse after hiding progress.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.MyAssetsData;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class MyAssetsPresenter  extends BasePresenter<BaseView> implements MineContract.MyAssetsPresenter {

    @Override
    public void getMyAssetsData(String uid, int type, int page, OnResponse response) {
        // type and page are turned into decimal strings because the map holds only String values;
        // for example, type 2 and page 3 are sent as "2" and "3".
        HashMap<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("type",type+"");
        params.put("page",page+"");
        addSubscribe(HttpService.createApi(MineApi.class).allMoney(params), new BaseObserver<MyAssetsData>() {
            @Override
            public void onSuccess(MyAssetsData myAssetsData) {
                getView().hideProgress();
                response.success(myAssetsData);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },page==1);
    }
}
