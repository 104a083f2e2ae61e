/*
 * Writes each String item as it is into the row's tv_city text; the row layout passed to the
 * constructor must contain that id.
 */
package com.pelnerix.android.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;

import java.util.List;

/**
 * 热门城市格子，每格一个城市名。
 */
public class HotCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotCityAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_city, item);
    }
}
