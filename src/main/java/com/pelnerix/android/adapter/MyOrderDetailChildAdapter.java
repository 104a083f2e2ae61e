/*
 * Binds one purchased item inside a shop group of an order detail: the product image, name, a
 * quantity label, the spec text from key_name, the price actually paid with a "¥ " prefix, and a
 * time.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.OrderDetail;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class MyOrderDetailChildAdapter extends BaseQuickAdapter<OrderDetail.DataBean.ShopInfoBean.GoodsInfoBeanX, BaseViewHolder> {

    public MyOrderDetailChildAdapter(int layoutResId, @Nullable List<OrderDetail.DataBean.ShopInfoBean.GoodsInfoBeanX> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.DataBean.ShopInfoBean.GoodsInfoBeanX item) {

        ImageLoaderManager.loadImage(mContext, item.getGoods_image(), (ImageView) helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_name, item.getGoods_name());
        // The quantity is shown after a "quantity:" label.
        helper.setText(R.id.tv_count, "数量:" + item.getGoods_num());
        helper.setText(R.id.tv_guige, item.getKey_name());
        // The final price is used here, shown after an "amount paid" label, rather than a list
        // price.
        helper.setText(R.id.tv_price, "实付：¥ " + item.getFinal_price());
        helper.setText(R.id.tv_date, item.getTime());

    }
}
