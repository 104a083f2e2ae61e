/*
 * Loads and deletes two per-user lists, favourited goods and browsing history, through four
 * requests of the same shape. Each calls the API, hides the view's progress, then passes the
 * answer or failure message to the caller's OnResponse. None of the four checks its input before
 * sending, so empty ids or uid go to the server as given.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.CollectData;
import com.pelnerix.android.bean.mine.DelVisitBean;
import com.pelnerix.android.bean.mine.FootPrintData;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

/**
 * 商品收藏和我的足迹。删除时 ids 是 JSON 数组字符串，如 "[3,7]"；
 * 页面按回包类型区分：删收藏回 EmptyBean，删足迹回 DelVisitBean。
 */
public class FootPrintAndCollectPresenter extends BasePresenter<BaseView> implements MineContract.CollectPresenter {

    @Override
    public void getCollectData(String uid, OnResponse response) {
        // The answer type CollectData differs from FootPrintData, so a callback shared by both
        // loads can tell which list arrived.
        addSubscribe(HttpService.createApi(MineApi.class).showCollect(uid), new BaseObserver<CollectData>() {
            @Override
            public void onSuccess(CollectData bean) {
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
    public void getVisitData(String uid, OnResponse response) {
        addSubscribe(HttpService.createApi(MineApi.class).showVisit(uid), new BaseObserver<FootPrintData>() {
            @Override
            public void onSuccess(FootPrintData bean) {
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
    public void delCollect(String uid, String collectId, OnResponse response) {
        // The id string is not parsed or checked here, so an empty array string such as "[]" is
        // still sent to the server.
        addSubscribe(HttpService.createApi(MineApi.class).delCollect(uid, collectId), new BaseObserver<EmptyBean>() {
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
    public void delVisit(String uid, String visitId, OnResponse response) {
        // Same flow as delCollect but against the history list; the result reaches the page as
        // DelVisitBean.
        addSubscribe(HttpService.createApi(MineApi.class).delVisit(uid, visitId), new BaseObserver<DelVisitBean>() {
            @Override
            public void onSuccess(DelVisitBean bean) {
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
