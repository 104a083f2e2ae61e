// Stand-in for youth Banner 1.x (com.youth.banner.BannerConfig): indicator styles and positions for
// Banner.setBannerStyle and Banner.setIndicatorGravity.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** 不显示指示器 */
    public static final int NOT_INDICATOR = 0;
    /** 圆点指示器 */
    public static final int CIRCLE_INDICATOR = 1;
    /** 数字指示器 "1/5" */
    public static final int NUM_INDICATOR = 2;

    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
    public static final int RIGHT = Gravity.RIGHT;
}
