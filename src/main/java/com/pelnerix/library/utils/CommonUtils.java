/*
 * Holds the application context in a static field; getContext returns null until init has run.
 */
package com.pelnerix.library.utils;

import android.content.Context;

/**
 * 保存应用的 Context，由 Application 在启动时初始化
 */
public class CommonUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
