// Stand-in for ZoomPreviewPicture (com.previewlibrary.enitity.ThumbViewInfo): one image to preview,
// passed to GPreviewActivity inside the Intent.
package com.previewlibrary.enitity;

import android.os.Parcel;
import android.os.Parcelable;

public class ThumbViewInfo implements Parcelable {

    private final String url;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the url is parcelled; the library's class also carries thumbnail bounds for its
        // transition.
        dest.writeString(url);
    }

    public static final Creator<ThumbViewInfo> CREATOR = new Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel source) {
            return new ThumbViewInfo(source.readString());
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };
}
