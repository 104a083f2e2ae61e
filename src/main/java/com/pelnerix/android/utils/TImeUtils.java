/*
 * Runs one-second countdowns on a TextView. The view is made unclickable, and each tick shows the
 * remaining seconds zero-padded and followed by 秒. On finish the text becomes 点击认证 and clicks are
 * enabled again. The two methods differ only in how the seconds are derived.
 */
package com.pelnerix.android.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TImeUtils {

    //获取验证码的倒计时
    // Returns the started timer so that the caller can cancel it.
    public static CountDownTimer checkTime(CountDownTimer countDownTimer, TextView tv_check_code, long time) {
        //设置不可点击
        tv_check_code.setClickable(false);
        CountDownTimer timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into days, hours, minutes and seconds and shows only
                // the seconds part: with 90000 ms left, min is 1 and s is 30, shown as 30秒.
                long day = millisUntilFinished / MILLISECONDS_DAY;
                long hour = (millisUntilFinished - day * MILLISECONDS_DAY) / MILLISECONDS_HOUR;
                long min = (millisUntilFinished - day * MILLISECONDS_DAY - hour * MILLISECONDS_HOUR) / MILLISECONDS_MINUTE;
                long s = (millisUntilFinished - day * MILLISECONDS_DAY - hour * MILLISECONDS_HOUR - min * MILLISECONDS_MINUTE) / MILLISECONDS_SECOND;

                tv_check_code.setText(s < 10 ? "0" + s + "秒" : s + "秒");
            }

            @Override
            public void onFinish() {
                //设置可点击
                tv_check_code.setText("点击认证");
                tv_check_code.setClickable(true);
            }
        };

        // start() returns the same timer, so the returned object is the running countdown.
        return timer.start();
    }

    //获取验证码的倒计时
    // Returns the started timer so that the caller can cancel it.
    public static CountDownTimer checkSecondTime(CountDownTimer countDownTimer, TextView tv_check_code, long time) {
        //设置不可点击
        tv_check_code.setClickable(false);
        CountDownTimer timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Total whole seconds left, truncated: 90000 ms shows 90秒 and 5000 ms shows 05秒.
                long s = millisUntilFinished / MILLISECONDS_SECOND;
                tv_check_code.setText(s < 10 ? "0" + s + "秒" : s + "秒");
            }

            @Override
            public void onFinish() {
                //设置可点击
                tv_check_code.setText("点击认证");
                tv_check_code.setClickable(true);
            }
        };

        return timer.start();
    }

    /**
     * Unit lengths in milliseconds, used to split the remaining time on each tick.
     */
    static final long MILLISECONDS_DAY = 86400000;
    static final long MILLISECONDS_HOUR = 3600000;
    static final long MILLISECONDS_MINUTE = 60000;
    static final long MILLISECONDS_SECOND = 1000;
}
