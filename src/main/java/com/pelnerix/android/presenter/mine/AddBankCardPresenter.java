/*
 * Runs the bank-card binding screen with three server calls: load the list of banks, request an
 * SMS code for a mobile number, and submit the binding. getCode and bindCard first check their
 * inputs and report the first empty field without sending a request. getAddBankList sends its uid
 * unchecked. Each call hides the view's progress and then hands the server's answer or failure
 * message to the caller's OnResponse.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.home.SendChangeBindCode;
import com.pelnerix.android.bean.mine.AddBankList;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

/**
 * 绑定银行卡：银行列表、短信验证码、提交绑定。验证码走 getCode2（SendChangeBindCode），
 * 因为页面把 EmptyBean 当作“绑定成功”。
 */
public class AddBankCardPresenter extends BasePresenter<BaseView> implements MineContract.AddBankCardPresenter {

    @Override
    public void getAddBankList(String uid, OnResponse response) {
        // The list is selected by uid alone, and nothing is checked before the request.
        addSubscribe(HttpService.createApi(MineApi.class).bankInfo(uid), new BaseObserver<AddBankList>() {
            @Override
            public void onSuccess(AddBankList addBankList) {
                getView().hideProgress();
                response.success(addBankList);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }

    @Override
    public void getCode(String uid, String mobile, OnResponse response) {
        // Only the mobile number is checked; uid is sent as given.
        if (TextUtils.isEmpty(mobile)) {
            response.fail("请输入手机号码");
            return;
        }
        addSubscribe(HttpService.createApi(MineApi.class).getCode2(uid, mobile), new BaseObserver<SendChangeBindCode>() {
            @Override
            public void onSuccess(SendChangeBindCode code) {
                getView().hideProgress();
                response.success(code);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        }, true);
    }

    @Override
    public void bindCard(String uid, String name, String userCard, String bankCard, String bankId, String mobile, String code, OnResponse response) {
        // Six fields are checked in form order and only the first empty one is reported. For
        // example, a filled name with an empty ID number yields only the ID-number message. uid is
        // not checked.
        if (TextUtils.isEmpty(name)) {
            response.fail("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(userCard)) {
            response.fail("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(bankCard)) {
            response.fail("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankId)) {
            response.fail("请选择开户银行");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            response.fail("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            response.fail("请输入验证码");
            return;
        }
        // The map is typed with Object values, unlike the String maps of the other presenters, but
        // every value put into it is a String.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("name", name);
        map.put("user_card", userCard);
        map.put("bank_card", bankCard);
        map.put("bank_id", bankId);
        map.put("mobile", mobile);
        map.put("code", code);
        // The binding only counts as done when this request succeeds; a failure message from the
        // server reaches the page through fail.
        addSubscribe(HttpService.createApi(MineApi.class).userBank(map), new BaseObserver<EmptyBean>() {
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
        }, true);
    }
}
