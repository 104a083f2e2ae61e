/*
 * Groups the presenter interfaces for the home, category, product, search, free-take and hot-lines
 * screens. Every method takes an OnResponse as its last argument and reports the outcome through
 * its success or fail callback instead of a return value. Because OnResponse is used as a raw type
 * here, whoever receives success must cast the data.
 */
package com.pelnerix.android.contract;

public interface HomeContract {

    interface HomePresenter {
        void getHomeData(String uid, OnResponse onResponse);
        /**
         * Takes a page number as well as the uid, unlike getHomeData, so recommendations can be
         * loaded page by page.
         */
        void getHomeRecommendData(String uid, int page, OnResponse onResponse);
    }

    interface CategoryPresenter {
        void getCategoryList(OnResponse onResponse);
    }

    interface CategorySortPresenter {
        void getCategorySortList(String categoryId, int type, int status, int order, String uid, int page, OnResponse onResponse);
    }

    interface ProductDetailPresenter {
        void addCollect(String uid, int type, OnResponse onResponse);
        void addShopCar(String goodsId, int quantity, String specId, String uid, OnResponse onResponse);
        void getProductDetail(String meibei, int uid, OnResponse onResponse);
    }

    interface SearchPresenter {
        void getSearchList(OnResponse onResponse);
    }

    interface FreeTakePresenter {
        void freeBuy(String goodsId, String type, OnResponse onResponse);
        void getFreeTakeList(int page, OnResponse onResponse);
        void shareGoods(String uid, String goodsId, OnResponse onResponse);
    }

    /**
     * Repeats FreeTakePresenter's freeBuy and shareGoods signatures but fetches one item's detail
     * instead of a paged list.
     */
    interface FreeTakeProductDetailPresenter {
        void freeBuy(String goodsId, String type, OnResponse onResponse);
        void freeBuyDetial(String goodsId, OnResponse onResponse);
        void shareGoods(String uid, String goodsId, OnResponse onResponse);
    }



    interface SimpleProductPresenter {
        void getRecommend(String categoryId, String uid, int type, int order, int status, int page, OnResponse onResponse);
    }

    interface HotLinesPresenter {
        void getHotLinesData(int page, OnResponse onResponse);
    }

}
