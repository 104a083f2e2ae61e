/*
 * Holds the data for a spec picker as plain mutable beans: a list of specs, each with named values
 * carrying integer ids, and a list of combinations, each tying one value per spec to an item with
 * its price, stock and image. A combination names its values by id and by name in spec order, so
 * both lists are read together and must agree on the ids and on the order of specs.
 */
package io.github.solbevel.skulibray.specSelect.bean;

import java.util.List;

/**
 * 规格数据：attrs 是各规格及其可选值，combs 是每种值组合对应的货品（价格、库存、图片）。
 */
public class SpecBean {

    /**
     * The order of specs here is the order that each comb and desc string follows; null until set,
     * since the getter returns the field as it stands.
     */
    private List<AttrsBean> attrs;
    private List<CombsBean> combs;

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<AttrsBean> attrs) {
        this.attrs = attrs;
    }

    public List<CombsBean> getCombs() {
        return combs;
    }

    public void setCombs(List<CombsBean> combs) {
        this.combs = combs;
    }

    public static class AttrsBean {
        /** 规格名，如 "颜色" */
        private String key;
        /**
         * The selectable values of this spec; their ids are what a comb string lists.
         */
        private List<ValueBean> value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        public static class ValueBean {
            private String name;
            /**
             * The number that stands for this value inside CombsBean.comb.
             */
            private int id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }

    public static class CombsBean {
        /** 值 id 按规格顺序用 "," 连接，如 "101,201" */
        private String comb;
        /** 值名按规格顺序用 "-" 连接，如 "红色-XL" */
        private String desc;
        /**
         * Kept as text, so any parsing or arithmetic is left to the caller.
         */
        private String price;
        /**
         * Units available for this combination; 0 until set, as an int field defaults to 0.
         */
        private int stock;
        private String productName;
        /** 货品 id（item_id） */
        private int id;
        /**
         * Image for this combination, kept as text.
         */
        private String specImg;

        public String getComb() {
            return comb;
        }

        public void setComb(String comb) {
            this.comb = comb;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSpecImg() {
            return specImg;
        }

        public void setSpecImg(String specImg) {
            this.specImg = specImg;
        }
    }
}
