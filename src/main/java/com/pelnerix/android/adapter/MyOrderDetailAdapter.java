/*
 * Binds one shop group of an order detail page: the shop name, a link to the shop's page, a call
 * button and a nested list of the goods bought from that shop. Each bind builds a fresh layout
 * manager and a MyOrderDetailChildAdapter over the shop's goods list. Tapping a goods row opens
 * its product page.
 */
package com.pelnerix.android.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.ProductDetailActivity;
import com.pelnerix.android.activity.home.ShopDetailActivity;
import com.pelnerix.android.bean.mine.OrderDetail;

import java.util.List;

public class MyOrderDetailAdapter extends BaseQuickAdapter<OrderDetail.DataBean.ShopInfoBean, BaseViewHolder> {

    public MyOrderDetailAdapter(int layoutResId, @Nullable List<OrderDetail.DataBean.ShopInfoBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.DataBean.ShopInfoBean item) {
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        helper.getView(R.id.rl_go_shop).setOnClickListener(v -> {
            // The shop id is turned into a string before being passed to the shop detail screen.
            ShopDetailActivity.intentToThis(mContext, item.getShop_id() + "");
        });

        helper.getView(R.id.tv_call_shop).setOnClickListener(v -> {
            // A missing or empty phone number makes the call button do nothing.
            if (TextUtils.isEmpty(item.getShop_phone())) return;
            // open the dialer with the shop's number filled in
            Intent intent = new Intent("android.intent.action.DIAL");
            // The number is sent as a tel: URI; the dial action only pre-fills the dialer, so no
            // call is placed until the user confirms.
            Uri data = Uri.parse("tel:" + item.getShop_phone());
            intent.setData(data);
            mContext.startActivity(intent);
        });

        // The inner list gets a new vertical layout manager and adapter on each bind, so a
        // recycled row always shows the goods of the shop it is bound to now.
        RecyclerView rv = helper.getView(R.id.rv_order_detail_child);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);

        MyOrderDetailChildAdapter adapter = new MyOrderDetailChildAdapter(R.layout.item_my_order_child, item.getGoodsInfo());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // The tapped position indexes the same goods list the child adapter was built from, so
            // it resolves to the goods id of the tapped row.
            ProductDetailActivity.intentToThis(mContext, item.getGoodsInfo().get(position).getGoods_id());

        });

    }
}
