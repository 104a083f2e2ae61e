/*
 * Wraps one string, readable only; it is null until set from outside.
 */
package com.pelnerix.android.bean.mine;

public class ServerChangeData {

    private String data;

    public String getData() {
        return data;
    }
}
