/*
 * Stand-in for the JPush Android client SDK (cn.jpush.android.api.JPushInterface), a push service
 * that is not served. Only the static members the app calls. It sends nothing: it records the
 * alias and the push state in static fields.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String alias;
    public static boolean pushStopped;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void requestPermission(Context context) {
    }
}
