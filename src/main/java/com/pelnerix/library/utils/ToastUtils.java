/*
 * Shows short toasts with a custom layout, using one Toast and one inflated view kept in static
 * fields. The first call builds the Toast. Later calls reuse it and change the text only when the
 * message differs from the last one shown along that path.
 */
package com.pelnerix.library.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnerix.library.R;

/**
 * Toast工具类
 */
public class ToastUtils {
    protected static Toast mToast = null;   //toast
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static CharSequence oldMsg;
    private static View toastview;
    private static TextView textView;

    public static void showToast(Context context, CharSequence message) {
        if (context == null) {
            Log.e("lxd", "Toast工具类 context 不能为空");
            return;
        }

        // The view is inflated once, with the first caller's context, and is reused for every
        // later toast.
        if (toastview == null){
           toastview = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        }
        if (toastview != null){
            if (textView == null){
                textView = toastview.findViewById(R.id.toast_txt);
            }
        }

        if (mToast == null) {
            if (textView != null){
                textView.setText(message);
            }
            mToast = new Toast(context);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(toastview);
            mToast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // A null message becomes an empty string so the equals comparison below has a value to
            // work on.
            if (message == null){
                message = "";
            }
            if (message.equals(oldMsg)) {
                // A repeated message is shown again only if the current time is later than the
                // recorded time.
                if (twoTime - oneTime > 0) {
                    mToast.show();
                }
            } else {
                oldMsg = message;
                if (textView != null){
                    textView.setText(message);
                }

                mToast.setView(toastview);
                mToast.show();
            }
        }
        oneTime = twoTime;
    }
}
