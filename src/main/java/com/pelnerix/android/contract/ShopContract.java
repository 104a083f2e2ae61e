/*
 * Declares presenters for the shopping cart, order confirmation, payment data and payment status,
 * each answering through a raw OnResponse callback.
 */
package com.pelnerix.android.contract;

import java.util.List;

public interface ShopContract {
    interface ShopCarPresenter {
        void getShopCarList(String uid, OnResponse onResponse);
        void editShopCar(String uid, int cartId, int quantity, OnResponse onResponse);
        /**
         * Deletes several cart entries in one call, given as a list of integer cart ids;
         * editShopCar changes one entry's quantity.
         */
        void deleteShopCar(String uid, List<Integer> list, OnResponse onResponse);
    }

    interface ConfirmOrderPresenter {
        /**
         * confirmOrder takes its cart ids as a single string, while createOrder buys one goods id
         * directly; both take an int addressId.
         */
        void confirmOrder(String uid, String cartIds, int addressId, String coupon, String remark, String method, String token, OnResponse onResponse);
        void createOrder(String uid, String goodsId, String quantity, String specId, int addressId, String coupon, OnResponse onResponse);
        void changeAddr(String uid, String cartIds, String addrId,String coupon, OnResponse onResponse);
    }

    interface PayMethodPresenter {
        void getWeiPayData(String uid, String orderSn, OnResponse onResponse);
        void getAliPayData(String uid, String orderSn, OnResponse onResponse);
    }

    interface PayStatusPresenter {
        void findPay(String orderSn, String uid, OnResponse onResponse);
        void weiPaySelect(String uid, String oid, OnResponse onResponse);
    }

}
