/*
 * Holds app-wide settings: a debug switch, the request timeout in milliseconds and the API base
 * URL.
 */
package com.pelnerix.library.constant;

/**
 * 功能：项目中用到的常量的维护类
 */
public class Constants {
    public final static boolean DEBUG = false; // 是否为调试模式 true代表调试 false代表正式

    public static final Long HTTP_TIME_OUT = 10 * 1000L; // 网络请求超时时间

    /**
     * API相关
     */
    public final static String HTTP_BASE_URL = "https://www.shop-api.example/index.php/";
}
