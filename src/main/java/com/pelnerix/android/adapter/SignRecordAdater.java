/*
 * Shows sign-in records as rows with a date, a description and a points text built from getFuhao()
 * followed by getPoints().
 */
package com.pelnerix.android.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.SignBean;

import java.util.List;

/**
 * 签到记录
 */

public class SignRecordAdater extends BaseQuickAdapter<SignBean.LogBean, BaseViewHolder> {
    public SignRecordAdater(int layoutResId, @Nullable List<SignBean.LogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean.LogBean item) {
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_sign_type, item.getDesc());
        helper.setText(R.id.tv_jifen, item.getFuhao() + item.getPoints());
    }

}
