/*
 * Holds one asset summary: three totals kept as strings and three record lists. Each list uses its
 * own nested class, though all three declare the same four fields: a description, an amount text,
 * a time text and an int judge. Nothing here recomputes a total from its list.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class MyAssetsData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Totals are strings, so any arithmetic on them needs parsing first, and a missing total
         * stays null.
         */
        private String totalMoney;
        private String totalTong;
        private String totalMlz;
        private List<MoneyDesBean> moneyDes;
        private List<TongBean> tong;
        private List<MlzBean> mlz;

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getTotalTong() {
            return totalTong;
        }

        public String getTotalMlz() {
            return totalMlz;
        }

        public List<MoneyDesBean> getMoneyDes() {
            return moneyDes;
        }

        public List<TongBean> getTong() {
            return tong;
        }

        public List<MlzBean> getMlz() {
            return mlz;
        }

        /**
         * MoneyDesBean, TongBean and MlzBean are distinct types with identical fields, so code
         * that handles all three must be written per type or copy values across.
         */
        public static class MoneyDesBean {

            private String desc;
            /**
             * ponits holds the amount as a string and is returned unparsed.
             */
            private String ponits;
            private String time;
            /**
             * judge is a bare int; its allowed values are not defined in this class.
             */
            private int judge;

            public String getDesc() {
                return desc;
            }

            public String getPonits() {
                return ponits;
            }

            public String getTime() {
                return time;
            }

            public int getJudge() {
                return judge;
            }
        }

        public static class TongBean {

            private String desc;
            private String ponits;
            private String time;
            private int judge;

            public String getDesc() {
                return desc;
            }

            public String getPonits() {
                return ponits;
            }

            public String getTime() {
                return time;
            }

            public int getJudge() {
                return judge;
            }
        }

        public static class MlzBean {

            private String desc;
            private String ponits;
            private String time;
            private int judge;

            public String getDesc() {
                return desc;
            }

            public String getPonits() {
                return ponits;
            }

            public String getTime() {
                return time;
            }

            public int getJudge() {
                return judge;
            }
        }
    }
}
