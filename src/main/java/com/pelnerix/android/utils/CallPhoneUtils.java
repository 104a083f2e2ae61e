package com.pelnerix.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class CallPhoneUtils {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. An empty number does nothing.
     */
    public static void callPhone(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
