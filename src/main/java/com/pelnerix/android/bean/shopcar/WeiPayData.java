/*
 * Wraps one payment record under andor: order serial, app id, partner id, prepay id, nonce,
 * timestamp and signature, all strings.
 */
package com.pelnerix.android.bean.shopcar;

public class WeiPayData {

    private AndorBean andor;

    public AndorBean getAndor() {
        return andor;
    }

    public static class AndorBean {

        private String orderSn;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is kept as text; nothing here converts it to a number.
         */
        private String timestamp;
        /**
         * sign is carried as given; this class neither computes nor checks it.
         */
        private String sign;

        public String getOrderSn() {
            return orderSn;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
