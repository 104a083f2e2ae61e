/*
 * Wraps a list of strings; the list may be null or empty.
 */
package com.pelnerix.android.bean.mine;

import java.util.List;

public class UpLoadFeedBackImg {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
