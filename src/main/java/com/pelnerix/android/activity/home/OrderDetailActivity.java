/*
 * Shows one order's details and offers the actions its status allows. init reads the order id from
 * the launch intent and sets up an empty list, and onResume fetches the detail through the
 * presenter using the cached token. success fills the views and sets the title, status text and
 * button labels from the status code. A button click dispatches on that button's current label, so
 * the labels chosen in success decide which presenter call or screen follows. An EmptyBean reply
 * to an action either closes the screen after a delete or fetches the detail again.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnerix.android.R;
import com.pelnerix.android.activity.mine.LogisticsDetailsActivity;
import com.pelnerix.android.adapter.MyOrderDetailAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.OrderDetail;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.OrderDetailPresenter;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements
        OnResponse, View.OnClickListener {
    @BindView(R.id.iv_status_title)
    ImageView iv_status;
    @BindView(R.id.tv_status_title)
    TextView tv_status_title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_moble)
    TextView tv_moble;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_fahuo_time)
    TextView tv_fahuo_time;
    @BindView(R.id.total_amount)
    TextView total_amount;
    @BindView(R.id.tv_postage)
    TextView tv_postage;
    @BindView(R.id.tv_left)
    TextView leftText;
    @BindView(R.id.tv_right)
    TextView rightText;
    @BindView(R.id.rl_fahuo)
    RelativeLayout rl_fahuo;
    @BindView(R.id.rv_order_detail)
    RecyclerView rv_order_detail;
    /**
     * Starts empty; each detail reply replaces its rows wholesale through setNewData.
     */
    MyOrderDetailAdapter adapter;
    /**
     * Read once in init from the "orderId" extra and null if the caller left it out; some calls
     * prefix it with "" (turning null into the text "null") and others pass it as is.
     */
    private String orderId;
    /**
     * Raw total from the last detail reply, without the 元 suffix, handed to the payment screen by
     * the pay button; null until the first reply arrives.
     */
    private String amount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void init() {
        goBack();
        setTitle("我的订单");
        orderId = getIntent().getStringExtra("orderId");


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_order_detail.setLayoutManager(layoutManager);
        // The list stays empty until the first detail reply supplies the shop items.
        adapter = new MyOrderDetailAdapter(R.layout.item_my_order_setail, new ArrayList<>());
        rv_order_detail.setAdapter(adapter);

        rv_order_detail.setHasFixedSize(true);
        // With nested scrolling off, the list does not take nested scroll gestures itself.
        rv_order_detail.setNestedScrollingEnabled(false);

        // Both buttons share onClick, which acts on their text, so the same view can trigger
        // different actions depending on the last status shown.
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init means every return to this screen reloads the order,
        // for example after paying or viewing logistics, so the status and buttons are current.
        getPresenter().getOrderDetail(getACache().getAsString("token"), orderId, this);
    }

    /**
     * orderId is the only extra this screen reads.
     */
    public static void intentToThis(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class)
                .putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void success(Object response) {
        // The title and both buttons are shown again on every reload, then each branch hides what
        // its status does not use.
        if (response instanceof OrderDetail) {
            rl_status.setVisibility(View.VISIBLE);
            adapter.setNewData(((OrderDetail) response).getData().getShop_info());
            tv_name.setText("" + ((OrderDetail) response).getData().getConsignee());
            tv_moble.setText("" + ((OrderDetail) response).getData().getMobile());
            // The two address parts are joined with no separator: the full address first, then the
            // address.
            tv_address.setText(((OrderDetail) response).getData().getFullAddress() +
                    ((OrderDetail) response).getData().getAddress());
            tv_order_number.setText("" + ((OrderDetail) response).getData().getOrder_sn());
            tv_order_time.setText("" + ((OrderDetail) response).getData().getAdd_time());
            tv_fahuo_time.setText("" +((OrderDetail) response).getData().getShipping_time());
            total_amount.setText(((OrderDetail) response).getData().getTotal_amount() + "元");
            tv_postage.setText(((OrderDetail) response).getData().getShipping_price() + "元");
            amount = ((OrderDetail) response).getData().getTotal_amount();
            rl_fahuo.setVisibility(View.GONE);
            tv_status_title.setVisibility(View.VISIBLE);
            leftText.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);

            // Example: status 3 labels the buttons 查看物流 and 确认收货 and reveals the shipping-time
            // row, so a later tap opens logistics or confirms receipt. Any code outside 1–8 hides
            // the title and both buttons but keeps the status row visible.
            switch (((OrderDetail) response).getData().getIndex1()) {
                // 1(待付款)   2(待发货)   3(已发货)   4(已完成)   5(已退款)    6(退款已申请)   7(已取消)   8(退款拒绝)
                case 1:
                    tv_status_title.setText("您的订单待付款");
                    tv_status.setText("等待您的付款");
                    leftText.setText("取消订单");
                    // The spaces around the label do not matter, because onClick trims the text
                    // before checkStatus compares it with "去支付".
                    rightText.setText(" 去支付 ");

                    break;
                case 2:
                    tv_status_title.setText("您的订单待发货");
                    tv_status.setText("等待卖家发货");
                    leftText.setText("申请退款");
                    rightText.setVisibility(View.GONE);
                    break;
                case 3:
                    tv_status_title.setText("您的订单已发货");
                    tv_status.setText("卖家已发货");
                    leftText.setText("查看物流");
                    rightText.setText("确认收货");
                    rl_fahuo.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tv_status_title.setText("您的订单已完成");
                    rl_fahuo.setVisibility(View.VISIBLE);
                    tv_status.setText("订单已完成");
                    leftText.setText("删除订单");
                    rightText.setVisibility(View.GONE);
                    break;
                case 5:
                    tv_status_title.setText("您的订单已退款");
                    rl_fahuo.setVisibility(View.VISIBLE);
                    tv_status.setText("已退款");
                    // INVISIBLE keeps the buttons' space in the layout, whereas the GONE used in
                    // other branches removes it.
                    leftText.setVisibility(View.INVISIBLE);
                    rightText.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    tv_status_title.setText("您的退款正在审核");
                    rl_fahuo.setVisibility(View.VISIBLE);
                    tv_status.setText("退款正在审核");
                    leftText.setVisibility(View.INVISIBLE);
                    rightText.setVisibility(View.INVISIBLE);
                    break;
                case 7:
                    tv_status_title.setText("您的订单已取消");
                    rl_fahuo.setVisibility(View.VISIBLE);
                    tv_status.setText("已取消");
                    leftText.setText("删除订单");
                    rightText.setVisibility(View.GONE);
                    break;
                case 8:
                    tv_status_title.setText("您的退款被拒绝");
                    rl_fahuo.setVisibility(View.VISIBLE);
                    tv_status.setText("退款被拒绝");
                    leftText.setVisibility(View.INVISIBLE);
                    rightText.setVisibility(View.INVISIBLE);
                    break;
                default:
                    tv_status_title.setVisibility(View.GONE);
                    leftText.setVisibility(View.GONE);
                    rightText.setVisibility(View.GONE);
                    break;
            }

        }

        // Sent back after an action. If the last action was a delete the screen closes; otherwise
        // the detail is fetched again so the new status and buttons appear.
        if (response instanceof EmptyBean) {
            if (isDel){
                finish();
            }else {
                getPresenter().getOrderDetail(getACache().getAsString("token"), orderId, this);
            }
        }
    }

    /**
     * Set only by the delete action and never reset, so once set, any later EmptyBean also
     * finishes the screen.
     */
    private boolean isDel = false;

    @Override
    public void fail(String message) {
        // On failure only a toast is shown; the views keep what the last successful reply put
        // there.
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_left:
                // The trimmed label acts as the command passed to checkStatus.
                checkStatus(leftText.getText().toString().trim());
                break;
            case R.id.tv_right:
                checkStatus(rightText.getText().toString().trim());
                break;
        }
    }


    /**
     * 查看物流
     * 确认收货
     * 申请退款
     * 去支付
     * 取消订单
     * 删除订单
     */
    private void checkStatus(String str) {
        // Each case must match a label that success sets exactly. There is no default, so a label
        // that matches nothing does nothing.
        switch (str) {
            case "查看物流":
                LogisticsDetailsActivity.intentToThis(this, orderId);
                break;
            case "确认收货":
                getPresenter().confirmReceipt(getACache().getAsString("token"), "" + orderId, this);
                break;
            case "申请退款":
                // The refund request goes out with an empty third argument.
                getPresenter().refundOrder(getACache().getAsString("token"), "" + orderId, "", this);
                break;
            case "去支付":
                // The 3 is the go_type, which PaySuccessActivity reads: when its back icon is
                // tapped with go_type 3, it also finishes this screen.
                PayMethodActivity.intentToThis(this, "" + orderId,amount,3);
                break;
            case "取消订单":

                    getPresenter().cancelOrder(getACache().getAsString("token"), orderId, this);


                break;
            case "删除订单":

                    // The flag is set before the request so that success can tell the delete reply
                    // apart from the others, which share the same EmptyBean type.
                    isDel = true;
                    getPresenter().delectOrder(getACache().getAsString("token"), "" + orderId, this);

                break;
        }
    }
}
