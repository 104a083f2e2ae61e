/*
 * Drives the product detail screen with three calls: the detail load from HomeApi, adding to the
 * cart through ShopCarApi, and adding to favourites through HomeApi. Each hides the view's
 * progress on either outcome and then forwards to OnResponse.
 */
package com.pelnerix.android.presenter.home;

import android.text.TextUtils;

import com.pelnerix.android.api.HomeApi;
import com.pelnerix.android.api.ShopCarApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.home.AddCollectStatus;
import com.pelnerix.android.bean.home.ProductDetailBean;
import com.pelnerix.android.contract.HomeContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class ProductDetailPresenter extends BasePresenter<BaseView> implements HomeContract.ProductDetailPresenter {

    @Override
    public void getProductDetail(String uid, int id, final OnResponse response) {
        // Unlike the other presenters, this one leaves the uid key out entirely when uid is null
        // or empty, instead of sending an empty string.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        // Concatenating with an empty string turns the int into text, so id 42 becomes "42".
        params.put("id", "" + id);
        addSubscribe(HttpService.createApi(HomeApi.class).details(params), new BaseObserver<ProductDetailBean>() {
            @Override
            public void onSuccess(ProductDetailBean productDetailBean) {
                getView().hideProgress();
                response.success(productDetailBean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }

    @Override
    public void addShopCar(String uid, int goods_id, String goods_num, String item_id, final OnResponse response) {
        // As in getProductDetail, uid is only added when it is non-empty. goods_id is turned into
        // text and item_id is put in as given.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        params.put("goods_id", "" + goods_id);
        params.put("goods_num", "" + goods_num);
        params.put("item_id", item_id);
        addSubscribe(HttpService.createApi(ShopCarApi.class).addShopCar(params), new BaseObserver<EmptyBean>() {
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
        }, true);
    }

    @Override
    public void addCollect(String uid, int goods_id, final OnResponse response) {
        // uid and goods_id go to addCollect directly, without the empty-uid handling above, and
        // the flag is false.
        addSubscribe(HttpService.createApi(HomeApi.class).addCollect(uid, goods_id), new BaseObserver<AddCollectStatus>() {
            @Override
            public void onSuccess(AddCollectStatus addCollectStatus) {
                getView().hideProgress();
                response.success(addCollectStatus);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, false);
    }
}
