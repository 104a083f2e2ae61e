/*
 * Backs the free-take product detail screen. It loads one goods item through HomeApi.goodsDetails
 * and offers freeBuy and shareGoods calls identical to those in FreeTakePresenter. Every callback
 * hides the view's progress before forwarding to OnResponse, and each call passes true as its
 * flag.
 */
package com.pelnerix.android.presenter.home;

import com.pelnerix.android.api.HomeApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.home.ProductDetailBean;
import com.pelnerix.android.bean.home.ShareGoodsData;
import com.pelnerix.android.contract.HomeContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class FreeTakeProductDetailPresenter extends BasePresenter<BaseView> implements HomeContract.FreeTakeProductDetailPresenter {

    @Override
    public void freeBuy(String uid, String goodsId, final OnResponse response) {
        addSubscribe(HttpService.createApi(HomeApi.class).freeBuy(uid, goodsId), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean bean) {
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

    @Override
    public void freeBuyDetial(String goodsId, final OnResponse response) {
        // Only the goods id is sent, with no user id, and the reply is parsed as the same
        // ProductDetailBean that ProductDetailPresenter uses.
        addSubscribe(HttpService.createApi(HomeApi.class).goodsDetails(goodsId), new BaseObserver<ProductDetailBean>() {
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
    public void shareGoods(String uid, String goodsId, final OnResponse response) {
        // Same request and callback handling as FreeTakePresenter.shareGoods.
        addSubscribe(HttpService.createApi(HomeApi.class).shareGoods(uid, goodsId), new BaseObserver<ShareGoodsData>() {
            @Override
            public void onSuccess(ShareGoodsData bean) {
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
