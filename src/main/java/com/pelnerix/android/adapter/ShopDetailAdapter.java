/*
 * Shows a shop's goods as rows with image, name, price prefixed by "¥ " and sales count.
 */
package com.pelnerix.android.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.business.ShopDetail;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class ShopDetailAdapter extends BaseQuickAdapter<ShopDetail.GoodsInfoBean, BaseViewHolder> {

    public ShopDetailAdapter(int layoutResId, @Nullable List<ShopDetail.GoodsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetail.GoodsInfoBean item) {
        ImageLoaderManager.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_title, item.getGoods_name());
        helper.setText(R.id.tv_price, "¥ " + item.getShop_price());
        // The sales count is followed by a fixed suffix, so 25 shows as "25人付款".
        helper.setText(R.id.tv_pay_people, item.getSale_sum() + "人付款");
    }
}
