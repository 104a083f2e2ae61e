/*
 * List of bound cards: each DataBean has a String id, the card number as a String and a nested
 * user_bank object that holds bank_name.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class BindBankData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String bank_card;
        /**
         * A nested object, so the bank name is read through getUser_bank().getBank_name().
         */
        private UserBankBean user_bank;

        public String getId() {
            return id;
        }

        public String getBank_card() {
            return bank_card;
        }

        public UserBankBean getUser_bank() {
            return user_bank;
        }

        public static class UserBankBean {

            private String bank_name;

            public String getBank_name() {
                return bank_name;
            }
        }
    }
}
