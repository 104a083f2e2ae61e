/*
 * Fetches recommended goods from HomeApi.goodsRecommend, filtered by name, label_id, order, rude
 * and type, one page at a time. It hides the view's progress before forwarding to OnResponse.
 */
package com.pelnerix.android.presenter.home;

import com.pelnerix.android.api.HomeApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.home.GoodsRecommendData;
import com.pelnerix.android.contract.HomeContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class SimpleProductPresenter extends BasePresenter<BaseView> implements HomeContract.SimpleProductPresenter {
    @Override
    public void getRecommend(String name, String label_id, int page, int order, int rude, int type, final OnResponse response) {
        // The map holds Objects, so page, order, rude and type go in as boxed Integers and the two
        // strings go in as given.
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("label_id", label_id);
        params.put("page", page);
        params.put("order", order);
        params.put("rude", rude);
        params.put("type", type);
        // The flag is true only when page is 1.
        addSubscribe(HttpService.createApi(HomeApi.class).goodsRecommend(params), new BaseObserver<GoodsRecommendData>() {
            @Override
            public void onSuccess(GoodsRecommendData goodsRecommendData) {
                getView().hideProgress();
                response.success(goodsRecommendData);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, page == 1);
    }

}
