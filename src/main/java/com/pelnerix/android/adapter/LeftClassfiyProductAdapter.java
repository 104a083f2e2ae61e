/*
 * Lists category names in a side menu. The row at pos is highlighted with a visible indicator
 * image and a white background, and every other row hides the image and uses the f5f5f5
 * background. setPos moves the highlight and redraws all rows.
 */
package com.pelnerix.android.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.home.CategoryListBean;

import java.util.List;

public class LeftClassfiyProductAdapter extends BaseQuickAdapter<CategoryListBean.DataBean, BaseViewHolder> {

    public LeftClassfiyProductAdapter(int layoutResId, @Nullable List<CategoryListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean.DataBean item) {
        helper.setText(R.id.tv_name,""+item.getClassName());
        if(helper.getAdapterPosition()==pos){
            helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl).setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }else{
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
            helper.getView(R.id.rl).setBackgroundColor(ContextCompat.getColor(mContext,R.color.f5f5f5));
        }

    }

    /**
     * Defaults to 0, so the first category is highlighted until setPos is called.
     */
    private int pos = 0;

    public void setPos(int pos) {
        this.pos = pos;
        // A full refresh is needed so that the previously highlighted row is reset as well.
        notifyDataSetChanged();
    }
}
