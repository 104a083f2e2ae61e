/*
 * Runs a filtered goods query on HomeApi.findInfo, using keywords, category, order, rude, user id
 * and page. The results go to OnResponse after the view's progress is hidden.
 */
package com.pelnerix.android.presenter.home;

import android.text.TextUtils;

import com.pelnerix.android.api.HomeApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.home.CategorySortListBean;
import com.pelnerix.android.contract.HomeContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class CategorySortPresenter extends BasePresenter<BaseView> implements HomeContract.CategorySortPresenter {
    @Override
    public void getCategorySortList(String keywords, int cate, int order, int rude, String uid, int page, final OnResponse response) {
        // Every value is sent as a String. For example, cate 12 becomes "12" and page 1 becomes
        // "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        params.put("cate", String.valueOf(cate));
        params.put("order", String.valueOf(order));
        params.put("rude", String.valueOf(rude));
        // A null or empty uid is sent as an empty string, so the key is always present.
        params.put("uid", TextUtils.isEmpty(uid) ? "" : uid);
        params.put("page", String.valueOf(page));
        // The flag is true only on page 1.
        addSubscribe(HttpService.createApi(HomeApi.class).findInfo(params), new BaseObserver<CategorySortListBean>() {
            @Override
            public void onSuccess(CategorySortListBean categorySortListBean) {
                getView().hideProgress();
                response.success(categorySortListBean);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, page == 1);
    }
}
