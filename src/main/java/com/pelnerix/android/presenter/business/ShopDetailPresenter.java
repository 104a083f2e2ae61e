/*
 * Loads a shop's detail page, filtered by order, rule and page, from BusinessApi. It hides the
 * view's progress on any outcome and then forwards the ShopDetail or the error message to
 * OnResponse.
 */
package com.pelnerix.android.presenter.business;

import com.pelnerix.android.api.BusinessApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.business.ShopDetail;
import com.pelnerix.android.contract.BusinessContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class ShopDetailPresenter extends BasePresenter<BaseView> implements BusinessContract.ShopDetailPresenter {
    @Override
    public void getShopDetail(String shopId, int order, int rule, int page, final OnResponse response) {
        // The map is typed Object, so the int arguments go in as boxed Integers rather than
        // strings. Each call builds a fresh map, so one request's values never leak into the next.
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("order", order);
        params.put("rule", rule);
        params.put("page", page);
        // The flag is page == 1, so only the first page passes true.
        addSubscribe(HttpService.createApi(BusinessApi.class).shopDetail(params), new BaseObserver<ShopDetail>() {
            @Override
            public void onSuccess(ShopDetail shopDetail) {
                getView().hideProgress();
                response.success(shopDetail);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, page == 1);
    }
}
