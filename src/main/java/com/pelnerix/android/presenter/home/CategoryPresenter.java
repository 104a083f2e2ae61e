/*
 * Fetches the full category list from HomeApi in one unpaged call. It hides the view's progress
 * and then hands the CategoryListBean or the error message to OnResponse.
 */
package com.pelnerix.android.presenter.home;

import com.pelnerix.android.api.HomeApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.home.CategoryListBean;
import com.pelnerix.android.contract.HomeContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class CategoryPresenter extends BasePresenter<BaseView> implements HomeContract.CategoryPresenter {
    @Override
    public void getCategoryList(final OnResponse response) {
        // The request has no page, so the flag is always true.
        addSubscribe(HttpService.createApi(HomeApi.class).categorylist(), new BaseObserver<CategoryListBean>() {
            @Override
            public void onSuccess(CategoryListBean categoryListBean) {
                getView().hideProgress();
                response.success(categoryListBean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }
}
