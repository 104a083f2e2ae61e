/*
 * List holder whose entries each have a title, a description, a publish time and a thumbnail.
 */
package com.pelnerix.android.bean.home;

import java.io.Serializable;
import java.util.List;

public class HotLinesData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so an entry can be placed in an Intent or Bundle extra; all its fields are
     * Strings, which serialize too.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String description;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String publish_time;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
