/*
 * Holds an int code, a String data and an int vitualId, all read-only; the ints default to 0.
 */
package com.pelnerix.android.bean.login;

public class WeChatLoginOpenID {

    private int code;
    private String data;
    private int vitualId;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public int getVitualId() {
        return vitualId;
    }
}
