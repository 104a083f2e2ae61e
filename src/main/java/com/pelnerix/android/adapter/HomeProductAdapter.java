/*
 * Binds recommended goods on the home screen to cards with an image, the name, a price prefixed
 * with "¥ " and a sales count followed by "人付款".
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.home.HomeRecommendData;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class HomeProductAdapter extends BaseQuickAdapter<HomeRecommendData.ListBean, BaseViewHolder> {

    public HomeProductAdapter(int layoutResId, @Nullable List<HomeRecommendData.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendData.ListBean item) {
        ImageLoaderManager.loadImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_title, item.getGoods_name());
        helper.setText(R.id.tv_price, "¥ " + item.getShop_price());
        // For example, a sales count of 120 shows "120人付款".
        helper.setText(R.id.tv_pay_people, item.getSales_order() + "人付款");

    }


    /**
     * Returns the base class's count unchanged, so any extra views the base adapter counts are
     * kept in the total.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
