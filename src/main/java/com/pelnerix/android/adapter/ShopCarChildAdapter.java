/*
 * Binds one cart goods entry: image, name, spec, price, count and a select icon drawn from
 * isIscheck(). The adapter changes no data itself. Taps on the row area, minus and plus go to
 * ShopCarChildOnClick with the affected views and the row's index. ShopCarAdapter sets that
 * callback right after creating each instance.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.shopcar.ShopCarList;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

/**
 * 购物车子Adapter
 */

public class ShopCarChildAdapter extends BaseQuickAdapter<ShopCarList.MoodBean.GoodsInfoBean, BaseViewHolder> {

    /**
     * Gets the row's select, subtract and add taps. It must be set before any tap reaches it.
     */
    ShopCarChildOnClick shopCarChildOnClick;

    public ShopCarChildAdapter(int layoutResId, @Nullable List<ShopCarList.MoodBean.GoodsInfoBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCarList.MoodBean.GoodsInfoBean item) {

        // Uses loadImage2 rather than loadImage for the product image.
        ImageLoaderManager.loadImage2(mContext, item.getImage(), helper.getView(R.id.iv_product_img));
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_price = helper.getView(R.id.tv_price);
        ImageView ch = helper.getView(R.id.check);
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_guige, item.getSpec_key_name() + "");

        tv_price.setText("¥ " + item.getShop_price());

        // The select icon follows isIscheck(). Both branches set a drawable, so a recycled row
        // does not keep the old state.
        if (item.isIscheck()) {
            ch.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_selected));
        } else {
            ch.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_unselect));
        }
        // The price goes through Double.valueOf, so a price of 12 is shown as "¥ 12.0". A price
        // that is not numeric would throw NumberFormatException here.
        tv_price.setText("¥ " + Double.valueOf(item.getShop_price()));
        // Appending "" makes the count text rather than an int, which setText would read as a
        // resource id.
        tv_count.setText(item.getGoods_mum() + "");

        // The check image view is passed along so the host can swap its icon directly. The item's
        // isIscheck flag is not changed here.
        helper.getView(R.id.rl).setOnClickListener(view -> shopCarChildOnClick.choose(ch, helper.getAdapterPosition()));

        // tv_count and tv_price are passed so the host can show the new count and price without
        // rebinding the row. The index is read at tap time.
        helper.getView(R.id.tv_sub).setOnClickListener(view -> shopCarChildOnClick.sub(tv_count, tv_price, helper.getAdapterPosition()));

        helper.getView(R.id.tv_add).setOnClickListener(view -> shopCarChildOnClick.add(tv_count, tv_price, helper.getAdapterPosition()));
    }


    /**
     * ShopCarAdapter calls this on each new child adapter before the list is shown.
     */
    public void setShopCarChildOnClick(ShopCarChildOnClick shopCarChildOnClic) {
        shopCarChildOnClick = shopCarChildOnClic;
    }

    public interface ShopCarChildOnClick {
        // 加
        void add(TextView tv_count, TextView tv_price, int childPos);

        //减
        void sub(TextView tv_count, TextView tv_price, int childPos);

        //商品选择
        void choose(ImageView ch, int childPos);
    }
}
