/*
 * Share payload of six Strings: url, userName, path, title, description and image. They are read
 * through getters with no setters, so unset ones stay null.
 */
package com.pelnerix.android.bean.home;

public class ShareGoodsData {

    private String url;
    private String userName;
    private String path;
    private String title;
    private String description;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
