/*
 * Checks the exchange form and submits it as one string map. The server's answer, or its failure
 * message, goes to the caller's OnResponse after the view's progress is hidden.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

/**
 * ECC 兑换美贝。serveCode 是弹窗里选中的兑换方式（从 1 开始）。
 */
public class ECCExChangeMeibeiPresenter extends BasePresenter<BaseView> implements MineContract.ECCExChangeMeibeiPresenter {

    @Override
    public void eccChangeMeibei(String uid, String pid, String type, String safeCode, String amount, String serve, int serveCode, OnResponse response) {
        // Only pid, amount and safeCode are required, checked in that order, and the first empty
        // one is reported. uid, type and serve are sent as given, even when null or empty.
        if (TextUtils.isEmpty(pid)) {
            response.fail("请输入ECC地址");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            response.fail("请输入兑换数量");
            return;
        }
        if (TextUtils.isEmpty(safeCode)) {
            response.fail("请输入支付密码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("pid", pid);
        map.put("type", type);
        map.put("safeCode", safeCode);
        map.put("amount", amount);
        map.put("serve", serve);
        // The int is sent as its decimal text, so choosing the second option, 2, sends "2".
        map.put("serveCode", serveCode + "");
        addSubscribe(HttpService.createApi(MineApi.class).changErc(map), new BaseObserver<EmptyBean>() {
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
}
