/*
 * Loads the user's bound bank cards and submits a withdrawal of an amount to one chosen card.
 * Before sending, the withdrawal checks that both an amount and a card are given. Both calls hide
 * the view's progress and pass the server's answer or failure message to the caller's OnResponse.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.BindBankData;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

/**
 * 余额提现：读取已绑定的银行卡，提现到选中的卡。
 */
public class CashWithdrawalPresenter extends BasePresenter<BaseView> implements MineContract.CashWithdrawalPresenter {

    @Override
    public void getBindBankData(String uid, OnResponse response) {
        addSubscribe(HttpService.createApi(MineApi.class).userBankInfo(uid), new BaseObserver<BindBankData>() {
            @Override
            public void onSuccess(BindBankData bean) {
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

    /**
     * bankId 是选中银行卡的 id，对应接口的 id 字段。
     */
    @Override
    public void withDrawal(String uid, String money, String bankId, OnResponse response) {
        // The amount is only checked for emptiness. Its format and value are sent as typed, so "0"
        // or "abc" pass this check and are left to the server.
        if (TextUtils.isEmpty(money)) {
            response.fail("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(bankId)) {
            response.fail("请选择银行卡");
            return;
        }
        // The API takes uid, bankId, money in that order, which differs from this method's
        // money-before-bankId parameter order.
        addSubscribe(HttpService.createApi(MineApi.class).withdraw(uid, bankId, money), new BaseObserver<EmptyBean>() {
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
