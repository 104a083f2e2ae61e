/*
 * Wraps three address book calls of MineApi: listing a user's addresses, deleting one by id and
 * making one the default. Each method first turns a null or empty uid into an empty string. It
 * then registers the request with addSubscribe and an observer that hides the view's progress
 * before handing the result or failure message to OnResponse. The id argument is passed through
 * without checks.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.MotifDefaultAddressBean;
import com.pelnerix.android.bean.mine.MyAddressList;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class MyAddressPresenter extends BasePresenter<BaseView> implements MineContract.MyAddressPresenter {

    @Override
    public void getAddressList(String uid, OnResponse response) {
        // TextUtils.isEmpty is true for null as well as for "", so this step makes sure a non-null
        // string reaches addressList.
        if(TextUtils.isEmpty(uid)){
            uid="";
        }
        addSubscribe(HttpService.createApi(MineApi.class).addressList(uid), new BaseObserver<MyAddressList>() {
            @Override
            public void onSuccess(MyAddressList myAddressList) {
                getView().hideProgress();
                response.success(myAddressList);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }

    @Override
    public void delAddress(String uid, String id, OnResponse response) {
        // Same null-to-empty rule as getAddressList; the id is forwarded to addressDel as given.
        if(TextUtils.isEmpty(uid)){
            uid="";
        }
        addSubscribe(HttpService.createApi(MineApi.class).addressDel(uid,id), new BaseObserver<EmptyBean>() {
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

    @Override
    public void motifDefaultAddress(String uid, String id, OnResponse response) {
        if(TextUtils.isEmpty(uid)){
            uid="";
        }
        // Unlike delAddress, success here carries a MotifDefaultAddressBean rather than an
        // EmptyBean, and that object is passed on to the caller unchanged.
        addSubscribe(HttpService.createApi(MineApi.class).addressDef(uid,id), new BaseObserver<MotifDefaultAddressBean>() {
            @Override
            public void onSuccess(MotifDefaultAddressBean emptyBean) {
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
