/*
 * Describes one order: its serial, times, amounts, consignee and address, plus goods grouped by
 * shop. The nesting runs from order to shop list to goods list, so reading one goods line means
 * walking data, then shop_info, then goodsInfo, any of which may be null. Amounts and counts are
 * strings; only index1 and goods_id are ints.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class OrderDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_sn;
        private String add_time;
        private String shipping_time;
        private String total_amount;
        private String shipping_price;
        private String consignee;
        private String mobile;
        /**
         * fullAddress and address are separate fields; neither is built from the other here, so
         * showing one does not reflect changes to the other.
         */
        private String fullAddress;
        private String address;
        /**
         * index1 is an int whose values carry no meaning inside this class.
         */
        private int index1;
        private List<ShopInfoBean> shop_info;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getShipping_time() {
            return shipping_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getAddress() {
            return address;
        }

        public int getIndex1() {
            return index1;
        }

        public List<ShopInfoBean> getShop_info() {
            return shop_info;
        }

        /**
         * One shop's part of the order, with its id, name and phone and the goods bought from it.
         */
        public static class ShopInfoBean {

            private String shop_id;
            private String shop_name;
            private String shop_phone;
            private List<GoodsInfoBeanX> goodsInfo;

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_phone() {
                return shop_phone;
            }

            public List<GoodsInfoBeanX> getGoodsInfo() {
                return goodsInfo;
            }

            /**
             * Nested under ShopInfoBean with an X suffix, so it is a different type from
             * ConfirmOrderBean's GoodsInfoBean even where the fields look alike.
             */
            public static class GoodsInfoBeanX {

                private int goods_id;
                private String goods_image;
                private String goods_name;
                /**
                 * goods_num and final_price are strings; multiply or sum them only after parsing,
                 * and guard against null.
                 */
                private String goods_num;
                private String key_name;
                private String final_price;
                private String time;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public String getKey_name() {
                    return key_name;
                }

                public String getFinal_price() {
                    return final_price;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
