package com.pelnerix.android.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowBgUtils {

    /**
     * Changes the alpha of the whole activity window: 0.6f dims it while a popup is open, 1f
     * restores it.
     */
    public static void handleWindow(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = alpha;
        window.setAttributes(wl);
    }
}
