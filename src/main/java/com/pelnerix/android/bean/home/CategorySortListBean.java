/*
 * Sorted goods list whose items implement MultiItemEntity, so one adapter can show them with
 * different layouts by item type.
 */
package com.pelnerix.android.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CategorySortListBean {

    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean implements MultiItemEntity {

        /**
         * This is the only settable field, and getItemType returns 0 until setItemType is called,
         * since nothing else here assigns it.
         */
        private int itemType;
        private int goods_id;
        private String img;
        private String goods_name;
        private String shop_price;
        /**
         * An int sales count, unlike shop_price, which is a String.
         */
        private int sales_order;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getImg() {
            return img;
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
