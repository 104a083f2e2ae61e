/*
 * Fills one goods cell of a category's nested list with its name and icon. CategoryProductAdapter
 * creates one of these per category row and handles its clicks.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.home.CategoryListBean;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class CategoryProductChildAdapter extends BaseQuickAdapter<CategoryListBean.DataBean.RowArrBean, BaseViewHolder> {

    public CategoryProductChildAdapter(int layoutResId, @Nullable List<CategoryListBean.DataBean.RowArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean.DataBean.RowArrBean item) {
        // Concatenating with "" turns a null name into the text "null" instead of handing null to
        // setText.
        helper.setText(R.id.tv_product_name,""+item.getGoodsName());
        ImageLoaderManager.loadImage(mContext, item.getGoodsIcon(), (ImageView) helper.getView(R.id.iv_product_img));

    }
}
