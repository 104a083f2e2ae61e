/*
 * Shop list holder: each DataBean is a shop with an id, a name, an address, coordinates and a list
 * of image entries.
 */
package com.pelnerix.android.bean.business;

import java.util.List;

public class BusinessData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shop_id;
        private String shop_name;
        private String shop_address;
        /**
         * These are primitive doubles, so a shop without coordinates reads 0.0 rather than null,
         * while the String and List fields stay null when unset.
         */
        private double latitude;
        private double longitude;
        private List<ShopInfoBean> shopInfo;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<ShopInfoBean> getShopInfo() {
            return shopInfo;
        }

        /**
         * Wraps a single image URL string per entry.
         */
        public static class ShopInfoBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
