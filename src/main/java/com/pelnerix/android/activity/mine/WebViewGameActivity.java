/*
 * Reuses the plain web-view screen and adds one call from page script into the app. Page script
 * can reach only what the exposed object marks with @JavascriptInterface.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.WebViewActivity;

/**
 * 美贝挖矿的网页游戏页面，和 WebViewActivity 相同（绑定也沿用它的 _ViewBinding），另给页面一个 JavaScript 接口 android。
 */
public class WebViewGameActivity extends WebViewActivity {

    @Override
    public void init() {
        // The bridge is added after the inherited setup, on the same webview id the parent screen
        // uses.
        super.init();
        // 游戏页面调用 android.toGameDetail() 打开合伙人任务页面
        ((WebView) findViewById(R.id.webview)).addJavascriptInterface(new Object() {
            // Only methods that carry this annotation can be called from page script. The object
            // is exposed to the page under the global name android.
            @JavascriptInterface
            public void toGameDetail() {
                // WebView calls bridge methods on its own background thread, so starting the next
                // activity is posted to the UI thread.
                runOnUiThread(() -> GameDetailActivity.intentToThis(WebViewGameActivity.this));
            }
        }, "android");
    }

    /**
     * Starts this screen rather than the parent one, so the bridge is present. No new-task flag is
     * set, so context should be an Activity.
     */
    public static void intentToThis(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewGameActivity.class)
                .putExtra("title", title)
                .putExtra("url", url);
        context.startActivity(intent);
    }
}
