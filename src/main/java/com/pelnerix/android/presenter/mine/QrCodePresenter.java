/*
 * Fetches the user's MyQrCode through MineApi.qrcode and passes it, or the failure message, to
 * OnResponse after hiding the view's progress.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.mine.MyQrCode;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

public class QrCodePresenter extends BasePresenter<BaseView> implements MineContract.QrCodePresenter {

    @Override
    public void getQrCode(String uid,OnResponse response) {
        // A null or empty uid becomes an empty string, so qrcode always receives a non-null value.
        // The request is sent either way, with the addSubscribe flag true.
        if (TextUtils.isEmpty(uid)){
            uid="";
        }
        addSubscribe(HttpService.createApi(MineApi.class).qrcode(uid), new BaseObserver<MyQrCode>() {
            @Override
            public void onSuccess(MyQrCode myQrCode) {
                getView().hideProgress();
                response.success(myQrCode);
            }

            @Override
            public void onFail(String message) {
                getView().hideProgress();
                response.fail(message);
            }
        },true);
    }
}
