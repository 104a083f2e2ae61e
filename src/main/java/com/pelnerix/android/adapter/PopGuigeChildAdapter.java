/*
 * Draws one spec value as a chip whose background shows whether its isSelect flag is set.
 */
package com.pelnerix.android.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.home.PopGuigeBean;

import java.util.List;

public class PopGuigeChildAdapter extends BaseQuickAdapter<PopGuigeBean.attrValueBean, BaseViewHolder> {
    public PopGuigeChildAdapter(int layoutResId, @Nullable List<PopGuigeBean.attrValueBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopGuigeBean.attrValueBean item) {
        TextView tv = helper.getView(R.id.tab);
        // Appending "" ensures setText gets text even when the value is not already a String.
        tv.setText(item.getAttrValue() + "");
        // Both branches set a background, so a recycled chip always matches its own isSelect flag.
        if (item.isSelect)
            tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_3dp_e466f));
        else
            tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.normal_bg));
    }
}
