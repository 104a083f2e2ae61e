/*
 * Loads the user's group data and moves the user to another group through MineApi. Each outcome
 * goes to the caller's OnResponse. Each call hides the view's progress before invoking the
 * caller's callback, on success and on failure.
 */
package com.pelnerix.android.presenter.mine;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.RecruitCommunity;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class RecruitCommunityPresenter extends BasePresenter<BaseView> implements MineContract.RecruitCommunityPresenter {
    /**
     * Fetches by uid alone. The RecruitCommunity body is passed to response.success as received.
     */
    @Override
    public void userGroup(String uid, OnResponse response) {
        addSubscribe(HttpService.createApi(MineApi.class).userGroup(uid), new BaseObserver<RecruitCommunity>() {
            @Override
            public void onSuccess(RecruitCommunity bean) {

                getView().hideProgress();
                response.success(bean);
            }

            @Override
            public void onFail(String msg) {

                getView().hideProgress();
                response.fail(msg);
            }
        }, true);
    }

    /**
     * Sends uid, groupId and parentId as three separate arguments with no local checks, so empty
     * or null values reach the API as given. The result type is EmptyBean, so success hands the
     * caller no group data.
     */
    @Override
    public void upGroup(String uid, String groupId, String parentId, OnResponse response) {

        addSubscribe(HttpService.createApi(MineApi.class).upGroup(uid, groupId, parentId), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean baseBean) {

                getView().hideProgress();
                response.success(baseBean);
            }

            @Override
            public void onFail(String msg) {

                getView().hideProgress();
                response.fail(msg);
            }
        }, true);
    }
}
