/*
 * Builds a request list of goods entries, each with a goods id, a quantity and an item id; the
 * classes have only setters, so values are written here and read elsewhere.
 */
package com.pelnerix.android.bean.shopcar;

import java.util.List;

public class ConfirmOrderParam {

    private List<GoodsIdBean> goodsId;

    public void setGoodsId(List<GoodsIdBean> goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Its int field goodsId shares its name with the outer list field, though the types differ.
     */
    public static class GoodsIdBean {

        private int goodsId;
        private int num;
        private String item_id;

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }
    }
}
