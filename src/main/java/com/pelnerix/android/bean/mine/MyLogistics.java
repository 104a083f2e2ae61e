/*
 * Holds one shipment record: a state text, a service phone and a list of trace entries, each with
 * action text, station text and two separate time strings.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class MyLogistics {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String stateTxt;
        private String kefuphone;
        /**
         * traces may be null or empty; the order of entries is whatever was filled in, with no
         * sorting here.
         */
        private List<TracesBean> traces;

        public String getStateTxt() {
            return stateTxt;
        }

        public String getKefuphone() {
            return kefuphone;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {

            private String actionTxt;
            private String acceptStation;
            /**
             * time1 and time2 are stored apart; nothing here joins, parses or orders them.
             */
            private String time1;
            private String time2;

            public String getActionTxt() {
                return actionTxt;
            }

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getTime1() {
                return time1;
            }

            public String getTime2() {
                return time2;
            }
        }
    }
}
