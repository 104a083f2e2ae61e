/*
 * Wraps one string read through getData; null until filled from outside.
 */
package com.pelnerix.android.bean.shopcar;

public class CreateOrderBean {

    private String data;

    public String getData() {
        return data;
    }
}
