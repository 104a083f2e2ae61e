/*
 * Starts process-wide services when the application is created: the application object is passed
 * to CommonUtils.init and JPushInterface.init, and then activity lifecycle callbacks are
 * registered. The callbacks keep ActivityManager in step with the activities alive in the process.
 * Each activity is added as it is created and removed as it is destroyed, and the other five
 * callbacks do nothing.
 */
package com.pelnerix.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.pelnerix.library.utils.ActivityManager;
import com.pelnerix.library.utils.CommonUtils;

/**
 * 应用入口：初始化全局 Context、极光推送，并登记所有存活的 Activity
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity of the app is created, so both inits
        // finish before the first onActivityCreated arrives.
        CommonUtils.init(this);
        JPushInterface.init(this);
        // 不继承 BaseActivity 的页面（扫码、看大图）也要登记，所以用生命周期回调
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManager.addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // This pairs with addActivity above; without it, destroyed activities would stay
                // registered in ActivityManager.
                ActivityManager.removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
