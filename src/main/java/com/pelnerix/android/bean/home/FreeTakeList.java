/*
 * Holds a list of goods items, each with an int id, an image, a name, a price kept as a String and
 * an int sales_order; the shape matches CoopreateList.DataBean field for field.
 */
package com.pelnerix.android.bean.home;

import java.util.List;

public class FreeTakeList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int goods_id;
        private String image;
        private String goods_name;
        private String shop_price;
        private int sales_order;

        public int getGoods_id() {
            return goods_id;
        }

        public String getImage() {
            return image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getSales_order() {
            return sales_order;
        }
    }
}
