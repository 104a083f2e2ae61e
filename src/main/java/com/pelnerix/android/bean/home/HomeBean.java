/*
 * Home page data in four lists: banners with an ad_code, articles with a title, header groups that
 * each name a set of goods with an image and a label_id, and types with a name. All fields are
 * read-only here and stay null when unset.
 */
package com.pelnerix.android.bean.home;

import java.util.List;

public class HomeBean {

    private List<BannerBean> banner;
    private List<ArticleBean> article;
    private List<HeaderBean> header;
    private List<TypeBean> type;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public List<HeaderBean> getHeader() {
        return header;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public static class BannerBean {

        /**
         * The String ad_code is the banner's only field; there is no image field here.
         */
        private String ad_code;

        public String getAd_code() {
            return ad_code;
        }
    }

    public static class ArticleBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * A named group whose goods entries each pair an image with a label_id string.
     */
    public static class HeaderBean {

        private String name;
        private List<GoodsBean> goods;

        public String getName() {
            return name;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String image;
            private String label_id;

            public String getImage() {
                return image;
            }

            public String getLabel_id() {
                return label_id;
            }
        }
    }

    public static class TypeBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
