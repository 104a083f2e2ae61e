/*
 * Adapter for GoodsRecommendData items that sets only the row layout.
 */
package com.pelnerix.android.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.bean.home.GoodsRecommendData;

import java.util.List;

public class SimpleProductGridAdapter extends BaseQuickAdapter<GoodsRecommendData.DataBean, BaseViewHolder> {
    public SimpleProductGridAdapter(int layoutResId, @Nullable List<GoodsRecommendData.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * convert binds no field of the item, so each row shows only what its layout defines.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsRecommendData.DataBean item) {

    }
}
