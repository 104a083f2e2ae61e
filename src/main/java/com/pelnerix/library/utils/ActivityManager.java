/*
 * Keeps a static list of live activities that callers add to and remove from. It can close all of
 * them, the ones of one class, or all but one class by calling finish on each match.
 */
package com.pelnerix.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理存活的 Activity，由 Application 的生命周期回调登记和移除
 */
public class ActivityManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭指定类的 Activity
     */
    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy, so the list can change during the loop, for example through
        // removeActivity while activities are finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only, so instances of a subclass of cls are not affected.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有 Activity
     */
    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 除指定类外，关闭其他所有 Activity
     */
    public static void finishBesidesActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
