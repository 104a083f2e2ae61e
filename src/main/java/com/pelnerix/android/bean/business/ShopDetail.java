/*
 * Shop page data in three parts: the shop's name with its images, a recommended goods list and the
 * full goods list. Every class here has getters only, so nothing in this code sets the fields;
 * unset ones read null, or 0 for the int ids and counts.
 */
package com.pelnerix.android.bean.business;

import java.util.List;

public class ShopDetail {

    private ShopInfoBean shopInfo;
    private List<RecommendBean> recommend;
    private List<GoodsInfoBean> goodsInfo;

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public static class ShopInfoBean {

        private String shop_name;
        private List<ShopInfoBeanX> shop_info;

        public String getShop_name() {
            return shop_name;
        }

        public List<ShopInfoBeanX> getShop_info() {
            return shop_info;
        }

        /**
         * Distinct from ShopInfoBean despite the similar name: this is one image entry inside
         * shop_info.
         */
        public static class ShopInfoBeanX {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }
    }

    /**
     * Has the same fields as GoodsInfoBean minus sale_sum. The price stays a String, so any
     * arithmetic needs parsing first.
     */
    public static class RecommendBean {

        private int goods_id;
        private String image;
        private String goods_name;
        private String shop_price;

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
    }

    public static class GoodsInfoBean {

        private int goods_id;
        private String image;
        private String goods_name;
        private String shop_price;
        /**
         * Int count, the only field this class adds over RecommendBean.
         */
        private int sale_sum;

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

        public int getSale_sum() {
            return sale_sum;
        }
    }
}
