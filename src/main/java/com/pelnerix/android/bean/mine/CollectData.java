/*
 * Wraps a list of collected goods entries, each with a collect id, goods id, name, image and price
 * text. Only the selection flag has a setter; the other fields are written nowhere in this class
 * and read null or 0 until filled from outside.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class CollectData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String collect_id;
        private int goods_id;
        private String goods_name;
        private String goodsImg;
        private String shop_price;
        /**
         * Starts false and is the only mutable field, so an entry can be marked selected in place
         * without rebuilding it.
         */
        private boolean select;

        public String getCollect_id() {
            return collect_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getShop_price() {
            return shop_price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
