/*
 * Checks a string against the mainland mobile-number pattern; null never matches.
 */
package com.pelnerix.android.utils;

public class SMSUtils {

    /**
     * 大陆手机号：1 开头、第二位 3-9，共 11 位数字
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
