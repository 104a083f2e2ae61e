/*
 * Shows short toasts through one shared static Toast and Handler. Each call reschedules a single
 * pending cancel 2000 ms later, so only the latest call's delay closes the toast.
 */
package com.pelnerix.android.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    private static Toast mToast;
    private static Handler mHandler = new Handler();
    private static Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };

    public static void makeText(Context mContext, String text) {

        // Null or empty text shows nothing and leaves any pending cancel in place.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mToast.show();

        //将未执行的任务取消
        mHandler.removeCallbacks(hideRunnable);

        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
        }
        //2s之后执行任务
        mHandler.postDelayed(hideRunnable, 2000);
        mToast.show();
    }
}
