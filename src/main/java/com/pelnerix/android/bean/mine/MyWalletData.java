/*
 * Holds a wallet summary: a total, a tongzheng value, both strings, and a list of records with
 * description, time, an int judge and an amount text.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class MyWalletData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String totalTong;
        private String tongzheng;
        private List<TongBean> tong;

        public String getTotalTong() {
            return totalTong;
        }

        public String getTongzheng() {
            return tongzheng;
        }

        public List<TongBean> getTong() {
            return tong;
        }

        /**
         * Same fields as MyAssetsData's TongBean in a different order, but a separate type, so
         * values do not move between the two without copying.
         */
        public static class TongBean {

            private String desc;
            private String time;
            private int judge;
            private String ponits;

            public String getDesc() {
                return desc;
            }

            public String getTime() {
                return time;
            }

            public int getJudge() {
                return judge;
            }

            public String getPonits() {
                return ponits;
            }
        }
    }
}
