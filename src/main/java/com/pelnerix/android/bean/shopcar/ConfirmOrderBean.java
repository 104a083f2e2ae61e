/*
 * Holds what an order confirmation shows: goods grouped by shop, one delivery address, a totals
 * block and an int is_sysq. Each shop group holds its shop id and name and a list of goods with
 * id, name, price text, spec name, quantity, image and item id. Nothing here cross-checks the
 * totals against the goods lines.
 */
package com.pelnerix.android.bean.shopcar;

import java.util.List;

public class ConfirmOrderBean {

    private List<GoodsBean> goods;
    private AddressBean address;
    private TotalBean total;
    /**
     * is_sysq is a bare int; this class gives its values no meaning.
     */
    private int is_sysq;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public AddressBean getAddress() {
        return address;
    }

    public TotalBean getTotal() {
        return total;
    }

    public int getIs_sysq() {
        return is_sysq;
    }

    public static class GoodsBean {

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

            private int goods_id;
            private String goods_name;
            private String shop_price;
            private String spec_key_name;
            /**
             * goods_mum is an int while shop_price is a string, so a line subtotal needs the price
             * parsed first; for example price "12.50" and goods_mum 3 give 37.5.
             */
            private int goods_mum;
            private String image;
            private String item_id;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public int getGoods_mum() {
                return goods_mum;
            }

            public String getImage() {
                return image;
            }

            public String getItem_id() {
                return item_id;
            }
        }
    }

    /**
     * Carries a subset of MyAddressList.AddressBean's fields but is a separate type that is not
     * Serializable, so one cannot stand in for the other.
     */
    public static class AddressBean {

        private String address_id;
        private String consignee;
        private String mobile;
        private String address;
        private String address_xq;

        public String getAddress_id() {
            return address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress_xq() {
            return address_xq;
        }
    }

    public static class TotalBean {

        /**
         * num is a string even though the totals beside it are doubles.
         */
        private String num;
        /**
         * freight and total are doubles, so a sum like 0.1 + 0.2 gives 0.30000000000000004; format
         * the value before display.
         */
        private double freight;
        private double total;
        private String active;

        public String getNum() {
            return num;
        }

        public double getFreight() {
            return freight;
        }

        public double getTotal() {
            return total;
        }

        public String getActive() {
            return active;
        }
    }
}
