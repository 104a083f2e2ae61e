/*
 * Builds two requests for the exchange screen through MineApi. One fetches server change data for
 * a uid. The other submits an exchange of a quantity to a contract address, with a contact phone.
 * Both hand their request and an anonymous BaseObserver to addSubscribe with the flag true, and
 * each callback hides the view's progress before passing the result or failure message to the
 * caller's OnResponse.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.ServerChangeData;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class MeiBeiExchangeECCPresenter extends BasePresenter<BaseView> implements MineContract.MeiBeiExchangeECCPresenter {

    @Override
    public void getServerChange(String uid, OnResponse response) {
        addSubscribe(HttpService.createApi(MineApi.class).serverChange(uid), new BaseObserver<ServerChangeData>() {
            @Override
            public void onSuccess(ServerChangeData serverChangeData) {
                getView().hideProgress();
                response.success(serverChangeData);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }

    @Override
    public void meibeiChangeEcc(String uid, String num, String addressEtc, String mobile, OnResponse response) {
        // Fields are checked in the order quantity, contract address, phone, and TextUtils.isEmpty
        // counts null as empty. The first empty field is reported through response.fail with a
        // Chinese prompt asking for that value, and the method returns before any request is
        // built, so hideProgress is not called on this path. uid is not checked at all.
        if(TextUtils.isEmpty(num)){
            response.fail("请输入兑换数量");
            return;
        }
        if(TextUtils.isEmpty(addressEtc)){
            response.fail("请输入合约地址");
            return;
        }
        if(TextUtils.isEmpty(mobile)){
            response.fail("请输入联系电话");
            return;
        }
        HashMap<String,String> map =new HashMap();
        map.put("uid",uid);
        map.put("num",num);
        map.put("addressEtc",addressEtc);
        map.put("mobile",mobile);

        addSubscribe(HttpService.createApi(MineApi.class).changConch(map), new BaseObserver<EmptyBean>() {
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
        },true);
    }
}
