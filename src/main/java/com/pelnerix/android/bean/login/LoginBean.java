/*
 * Holds a token String and an int vitualId, both read-only here.
 */
package com.pelnerix.android.bean.login;

public class LoginBean {

    private String token;
    private int vitualId;

    public String getToken() {
        return token;
    }

    public int getVitualId() {
        return vitualId;
    }
}
