/*
 * Renders fixed home promotion tiles. Each tile's title, description and description colour are
 * hard-coded and chosen by adapter position 0 to 3; the String items themselves are never
 * displayed. Even positions show the divider line and odd positions hide it. Rows at positions
 * beyond 3 get no text from this method.
 */
package com.pelnerix.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;

import java.util.List;

public class HomeTejiaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeTejiaAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // For example, positions 0 and 2 show the line, while 1 and 3 hide it.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }

        // The four position checks are independent, and at most one matches a given row. Positions
        // 0 and 3 use colour F4C6A2, and positions 1 and 2 use E4664F.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_title, "特价秒杀");
            helper.setText(R.id.tv_desc, "特价好物\n随心选");
            TextView textView = helper.getView(R.id.tv_desc);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.F4C6A2));
        }
        if (helper.getAdapterPosition() == 1) {
            helper.setText(R.id.tv_title, "商品免费拿");
            helper.setText(R.id.tv_desc, "商品免费拿不停");
            TextView textView = helper.getView(R.id.tv_desc);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.E4664F));
        }
        if (helper.getAdapterPosition() == 2) {
            helper.setText(R.id.tv_title, "新品上市");
            helper.setText(R.id.tv_desc, "各类大牌随意购");
            TextView textView = helper.getView(R.id.tv_desc);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.E4664F));
        }
        if (helper.getAdapterPosition() == 3) {
            helper.setText(R.id.tv_title, "好物推荐");
            helper.setText(R.id.tv_desc, "各类好物随心选");
            TextView textView = helper.getView(R.id.tv_desc);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.F4C6A2));
        }


    }
}
