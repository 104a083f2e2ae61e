/*
 * Drives checkout. confirmOrder fetches the order data, changeAddr requests data for another
 * delivery address, and createOrder submits the order. Each method builds a string form map, posts
 * it through ShopCarApi, hides progress, and then forwards the typed result or failure message to
 * OnResponse. Only createOrder validates input. The address key differs between calls: address_id
 * in confirmOrder, addressId in the other two.
 */
package com.pelnerix.android.presenter.shopcar;

import android.text.TextUtils;

import com.pelnerix.android.api.ShopCarApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.shopcar.ChangeAddressBean;
import com.pelnerix.android.bean.shopcar.ConfirmOrderBean;
import com.pelnerix.android.bean.shopcar.CreateOrderBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.contract.ShopContract;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

public class ConfirmOrderPresenter extends BasePresenter<BaseView> implements ShopContract.ConfirmOrderPresenter {
    /**
     * Only uid is guarded, so a null or empty uid is sent as "". Other null arguments are stored
     * as null values, which HashMap allows. type is turned into text by concatenation, so 1 is
     * sent as "1".
     */
    @Override
    public void confirmOrder(String uid, String goodsId, int type, String item, String num, String mysqid, String address_id, OnResponse response) {

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", TextUtils.isEmpty(uid) ? "" : uid);
        params.put("goodsId", goodsId);
        params.put("type", type + "");
        params.put("item", item);
        params.put("num", num);
        params.put("mysqid", mysqid);
        params.put("address_id", address_id);
        addSubscribe(HttpService.createApi(ShopCarApi.class).confirmOrder(params), new BaseObserver<ConfirmOrderBean>() {
            @Override
            public void onSuccess(ConfirmOrderBean baseBean) {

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

    /**
     * Sends a smaller map than confirmOrder, with no type, item or mysqid. uid is not defaulted
     * here, so a null uid stays null in the map.
     */
    @Override
    public void changeAddr(String uid, String goodsId, String num, String addressId, OnResponse response) {

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("goodsId", goodsId);
        params.put("num", num);
        params.put("addressId", addressId);
        addSubscribe(HttpService.createApi(ShopCarApi.class).changeAddress(params), new BaseObserver<ChangeAddressBean>() {
            @Override
            public void onSuccess(ChangeAddressBean baseBean) {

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

    /**
     * An empty or null addressId fails at once with a prompt to choose a delivery address. Neither
     * a request nor hideProgress follows on that path.
     */
    @Override
    public void createOrder(String uid, String goodsId, String addressId, String note, int type, String mysqlid, OnResponse response) {
        if (TextUtils.isEmpty(addressId)) {

            response.fail("请选择收货地址");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("goodsId", goodsId);
        // addressId is already known to be non-empty here, so the concatenation leaves its value
        // unchanged.
        params.put("addressId", "" + addressId);
        params.put("note", note);
        // type 2 becomes "2" through concatenation with "".
        params.put("type", "" + type);
        // The key here is mysqlid, while confirmOrder uses mysqid. Concatenation turns a null
        // mysqlid into the four-letter text "null" rather than a missing value.
        params.put("mysqlid", "" + mysqlid);
        addSubscribe(HttpService.createApi(ShopCarApi.class).addOrder(params), new BaseObserver<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean baseBean) {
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
