/*
 * Two readable values, a string and an int, that nothing in this class writes.
 */
package com.pelnerix.android.bean.mine;

public class GameDetailData {

    private String mlz;
    private int vip;

    public String getMlz() {
        return mlz;
    }

    public int getVip() {
        return vip;
    }
}
