/*
 * List of id and name pairs, both Strings, each wrapped in a DataBean with getters only.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class AddBankList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
