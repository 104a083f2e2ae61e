/*
 * Holds a list, under the field address, of saved addresses, each with id, consignee, phone,
 * province, city, district, region, address text, a detail text and an int default flag.
 */
package com.pelnerix.android.bean.mine;

import java.io.Serializable;
import java.util.List;

public class MyAddressList {

    private List<AddressBean> address;

    public List<AddressBean> getAddress() {
        return address;
    }

    /**
     * Serializable, and every field is a string or an int, so an entry serializes without extra
     * handling.
     */
    public static class AddressBean implements Serializable {

        private String address_id;
        private String consignee;
        private String mobile;
        private String province;
        private String city;
        private String district;
        /**
         * region is stored beside province, city and district; nothing here builds it from them or
         * checks that they agree.
         */
        private String region;
        private String address;
        private String address_xq;
        /**
         * is_default is an int, not a boolean; this class assigns no meaning to its values.
         */
        private int is_default;

        public String getAddress_id() {
            return address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress_xq() {
            return address_xq;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
