/*
 * Checks address form input and sends it to the server, either as a new address or as an update of
 * an existing one. Both public methods build their request through checkParam. It either reports
 * the first missing field through response.fail and returns null, or returns a fresh string map,
 * to which editAddress then adds the address id. The server's answer goes back through the same
 * OnResponse after the view's progress is hidden: EmptyBean for an add and MyaddressEditBean for
 * an edit.
 */
package com.pelnerix.android.presenter.mine;

import android.text.TextUtils;

import com.pelnerix.android.api.MineApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.MyaddressEditBean;
import com.pelnerix.android.contract.MineContract;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;

/**
 * 新增和修改收货地址。参数按 AddAddressActivity 的传参顺序：收货人、省市区编码、详细地址、手机号。
 */
public class AddAddressPresenter extends BasePresenter<BaseView> implements MineContract.AddAddressPresenter {

    @Override
    public void addAddress(String uid, String consignee, String province, String city, String district, String address, String mobile, int isDefault, OnResponse response) {
        HashMap<String, String> map = checkParam(uid, consignee, province, city, district, address, mobile, isDefault, response);
        // A null map means checkParam has already reported the error through response.fail, so no
        // request is sent.
        if (map == null) return;
        addSubscribe(HttpService.createApi(MineApi.class).addressAdd(map), new BaseObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                // Success and failure both hide the progress before calling back, so the view ends
                // in the same state either way.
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

    @Override
    public void editAddress(String uid, String addressId, String consignee, String province, String city, String district, String address, String mobile, int isDefault, OnResponse response) {
        HashMap<String, String> map = checkParam(uid, consignee, province, city, district, address, mobile, isDefault, response);
        if (map == null) return;
        // The id is added only after validation, so an edit sends the same fields as an add plus
        // id. addressId itself is not checked and is sent as given.
        map.put("id", addressId);
        addSubscribe(HttpService.createApi(MineApi.class).addressUp(map), new BaseObserver<MyaddressEditBean>() {
            @Override
            public void onSuccess(MyaddressEditBean bean) {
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
     * 校验输入，缺项时回调 fail 并返回 null。
     */
    private HashMap<String, String> checkParam(String uid, String consignee, String province, String city, String district, String address, String mobile, int isDefault, OnResponse response) {
        // Checks run in the order consignee, mobile, province, address, and only the first empty
        // one is reported. With both consignee and mobile empty, only the consignee message is
        // sent. City and district are not required.
        if (TextUtils.isEmpty(consignee)) {
            response.fail("请输入收货人姓名");
            return null;
        }
        if (TextUtils.isEmpty(mobile)) {
            response.fail("请输入手机号码");
            return null;
        }
        if (TextUtils.isEmpty(province)) {
            response.fail("请选择所在地区");
            return null;
        }
        if (TextUtils.isEmpty(address)) {
            response.fail("请输入详细地址");
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("consignee", consignee);
        map.put("mobile", mobile);
        map.put("province", province);
        // A missing city or district is sent as an empty string instead of leaving a null value in
        // the map.
        map.put("city", city == null ? "" : city);
        map.put("district", district == null ? "" : district);
        map.put("address", address);
        // The int flag is sent as its decimal text, so 1 becomes "1".
        map.put("is_default", isDefault + "");
        return map;
    }
}
