/*
 * Lays out an order confirmation list grouped by shop. Each row shows the shop name, opens
 * ShopDetailActivity when the shop header is tapped, and embeds a vertical list of that shop's
 * goods through ConfirmOrderChildAdapter. Tapping a goods entry opens ProductDetailActivity for
 * that goods id.
 */
package com.pelnerix.android.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.ProductDetailActivity;
import com.pelnerix.android.activity.home.ShopDetailActivity;
import com.pelnerix.android.bean.shopcar.ConfirmOrderBean;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.GoodsBean, BaseViewHolder> {

    public ConfirmOrderAdapter(int layoutResId, @Nullable List<ConfirmOrderBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.GoodsBean item) {

        // getShop_info must be non-null for every item, since both this click handler and the name
        // binding below read it.
        helper.getView(R.id.rl_go_shop).setOnClickListener(view -> {
            // Prefixing with "" converts the shop id to the String that intentToThis receives.
            ShopDetailActivity.intentToThis(mContext,""+item.getShop_info().getShop_id());
        });
        helper.setText(R.id.tv_shop_name,item.getShop_info().getShop_name());

        RecyclerView child = helper.getView(R.id.rv_shopcar_child);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        child.setLayoutManager(layoutManager);
        // A new child adapter on each bind keeps a recycled row from showing another shop's goods.
        ConfirmOrderChildAdapter adapter = new ConfirmOrderChildAdapter(R.layout.item_confirm_child, item.getGoods_info());
        child.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // position indexes this shop's getGoods_info list.
            ProductDetailActivity.intentToThis(mContext,item.getGoods_info().get(position).getGoods_id());
        });
    }

}
