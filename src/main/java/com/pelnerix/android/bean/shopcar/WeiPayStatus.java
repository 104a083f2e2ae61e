/*
 * Wraps one trade_state string; null until filled from outside this class.
 */
package com.pelnerix.android.bean.shopcar;

public class WeiPayStatus {

    private String trade_state;

    public String getTrade_state() {
        return trade_state;
    }
}
