/*
 * Binds one goods line within a shop group on the order confirmation screen. It shows the name,
 * the price prefixed with "¥ ", the spec text, the quantity prefixed with "x", and the image.
 * ConfirmOrderAdapter creates one of these per shop row and handles its clicks.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.shopcar.ConfirmOrderBean;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class ConfirmOrderChildAdapter extends BaseQuickAdapter<ConfirmOrderBean.GoodsBean.GoodsInfoBean, BaseViewHolder> {

    public ConfirmOrderChildAdapter(int layoutResId, @Nullable List<ConfirmOrderBean.GoodsBean.GoodsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.GoodsBean.GoodsInfoBean item) {
        helper.setText(R.id.tv_name,item.getGoods_name());
        helper.setText(R.id.tv_price,"¥ "+item.getShop_price());
        helper.setText(R.id.tv_guige,item.getSpec_key_name());
        // For example, a goods count of 2 displays as "x2".
        helper.setText(R.id.tv_num,"x"+item.getGoods_mum());
        ImageLoaderManager.loadImage(mContext,item.getImage(), (ImageView) helper.getView(R.id.iv_product_img));
    }
}
