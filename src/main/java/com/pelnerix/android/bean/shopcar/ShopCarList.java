/*
 * Holds cart contents grouped by shop under the list mood, each group with its shop id and name
 * and the goods lines in it. Every goods line carries a cart id, and only its quantity and check
 * flag have setters, so those two are the values edited in place.
 */
package com.pelnerix.android.bean.shopcar;

import java.util.List;

public class ShopCarList {

    private List<MoodBean> mood;

    public List<MoodBean> getMood() {
        return mood;
    }

    public static class MoodBean {

        private ShopInfoBean shop_info;
        private List<GoodsInfoBean> goods_info;

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public List<GoodsInfoBean> getGoods_info() {
            return goods_info;
        }

        public static class ShopInfoBean {

            private String shop_id;
            private String shop_name;

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }
        }

        public static class GoodsInfoBean {

            private int cart_id;
            private int goods_id;
            private String goods_name;
            private String image;
            private String spec_key_name;
            /**
             * shop_price is a double here, unlike the string prices in the other classes; for
             * example 19.9 with goods_mum 2 gives 39.8 before any rounding.
             */
            private double shop_price;
            private int goods_mum;
            /**
             * ischeck starts false and is kept per line; there is no shop-level flag, so a shop's
             * selection state has to be worked out by scanning its goods_info.
             */
            private boolean ischeck;

            public int getCart_id() {
                return cart_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImage() {
                return image;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public double getShop_price() {
                return shop_price;
            }

            public int getGoods_mum() {
                return goods_mum;
            }

            public void setGoods_mum(int goods_mum) {
                this.goods_mum = goods_mum;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }
    }
}
