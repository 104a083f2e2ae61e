// Stand-in for ZoomPreviewPicture (com.previewlibrary.GPreviewBuilder): starts GPreviewActivity (or the
// subclass given to to()) with the images, the first index, tap-to-close and the indicator type.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public final class GPreviewBuilder {

    static final String KEY_IMAGES = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_TYPE = "type";

    private final Activity activity;
    private final Intent intent = new Intent();
    private Class<?> className = GPreviewActivity.class;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<?> className) {
        this.className = className;
        return this;
    }

    public GPreviewBuilder setData(List<? extends ThumbViewInfo> imgUrls) {
        intent.putParcelableArrayListExtra(KEY_IMAGES, new ArrayList<>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    /** true：单击图片关闭预览 */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    public void start() {
        intent.setClass(activity, className);
        activity.startActivity(intent);
    }

    public enum IndicatorType {
        Dot, Number
    }
}
