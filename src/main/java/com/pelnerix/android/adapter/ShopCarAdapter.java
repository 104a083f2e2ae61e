/*
 * Shows the shopping cart grouped by shop. Each row has a shop header and a nested
 * ShopCarChildAdapter list of that shop's goods. Taps on a goods entry open its product page, and
 * taps on the header open the shop. Add, subtract, select and long-press events from the nested
 * list are forwarded to ShopCarParentOnClick with this row's position added. The host therefore
 * always receives a (parentPos, childPos) pair and must register it with setShopCarParentOnClick
 * first.
 */
package com.pelnerix.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.ProductDetailActivity;
import com.pelnerix.android.activity.home.ShopDetailActivity;
import com.pelnerix.android.bean.shopcar.ShopCarList;

import java.util.List;

/**
 * 购物车适配器
 */

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarList.MoodBean, BaseViewHolder> {
    /**
     * Gets every forwarded child event. It is null until setShopCarParentOnClick is called.
     */
    ShopCarParentOnClick shopCarParentOnClick;

    public ShopCarAdapter(int layoutResId, @Nullable List<ShopCarList.MoodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarList.MoodBean item) {
        // Shop info can be null, so the name is only written when it is present.
        if (item.getShop_info() != null) {
            helper.setText(R.id.tv_shop_name, item.getShop_info().getShop_name());
        }

        // Opens the shop using its shop id; a row without shop info has no shop to open.
        helper.getView(R.id.rl_go_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without shop info there is no shop id, so the tap does nothing.
                if (item.getShop_info() != null) {
                    ShopDetailActivity.intentToThis(mContext, item.getShop_info().getShop_id() + "");
                }
            }
        });

        // A new layout manager and child adapter are made per bind, so the nested list always
        // holds this shop's getGoods_info().
        RecyclerView recyclerView = helper.getView(R.id.rv_shopcar_child);
        //设置LinearLayoutManager布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //使用设置好的布局
        recyclerView.setLayoutManager(layoutManager);
        //实例化商品列表子Adapter
        ShopCarChildAdapter adapter = new ShopCarChildAdapter(R.layout.item_shopcar_child, item.getGoods_info());

        recyclerView.setAdapter(adapter);

        //子条目点击监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The child position indexes getGoods_info(), the same list that backs the child
                // adapter. The goods id is passed through as is.
                ProductDetailActivity.intentToThis(mContext, item.getGoods_info().get(position).getGoods_id());
            }
        });

        // Wraps the child callbacks so each forwarded call gains this row's index. For example, a
        // tap on the second goods of the third shop arrives as parentPos 2 and childPos 1.
        adapter.setShopCarChildOnClick(new ShopCarChildAdapter.ShopCarChildOnClick() {
            @Override
            public void add(TextView tv_count, TextView tv_price, int childPos) {
                // getAdapterPosition is read at tap time, not at bind time, so the parent index
                // stays current if rows move.
                shopCarParentOnClick.add(tv_count, tv_price, helper.getAdapterPosition(), childPos);
            }

            @Override
            public void sub(TextView tv_count, TextView tv_price, int childPos) {
                shopCarParentOnClick.sub(tv_count, tv_price, helper.getAdapterPosition(), childPos);
            }

            @Override
            public void choose(ImageView check, int childPos) {
                shopCarParentOnClick.choose(check, helper.getAdapterPosition(), childPos);
            }
        });

        // A long press on a goods entry is forwarded with both indices.
        adapter.setOnItemLongClickListener((baseAdapter, view, position) -> {
            shopCarParentOnClick.onItemLongClick(helper.getAdapterPosition(), position);
            // Returning true consumes the long press so it is not also treated as a normal click.
            return true;
        });
    }

    public void setShopCarParentOnClick(ShopCarParentOnClick shopCarParentOnClick) {
        this.shopCarParentOnClick = shopCarParentOnClick;
    }

    /**
     * parentPos indexes this adapter's shop list and childPos indexes that shop's goods. The text
     * views are passed so the host can update count and price in place.
     */
    public interface ShopCarParentOnClick {
        void add(TextView tv_count, TextView tv_price, int parentPos, int childPos);

        void sub(TextView tv_count, TextView tv_price, int parentPos, int childPos);

        void choose(ImageView check, int parentPos, int childPos);

        void onItemLongClick(int parentPos, int childPos);
    }
}
