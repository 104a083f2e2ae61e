/*
 * Immutable event that carries one code string, fixed in the constructor, with no setter.
 */
package com.pelnerix.android.bean.eventbus;

/**
 * 微信授权登录返回的 code（WXEntryActivity 发出，LoginActivity 接收）
 */
public class AuthCode {

    private String authCode;

    public AuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
