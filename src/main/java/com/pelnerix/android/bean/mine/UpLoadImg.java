/*
 * Wraps a single string, readable only, null until set elsewhere.
 */
package com.pelnerix.android.bean.mine;

public class UpLoadImg {

    private String data;

    public String getData() {
        return data;
    }
}
