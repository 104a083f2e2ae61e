// Stand-in for ImageSelector (com.donkingliang.imageselector.utils.ImageSelector): the builder that
// opens ImageSelectorActivity for a result. The result Intent carries the chosen file paths under
// SELECT_RESULT (ArrayList<String>); this stand-in picks from the device's images only, it does not
// take photos.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    /** 传给 ImageSelectorActivity 的参数 */
    public static final String KEY_SINGLE = "single";
    public static final String KEY_MAX_COUNT = "max_count";
    public static final String KEY_SELECTED = "selected";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        private int maxSelectCount;
        private ArrayList<String> selected;

        /** 本替身不拍照，只从已有图片里选 */
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        /** 本替身没有大图预览 */
        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(KEY_SINGLE, single)
                    .putExtra(KEY_MAX_COUNT, maxSelectCount)
                    .putStringArrayListExtra(KEY_SELECTED, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
