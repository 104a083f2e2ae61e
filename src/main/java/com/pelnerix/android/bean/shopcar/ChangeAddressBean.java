/*
 * Wraps one double, which reads 0.0 until set from outside.
 */
package com.pelnerix.android.bean.shopcar;

public class ChangeAddressBean {

    private double data;

    public double getData() {
        return data;
    }
}
