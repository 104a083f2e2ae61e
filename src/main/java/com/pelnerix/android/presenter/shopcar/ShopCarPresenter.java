/*
 * Lists, edits and deletes shopping-cart entries through ShopCarApi. Each method forwards the
 * typed result or failure message to OnResponse after hiding the view's progress. Listing without
 * a uid still sends a request but first writes a back_home flag to ACache. Deletion serialises the
 * cart ids to JSON with Gson.
 */
package com.pelnerix.android.presenter.shopcar;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelnerix.android.api.ShopCarApi;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.base.BaseView;
import com.pelnerix.android.bean.shopcar.DeleteShopCarBean;
import com.pelnerix.android.bean.shopcar.EditShopCarBean;
import com.pelnerix.android.bean.shopcar.ShopCarList;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.contract.ShopContract;
import com.pelnerix.library.network.BaseObserver;
import com.pelnerix.library.network.HttpService;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class ShopCarPresenter extends BasePresenter<BaseView> implements ShopContract.ShopCarPresenter {


    /**
     * A null or empty uid is replaced with "" so the request still goes out. Before sending,
     * "back_home" is stored as "1" in ACache; nothing in this method clears it.
     */
    @Override
    public void getShopCarList(String uid,OnResponse response) {

        if (TextUtils.isEmpty(uid)) {

            uid = "";
            ACache.get(CommonUtils.getContext()).put("back_home", "1");
        }
        addSubscribe(HttpService.createApi(ShopCarApi.class).shopCarlist(uid), new BaseObserver<ShopCarList>() {
            @Override
            public void onSuccess(ShopCarList bean) {

                getView().hideProgress();
                response.success(bean);
            }

            @Override
            public void onFail(String msg) {

                getView().hideProgress();
                response.fail(msg);
            }
        }, true);
    }

    /**
     * The type key is fixed to "add" whatever num holds. cart and num are ints sent as text, so
     * cart 8 and num 3 become "8" and "3".
     */
    @Override
    public void editShopCar(String uid, int cart,int num,OnResponse response) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("cart", "" + cart);
        params.put("type", "add");
        params.put("num", "" +num);

        addSubscribe(HttpService.createApi(ShopCarApi.class).editShopCar(params), new BaseObserver<EditShopCarBean>() {
            @Override
            public void onSuccess(EditShopCarBean baseBean) {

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
     * Gson turns the id list into one JSON array string, so [12, 5] is sent as "[12,5]" alongside
     * uid.
     */
    @Override
    public void deleteShopCar(String uid, List<Integer> cartIds,OnResponse response) {

        Gson gson = new Gson();
        String cId = gson.toJson(cartIds);

        addSubscribe(HttpService.createApi(ShopCarApi.class).deleteShopCar(uid, cId), new BaseObserver<DeleteShopCarBean>() {
            @Override
            public void onSuccess(DeleteShopCarBean bean) {

                getView().hideProgress();
                response.success(bean);
            }

            @Override
            public void onFail(String msg) {

                getView().hideProgress();
                response.fail(msg);

            }
        }, true);
    }

}
