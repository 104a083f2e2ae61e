/*
 * Slides a view vertically in or out: each method builds a 500 ms translate animation measured in
 * the view's own height, starts it on the given view and returns it.
 */
package com.pelnerix.android.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /***
     * 显示
     *
     */
    public static TranslateAnimation showAnimView(View rl_show) {
        // Y runs from -1.0 to 0 of the view's own height, so a 200 px tall view drops in from 200
        // px above its resting place.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,Animation.RELATIVE_TO_SELF, 0.0f
        );

        mShowAction.setRepeatMode(Animation.REVERSE);
        mShowAction.setDuration(500);
        rl_show.startAnimation(mShowAction);
        rl_show.setVisibility(View.VISIBLE);


        return mShowAction;
    }

    /***
     * 隐藏
     *
     */
    public static TranslateAnimation hideAnimView(View rl_hide) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, -1.0f
        );
        mHiddenAction.setDuration(500);
        // Visibility is left unchanged here, unlike the show method.
        rl_hide.startAnimation(mHiddenAction);
        return  mHiddenAction;
    }


}
