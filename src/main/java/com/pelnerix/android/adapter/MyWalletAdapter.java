/*
 * Shows wallet records as rows with a description, a time and a points value. The points text is
 * colored by whether getJudge() equals 1.
 */
package com.pelnerix.android.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.MyWalletData;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<MyWalletData.DataBean.TongBean, BaseViewHolder> {


    public MyWalletAdapter(int layoutResId, @Nullable List<MyWalletData.DataBean.TongBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletData.DataBean.TongBean item) {
        helper.setText(R.id.tv_title, item.getDesc());
        helper.setText(R.id.tv_time, item.getTime());
        TextView tv_meibei = helper.getView(R.id.tv_meibei);
        // A judge of 1 gets color E4664F and any other value gets f99999. Both branches set a
        // color, so a recycled row never keeps the previous record's color.
        if (item.getJudge() == 1) {
            tv_meibei.setTextColor(ContextCompat.getColor(mContext, R.color.E4664F));
        } else {
            tv_meibei.setTextColor(ContextCompat.getColor(mContext, R.color.f99999));
        }
        // Appending "" turns the points value into text for setText.
        tv_meibei.setText(item.getPonits() + "");
    }
}
