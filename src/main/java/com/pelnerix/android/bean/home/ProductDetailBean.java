/*
 * Product page data: the goods record, its image list, the offering shop's info, the spec entries
 * in ggdata and an int sc. Only sc and each spec attribute id have setters; everything else is
 * read-only here and reads null or 0 when unset.
 */
package com.pelnerix.android.bean.home;

import java.util.List;

public class ProductDetailBean {

    private GoodsBean goods;
    private List<GoodsImgBean> goods_img;
    private GoodsOfferBean goodsOffer;
    private List<GgdataBean> ggdata;
    /**
     * An int with a setter, so callers can change it after the object is built.
     */
    private int sc;

    public GoodsBean getGoods() {
        return goods;
    }

    public List<GoodsImgBean> getGoods_img() {
        return goods_img;
    }

    public GoodsOfferBean getGoodsOffer() {
        return goodsOffer;
    }

    public List<GgdataBean> getGgdata() {
        return ggdata;
    }

    public int getSc() {
        return sc;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    /**
     * Every value is a String, including the prices, store_count and virtual_sales_sum, so counts
     * and amounts must be parsed before any comparison or arithmetic.
     */
    public static class GoodsBean {

        private String goods_name;
        private String shop_price;
        private String market_price;
        private String store_count;
        private String virtual_sales_sum;
        private String goods_content;
        private String original_img;

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getStore_count() {
            return store_count;
        }

        public String getVirtual_sales_sum() {
            return virtual_sales_sum;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public String getOriginal_img() {
            return original_img;
        }
    }

    public static class GoodsImgBean {

        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    public static class GoodsOfferBean {

        /**
         * An extra wrapping level: the shop details sit one step down, under shopInfo.
         */
        private ShopInfoBean shopInfo;

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public static class ShopInfoBean {

            private String shop_id;
            private String shop_name;
            private String shop_phone;
            /**
             * A list of plain URL strings, unlike goods_img, which wraps each URL in a
             * GoodsImgBean.
             */
            private List<String> image_url;

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_phone() {
                return shop_phone;
            }

            public List<String> getImage_url() {
                return image_url;
            }
        }
    }

    /**
     * One spec combination: an int item_id, a String price, an int stock, a spec image and the
     * attribute values that define it.
     */
    public static class GgdataBean {

        private int item_id;
        private String price;
        /**
         * An int stock, whereas GoodsBean keeps store_count as a String.
         */
        private int stock;
        private String spec_img;
        private List<AttrValueListBean> attrValueList;

        public int getItem_id() {
            return item_id;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public String getSpec_img() {
            return spec_img;
        }

        public List<AttrValueListBean> getAttrValueList() {
            return attrValueList;
        }

        /**
         * One attribute of a combination, as a key, a value and an int id; only the id has a
         * setter. The same three fields appear split across PopGuigeBean's key and value beans.
         */
        public static class AttrValueListBean {

            private String attrKey;
            private String attrValue;
            private int id;

            public String getAttrKey() {
                return attrKey;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
