/*
 * Holds hot search terms as a list of SearchBean entries, each with one keywords string.
 */
package com.pelnerix.android.bean.home;

import java.util.List;

public class HotSearchBean {

    private List<SearchBean> search;

    public List<SearchBean> getSearch() {
        return search;
    }

    public static class SearchBean {

        private String keywords;

        public String getKeywords() {
            return keywords;
        }
    }
}
