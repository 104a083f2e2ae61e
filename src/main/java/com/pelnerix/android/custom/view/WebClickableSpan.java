/*
 * Span for agreement text: a tap opens PrivacyPolicyActivity with the stored type, and the text is
 * drawn in the given color without an underline.
 */
package com.pelnerix.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnerix.android.activity.home.PrivacyPolicyActivity;

/**
 * 协议文字的点击：type 1 打开用户协议，type 2 打开隐私政策。
 */
public class WebClickableSpan extends ClickableSpan {

    private Context context;
    private String color;
    private int type;

    public WebClickableSpan(Context context, String color, int type) {
        this.context = context;
        this.color = color;
        this.type = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        PrivacyPolicyActivity.intentToThis(context, type);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // color must be a string Color.parseColor accepts, such as #RRGGBB, or drawing throws
        // IllegalArgumentException.
        ds.setColor(Color.parseColor(color));
        ds.setUnderlineText(false);
    }
}
