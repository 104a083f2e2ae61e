/*
 * Holds a list of coupon entries, each with an id, a name, start and end times kept as strings,
 * and an int status.
 */
package com.pelnerix.android.bean.mine;

import java.io.Serializable;
import java.util.List;

public class GodCouponData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the entry is Serializable, not the wrapper, so a single coupon can be serialized on its
     * own.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String use_start_time;
        private String use_end_time;
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUse_start_time() {
            return use_start_time;
        }

        public String getUse_end_time() {
            return use_end_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
