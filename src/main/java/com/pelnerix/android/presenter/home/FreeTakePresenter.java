/*
 * Serves the free-take screen with three independent HomeApi calls: the paged free-take list, a
 * free purchase of one goods item, and a share request for one goods item. Each call hides the
 * view's progress on either outcome and then forwards the bean or the message to the shared
 * OnResponse pattern.
 */
package com.pelnerix.android.presenter.home;

import com.pelnerix.android.api.HomeApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.home.FreeTakeList;
import com.pelnerix.android.bean.home.ShareGoodsData;
import com.pelnerix.android.contract.HomeContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class FreeTakePresenter extends BasePresenter<BaseView> implements HomeContract.FreeTakePresenter {

    @Override
    public void getFreeTakeList(int page, final OnResponse response) {
        // Only page 1 passes true here.
        addSubscribe(HttpService.createApi(HomeApi.class).freeGet(page), new BaseObserver<FreeTakeList>() {
            @Override
            public void onSuccess(FreeTakeList freeTakeList) {
                getView().hideProgress();
                response.success(freeTakeList);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, page == 1);
    }

    @Override
    public void freeBuy(String uid, String goodsId, final OnResponse response) {
        // Passes uid and goodsId to freeBuy unchanged; the result type is EmptyBean, so success
        // carries no payload fields of its own.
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
    public void shareGoods(String uid, String goodsId, final OnResponse response) {
        // Returns a ShareGoodsData for the given user and goods. The flag is always true because
        // the call is not paged.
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
