/*
 * Category list: each DataBean is a category with a name, a header icon and rowArr, a list of
 * goods entries that each have an int id, a name and an icon.
 */
package com.pelnerix.android.bean.home;

import java.util.List;

public class CategoryListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String className;
        private String headerIcon;
        private List<RowArrBean> rowArr;

        public String getClassName() {
            return className;
        }

        public String getHeaderIcon() {
            return headerIcon;
        }

        public List<RowArrBean> getRowArr() {
            return rowArr;
        }

        public static class RowArrBean {

            /**
             * Int id; it reads 0 when the value was never set, since there is no setter.
             */
            private int id;
            private String goodsName;
            private String goodsIcon;

            public int getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsIcon() {
                return goodsIcon;
            }
        }
    }
}
