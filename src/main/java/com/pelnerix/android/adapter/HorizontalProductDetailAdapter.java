/*
 * Binds recommended goods in a shop's detail to cells showing the image, the name, and the price
 * prefixed with "¥ ". No click handling is set here.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.business.ShopDetail;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class HorizontalProductDetailAdapter extends BaseQuickAdapter<ShopDetail.RecommendBean, BaseViewHolder> {

    public HorizontalProductDetailAdapter(int layoutResId, @Nullable List<ShopDetail.RecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetail.RecommendBean item) {

        ImageLoaderManager.loadImage(mContext,item.getImage(), (ImageView) helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_product_name,item.getGoods_name());
        // For example, a price of 25 displays as "¥ 25".
        helper.setText(R.id.tv_price,"¥ "+item.getShop_price());

    }

}
