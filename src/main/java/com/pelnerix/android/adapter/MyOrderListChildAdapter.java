/*
 * Binds one goods entry of an order into a row of the nested list that MyOrderListAdapter builds
 * for each order. Each row shows the goods image, name, spec text, quantity, amount paid and time.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.OrderList;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class MyOrderListChildAdapter extends BaseQuickAdapter<OrderList.DataBean.OrderGoodsBean, BaseViewHolder> {
    public MyOrderListChildAdapter(int layoutResId, @Nullable List<OrderList.DataBean.OrderGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList.DataBean.OrderGoodsBean item) {
        // Image loading goes through ImageLoaderManager, which receives the row's image view
        // directly.
        ImageLoaderManager.loadImage(mContext, item.getGoods_image(), helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_guige, item.getSpec_key_name());
        // Quantity and paid price get fixed labels by string concatenation. A quantity of 2, for
        // example, shows as "数量：2".
        helper.setText(R.id.tv_count, "数量：" + item.getGoods_num());
        helper.setText(R.id.tv_price, "实付：¥ " + item.getFinal_price());
        helper.setText(R.id.tv_date, item.getTime());
    }


}
