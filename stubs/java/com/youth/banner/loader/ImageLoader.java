// Stand-in for youth Banner 1.x (com.youth.banner.loader.ImageLoader): the app's way of putting one
// banner image (path is whatever was passed to Banner.setImages) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
