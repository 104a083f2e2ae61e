/*
 * Holds a list of message entries, each with an image, a title, a description and a time, all kept
 * as strings.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class MessageData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        private String push_title;
        private String push_desc;
        /**
         * push_time is text, so sorting by it compares strings, not times.
         */
        private String push_time;

        public String getImage() {
            return image;
        }

        public String getPush_title() {
            return push_title;
        }

        public String getPush_desc() {
            return push_desc;
        }

        public String getPush_time() {
            return push_time;
        }
    }
}
