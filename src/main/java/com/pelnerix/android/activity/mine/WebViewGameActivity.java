package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.pelnerix.android.activity.home.WebViewActivity;

/**
 * 美贝挖矿的网页游戏页面，和 WebViewActivity 相同（绑定也沿用它的 _ViewBinding），只是入口不同。
 */
public class WebViewGameActivity extends WebViewActivity {

    public static void intentToThis(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewGameActivity.class)
                .putExtra("title", title)
                .putExtra("url", url);
        context.startActivity(intent);
    }
}
