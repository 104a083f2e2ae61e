/*
 * Serves as the image preview library's loader, drawing each path into the given view with Glide.
 * ic_err_img is shown both while loading and when loading fails.
 */
package com.pelnerix.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelnerix.android.R;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * 图片预览（ImageLookActivity）用 Glide 加载大图
 */
public class ImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.ic_err_img)
                .error(R.mipmap.ic_err_img)
                .into(imageView);
    }
}
