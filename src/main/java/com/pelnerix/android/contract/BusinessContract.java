/*
 * Declares two presenter interfaces for business lists and shop details, each returning results
 * through an OnResponse callback.
 */
package com.pelnerix.android.contract;

public interface BusinessContract {
    interface BusinessPresenter {
        void getBusinessList(int type, OnResponse onResponse);
    }

    interface ShopDetailPresenter {
        void getShopDetail(String categoryId, int type, int order, int status, OnResponse onResponse);
    }
}
