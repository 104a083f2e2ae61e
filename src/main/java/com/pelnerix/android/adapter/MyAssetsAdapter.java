/*
 * Binds one asset history row from any of three record types: the MlzBean, MoneyDesBean and
 * TongBean entries under MyAssetsData. Each type exposes the same getJudge, getDesc, getPonits and
 * getTime accessors, so each branch casts the item and fills the same name, amount and date views.
 * The amount is colored E4664F when judge equals 1 and jjjjj for any other value. Because the item
 * type is generic, one adapter can serve a list of whichever record kind the screen holds.
 */
package com.pelnerix.android.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.MyAssetsData;

import java.util.List;

public class MyAssetsAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public MyAssetsAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Branches are matched by runtime type; an item of any other type falls through all three,
        // and its row's views are left as they were.
        if (item instanceof MyAssetsData.DataBean.MlzBean) {
            TextView tv_ponits = helper.getView(R.id.tv_ponits);
            // A judge of 1 picks the highlighted color; 0, 2 or any other value picks the default
            // one.
            if (((MyAssetsData.DataBean.MlzBean) item).getJudge() != 1) {
                tv_ponits.setTextColor(ContextCompat.getColor(mContext, R.color.jjjjj));
            } else {
                tv_ponits.setTextColor(ContextCompat.getColor(mContext, R.color.E4664F));
            }
            helper.setText(R.id.tv_name, ((MyAssetsData.DataBean.MlzBean) item).getDesc());
            helper.setText(R.id.tv_ponits, ((MyAssetsData.DataBean.MlzBean) item).getPonits());
            helper.setText(R.id.tv_date, ((MyAssetsData.DataBean.MlzBean) item).getTime());
        } else if (item instanceof MyAssetsData.DataBean.MoneyDesBean) {
            TextView tv_ponits = helper.getView(R.id.tv_ponits);
            if (((MyAssetsData.DataBean.MoneyDesBean) item).getJudge() != 1) {
                tv_ponits.setTextColor(ContextCompat.getColor(mContext, R.color.jjjjj));
            } else {
                tv_ponits.setTextColor(ContextCompat.getColor(mContext, R.color.E4664F));
            }
            helper.setText(R.id.tv_name, ((MyAssetsData.DataBean.MoneyDesBean) item).getDesc());
            helper.setText(R.id.tv_ponits, ((MyAssetsData.DataBean.MoneyDesBean) item).getPonits());
            helper.setText(R.id.tv_date, ((MyAssetsData.DataBean.MoneyDesBean) item).getTime());
        } else if (item instanceof MyAssetsData.DataBean.TongBean) {
            TextView tv_ponits = helper.getView(R.id.tv_ponits);
            if (((MyAssetsData.DataBean.TongBean) item).getJudge() != 1) {
                tv_ponits.setTextColor(ContextCompat.getColor(mContext, R.color.jjjjj));
            } else {
                tv_ponits.setTextColor(ContextCompat.getColor(mContext, R.color.E4664F));
            }
            helper.setText(R.id.tv_name, ((MyAssetsData.DataBean.TongBean) item).getDesc());
            helper.setText(R.id.tv_ponits, ((MyAssetsData.DataBean.TongBean) item).getPonits());
            helper.setText(R.id.tv_date, ((MyAssetsData.DataBean.TongBean) item).getTime());
        }
    }
}
