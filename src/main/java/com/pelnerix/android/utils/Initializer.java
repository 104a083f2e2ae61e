package com.pelnerix.android.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelnerix.android.R;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 公共控件的初始化
 */
public class Initializer {

    public static class BannerInitializer {

        /**
         * 商品详情的图片轮播：数字指示器，自动播放
         */
        public static void initBanner(Banner banner, List<String> images) {
            initBanner(banner, false, images);
        }

        /**
         * @param isHome true for the home page banner (dot indicator), false for a goods banner
         *               ("1/5" number indicator). Both play automatically every 3 seconds.
         */
        public static void initBanner(Banner banner, boolean isHome, List<String> images) {
            banner.setImageLoader(new GlideImageLoader())
                    .setImages(images)
                    .setBannerStyle(isHome ? BannerConfig.CIRCLE_INDICATOR : BannerConfig.NUM_INDICATOR)
                    .setIndicatorGravity(isHome ? BannerConfig.CENTER : BannerConfig.RIGHT)
                    .setDelayTime(3000)
                    .isAutoPlay(true)
                    .start();
        }
    }

    /**
     * Banner 的图片用 Glide 加载
     */
    private static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).placeholder(R.mipmap.ic_err_img).into(imageView);
        }
    }

    public static class WebViewSettingsInitializer {

        /**
         * Turns on JavaScript, DOM storage and the page's viewport, and fits the page to the screen
         * width. Callers switch zoom off themselves.
         */
        public static void createWebView(WebView webView) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDefaultTextEncodingName("utf-8");
        }
    }
}
