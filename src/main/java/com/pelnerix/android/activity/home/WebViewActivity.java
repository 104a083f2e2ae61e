/*
 * init sets the title, configures the bound WebView through WebViewSettingsInitializer and then
 * loads the url extra; onDestroy blanks the WebView, detaches it and destroys it.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.pelnerix.android.R;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.pelnerix.android.utils.Initializer.WebViewSettingsInitializer;

/**
 * 通用网页页面：标题和地址由 intentToThis 传入（抽神券、新手指南、等级规则）。
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void init() {
        goBack();
        setTitle(getIntent().getStringExtra("title"));
        WebViewSettingsInitializer.createWebView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loading an empty page first stops whatever the current page is doing before the view
            // is torn down.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static void intentToThis(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra("title", title)
                .putExtra("url", url);
        context.startActivity(intent);
    }
}
