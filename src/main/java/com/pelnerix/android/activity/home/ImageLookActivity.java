/*
 * Full-screen image preview built on GPreviewActivity, using its own layout. onCreate registers
 * ImageLoader with ZoomMediaLoader after super.onCreate and sets dark status-bar text and
 * navigation-bar icons. finish calls the inherited transformOut after super.finish.
 */
package com.pelnerix.android.activity.home;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.android.R;
import com.pelnerix.android.utils.ImageLoader;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.ZoomMediaLoader;

public class ImageLookActivity extends GPreviewActivity {
    @Override
    public int setContentLayout() {
        return R.layout.activity_image_look;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is registered on each create, before the preview shows any image.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)  //导航栏图标是深色，不写默认为亮色
                .reset()
                .init();
    }

    @Override
    public void finish() {
        super.finish();
        transformOut();
    }
}
