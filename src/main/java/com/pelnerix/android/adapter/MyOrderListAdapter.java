/*
 * Binds each order in a list to one row: the supplier name, a nested vertical list of the order's
 * goods, a status line and two action buttons picked by getIndex1(). Tapping a goods entry opens
 * the order detail for that entry's order id. Tapping the shop header opens the shop page, or the
 * order detail when there is no usable supplier. Taps on the two buttons are not handled here:
 * they go to the OrderStatus callback with the button's label and the order, so setOrderStatus
 * must be called before any button can be tapped.
 */
package com.pelnerix.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.OrderDetailActivity;
import com.pelnerix.android.activity.home.ShopDetailActivity;
import com.pelnerix.android.bean.mine.OrderList;

import java.util.List;

/**
 * Row type is OrderList.DataBean, and each row owns a nested MyOrderListChildAdapter for its
 * goods.
 */
public class MyOrderListAdapter extends BaseQuickAdapter<OrderList.DataBean, BaseViewHolder> {
    /**
     * Receives both button taps. It stays null until setOrderStatus is called, and the click
     * listeners call it without a check.
     */
    OrderStatus orderStatus;

    public MyOrderListAdapter(int layoutResId, @Nullable List<OrderList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList.DataBean item) {

        // Supplier info can be null, so the shop name is only written when it is present.
        if (item.getSuppliers_info() != null) {
            helper.setText(R.id.tv_shop_name, item.getSuppliers_info().getSuppliers_name());
        }

        // Each bind builds a new layout manager and child adapter, so the nested list always shows
        // this order's getOrder_goods() and never goods from the row's earlier order.
        RecyclerView recyclerView = helper.getView(R.id.rv_shopcar_child);
        //设置LinearLayoutManager布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //使用设置好的布局
        recyclerView.setLayoutManager(layoutManager);
        //实例化商品列表子Adapter
        MyOrderListChildAdapter adapter = new MyOrderListChildAdapter(R.layout.item_my_order_child, item.getOrder_goods());

        // The child click listener below indexes getOrder_goods() with the tapped child position,
        // which works because that same list backs the child adapter.
        recyclerView.setAdapter(adapter);

        //子条目点击监听
        adapter.setOnItemClickListener((baseAdapter, view, position) -> OrderDetailActivity.intentToThis(mContext, item.getOrder_goods().get(position).getOrder_id() + ""));


        //商铺名称
        helper.getView(R.id.rl_shop).setOnClickListener(view -> {
            // No supplier info, or a supplier id of -1, opens the order detail instead of a shop
            // page.
            if (item.getSuppliers_info() == null || item.getSuppliers_info().getSuppliers_id() == -1) {
                // Appending "" turns the numeric order id into the String that intentToThis takes.
                OrderDetailActivity.intentToThis(mContext, item.getOrder_id() + "");
            } else {
                // A supplier id of, for example, 12 is passed as "12" to open that shop.
                ShopDetailActivity.intentToThis(mContext, item.getSuppliers_info().getSuppliers_id() + "");
            }
        });

        // Both buttons are looked up once so the switch and the click listeners below share the
        // same views.
        TextView tv_left = helper.getView(R.id.tv_left);
        TextView tv_right = helper.getView(R.id.tv_right);
        // Both buttons are made visible first because a recycled row may still hold GONE or
        // INVISIBLE from an earlier order. Each case then only hides what it does not use.
        tv_left.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        // Values 1 to 8 set the status text and button labels. Any other value hides both buttons
        // and clears tv_status, so a recycled row keeps no earlier order's status.
        switch (item.getIndex1()) {
            case 1://等待您的付款
                helper.setText(R.id.tv_status, "等待您的付款");
                tv_left.setText("取消订单");
                tv_right.setText(" 去支付 ");
                break;
            case 2://等待卖家发货
                helper.setText(R.id.tv_status, "等待卖家发货");
                tv_left.setText("申请退款");
                tv_right.setVisibility(View.GONE);
                break;
            case 3://卖家已发货
                helper.setText(R.id.tv_status, "卖家已发货");
                tv_left.setText("查看物流");
                tv_right.setText("确认收货");
                break;
            case 4://订单已完成
                helper.setText(R.id.tv_status, "订单已完成");
                tv_left.setText("删除订单");
                tv_right.setVisibility(View.GONE);
                break;
            case 5://已退款
                helper.setText(R.id.tv_status, "已退款");
                // INVISIBLE, unlike GONE, keeps the buttons' space, so the row height matches
                // states that show buttons.
                tv_left.setVisibility(View.INVISIBLE);
                tv_right.setVisibility(View.INVISIBLE);
                break;
            case 6://退款正在审核
                helper.setText(R.id.tv_status, "退款正在审核");
                tv_left.setVisibility(View.INVISIBLE);
                tv_right.setVisibility(View.INVISIBLE);
                break;
            case 7://订单取消
                helper.setText(R.id.tv_status, "已取消");
                tv_left.setText("删除订单");
                tv_right.setVisibility(View.GONE);
                break;
            case 8://退款被拒绝
                helper.setText(R.id.tv_status, "退款被拒绝");
                tv_left.setVisibility(View.INVISIBLE);
                tv_right.setVisibility(View.INVISIBLE);
                break;
            default:
                helper.setText(R.id.tv_status, "");
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                break;
        }

        // The label is read from the button at tap time and trimmed, so the right button in state
        // 1 sends "去支付" without the padding spaces in " 去支付 ".
        tv_left.setOnClickListener(view -> orderStatus.status(tv_left.getText().toString().trim(), item));
        tv_right.setOnClickListener(view -> orderStatus.status(tv_right.getText().toString().trim(), item));
    }

    /**
     * Must be called before a button is tapped, because the listeners call orderStatus directly.
     */
    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }


    /**
     * Callback for the two order buttons. label is the trimmed text of the tapped button.
     */
    public interface OrderStatus {
        void status(String label, OrderList.DataBean item);
    }
}
