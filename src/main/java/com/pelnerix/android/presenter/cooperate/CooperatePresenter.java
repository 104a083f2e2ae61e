/*
 * Fetches the paged cooperation list from CooperateApi and forwards the result or error to
 * OnResponse after hiding the view's progress. Before the request it checks the cached isLogin
 * entry in ACache. If that entry is empty, it sends the user back to the main screen and starts
 * the login page.
 */
package com.pelnerix.android.presenter.cooperate;

import android.content.Intent;
import android.text.TextUtils;

import com.pelnerix.android.MainActivity;
import com.pelnerix.android.api.CooperateApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.coopreate.CoopreateList;
import com.pelnerix.android.contract.CooperateContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.ActivityManager;
import com.pelnerix.library.utils.CommonUtils;
import com.pelnerix.library.utils.ToastUtils;

public class CooperatePresenter extends BasePresenter<BaseView> implements CooperateContract.CooperatePresenter {

    @Override
    public void getCooperateList(int page, final OnResponse response) {
        // Not logged in: return to the main screen and open the login page
        if (TextUtils.isEmpty(ACache.get(CommonUtils.getContext()).getAsString("isLogin"))) {
            // Stores back_home as 1 before any activities are closed, so code that later reads
            // ACache can see the user was sent home.
            ACache.get(CommonUtils.getContext()).put("back_home", "1");
            // Closes every tracked activity except MainActivity, which leaves the main screen
            // under the login page.
            ActivityManager.finishBesidesActivity(MainActivity.class);
            ToastUtils.showToast(CommonUtils.getContext(), "请登录");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.view");
            intent.addCategory("android.intent.category.login");
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context
            // that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonUtils.getContext().startActivity(intent);
        }
        // The flag is true only for page 1.
        addSubscribe(HttpService.createApi(CooperateApi.class).coopreatelist(page), new BaseObserver<CoopreateList>() {

            @Override
            public void onSuccess(CoopreateList coopreateList) {
                getView().hideProgress();
                response.success(coopreateList);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, page == 1);
    }
}
