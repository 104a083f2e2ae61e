/*
 * Writes each item into the row's tv_name; the layout id given to the constructor decides
 * everything else the row shows.
 */
package com.pelnerix.android.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;

import java.util.List;

/**
 * 我的优惠券行。页面不加载数据，列表始终为空；每行只显示条目的文字。
 */
public class MyCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyCouponAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
