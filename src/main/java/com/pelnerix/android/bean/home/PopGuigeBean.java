/*
 * Every level is built through setters: the group holds one attrKeyBean with the attribute name
 * and a list of attrValueBean options, each with an id and a value.
 */
package com.pelnerix.android.bean.home;

import java.util.List;

/**
 * 规格弹窗的一组规格：规格名和它的可选值（SkuUtil 组装，不来自接口）
 */
public class PopGuigeBean {

    private attrKeyBean keyBean;
    private List<attrValueBean> valueBeans;

    public attrKeyBean getKeyBean() {
        return keyBean;
    }

    public void setKeyBean(attrKeyBean keyBean) {
        this.keyBean = keyBean;
    }

    public List<attrValueBean> getValueBeans() {
        return valueBeans;
    }

    public void setValueBeans(List<attrValueBean> valueBeans) {
        this.valueBeans = valueBeans;
    }

    public static class attrKeyBean {

        private String attrKey;

        public String getAttrKey() {
            return attrKey;
        }

        public void setAttrKey(String attrKey) {
            this.attrKey = attrKey;
        }
    }

    public static class attrValueBean {

        /**
         * Has the same id and attrValue fields as ProductDetailBean's AttrValueListBean.
         */
        private int id;
        private String attrValue;
        /**
         * Public with no accessor, so selection state is changed directly on the field; it starts
         * false for each new value bean.
         */
        public boolean isSelect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }
    }
}
