/*
 * Holds a list of orders, each with an id, an int index1, a total, a shop phone, one supplier
 * record and its goods lines. Money, counts and times are strings; ids are strings except
 * suppliers_id.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class OrderList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String order_id;
        /**
         * index1 is an int whose values are not defined in this class.
         */
        private int index1;
        private String total_amount;
        private String shopMobile;
        /**
         * suppliers_info is a single object per order, unlike OrderDetail which holds a list of
         * shops, so an order here maps to at most one supplier.
         */
        private SuppliersInfoBean suppliers_info;
        private List<OrderGoodsBean> order_goods;

        public String getOrder_id() {
            return order_id;
        }

        public int getIndex1() {
            return index1;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getShopMobile() {
            return shopMobile;
        }

        public SuppliersInfoBean getSuppliers_info() {
            return suppliers_info;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public static class SuppliersInfoBean {

            private int suppliers_id;
            private String suppliers_name;

            public int getSuppliers_id() {
                return suppliers_id;
            }

            public String getSuppliers_name() {
                return suppliers_name;
            }
        }

        /**
         * Each goods line repeats order_id, so a line can be traced to its order without its
         * parent DataBean.
         */
        public static class OrderGoodsBean {

            private String order_id;
            private String goods_image;
            private String goods_name;
            private String spec_key_name;
            /**
             * goods_num is text, not an int; parse it before doing quantity arithmetic.
             */
            private String goods_num;
            private String final_price;
            private String time;

            public String getOrder_id() {
                return order_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public String getGoods_num() {
                return goods_num;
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
