/*
 * Loads URLs into ImageViews with Glide, and each method uses one picture both while loading and
 * on failure. Ordinary images get a generic error picture, avatars and logos get the logo, and the
 * circular variant also uses the logo but crops the result to a circle.
 */
package com.pelnerix.android.utils.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelnerix.android.R;

/**
 * Glide 加载图片
 */
public class ImageLoaderManager {

    /**
     * 商品等普通图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so a load started for
        // an Activity stops when the Activity is destroyed.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_err_img)
                .error(R.mipmap.ic_err_img)
                .into(imageView);
    }

    /**
     * 头像、店铺 logo
     */
    public static void loadImage2(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_logo)
                .error(R.mipmap.ic_logo)
                .into(imageView);
    }

    /**
     * 圆形裁剪
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_logo)
                .error(R.mipmap.ic_logo)
                .circleCrop()
                .into(imageView);
    }
}
