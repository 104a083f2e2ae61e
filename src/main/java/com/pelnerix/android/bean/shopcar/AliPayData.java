/*
 * Holds a payment payload string and the order number it belongs to, set and read through plain
 * accessors.
 */
package com.pelnerix.android.bean.shopcar;

public class AliPayData {

    private String data;
    private String orderSn;

    public String getData() {
        return data;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setData(String data) {
        this.data = data;
    }
}
