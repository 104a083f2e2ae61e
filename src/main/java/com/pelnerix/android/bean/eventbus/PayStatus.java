/*
 * Immutable event holding one int error code set in the constructor; there is no setter.
 */
package com.pelnerix.android.bean.eventbus;

/**
 * 微信支付结果的 errCode，0 为支付成功（WXPayEntryActivity 发出，PayMethodActivity 接收）
 */
public class PayStatus {

    private int errorCode;

    public PayStatus(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
