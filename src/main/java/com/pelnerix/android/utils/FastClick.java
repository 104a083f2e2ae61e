package com.pelnerix.android.utils;

import com.pelnerix.android.contant.Contants;

/**
 * 防止重复点击
 */
public class FastClick {

    private static long lastClickTime;

    /**
     * True when called again within Contants.SHOW_TIME ms of the last accepted click; the accepted
     * click's time is kept, so a burst of taps lets only the first one through.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < Contants.SHOW_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
