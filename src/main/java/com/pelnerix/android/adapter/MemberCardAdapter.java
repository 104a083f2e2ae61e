/*
 * Drives a list whose rows show only their layout: convert binds nothing, so the String items only
 * decide how many rows appear.
 */
package com.pelnerix.android.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 会员卡列表（演示页面）：数据是占位字符串，行内容由布局给出，不绑定数据。
 */
public class MemberCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MemberCardAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
