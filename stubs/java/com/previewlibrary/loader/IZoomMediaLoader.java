// Stand-in for ZoomPreviewPicture (com.previewlibrary.loader.IZoomMediaLoader): how the app loads one
// preview image (path = ThumbViewInfo url) into an ImageView of GPreviewActivity.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
