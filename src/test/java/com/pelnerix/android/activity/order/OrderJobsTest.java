package com.pelnerix.android.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.pelnerix.android.ShopTestBase;
import com.pelnerix.android.activity.home.OrderDetailActivity;
import com.pelnerix.android.activity.home.PayMethodActivity;
import com.pelnerix.android.activity.home.PaySuccessActivity;
import com.pelnerix.android.activity.mine.LogisticsDetailsActivity;
import com.pelnerix.android.activity.mine.MyOrderListActivity;
import com.pelnerix.android.adapter.MyOrderListAdapter;
import com.pelnerix.android.api.ShopCarApi;
import com.pelnerix.android.bean.eventbus.PayStatus;
import com.pelnerix.android.bean.mine.OrderList;
import com.pelnerix.library.network.HttpService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The seed user's orders 1001–1008 (states 1–8) from the list, detail, payment and logistics screens. */
public class OrderJobsTest extends ShopTestBase {

    @Before
    public void session() {
        logIn();
    }

    // ------------------------------------------------------------------ helpers

    private MyOrderListActivity list(int type) {
        return launch(MyOrderListActivity.class, new Intent().putExtra("type", type));
    }

    private List<OrderList.DataBean> rows(Activity list) {
        return ((MyOrderListAdapter) ((RecyclerView) list.findViewById(R.id.rv_myorder_list)).getAdapter()).getData();
    }

    /** The bound row of the order (scrolled into view), or null while the list does not hold it. */
    private View row(Activity list, String orderId) {
        RecyclerView rv = list.findViewById(R.id.rv_myorder_list);
        List<OrderList.DataBean> data = rows(list);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getOrder_id().equals(orderId)) {
                rv.scrollToPosition(i);
                idle();
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    /** Shows the list's last row and lets the next page it asks for come back before the test acts (see nextPageBack). */
    private void lastRowShown(Activity list) {
        List<OrderList.DataBean> data = rows(list);
        row(list, data.get(data.size() - 1).getOrder_id());
        nextPageBack(list);
    }

    private OrderDetailActivity detail(String orderId) {
        OrderDetailActivity d = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId));
        waitUntil(() -> d.findViewById(R.id.rl_status).getVisibility() == View.VISIBLE);
        return d;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** A button's label, or null when it is not shown. */
    private static String button(View parent, int id) {
        View b = parent.findViewById(id);
        return b.getVisibility() == View.VISIBLE ? text(parent, id) : null;
    }

    private void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    private int state(String orderId) {
        return state().orderOf(orderId).get("index1").getAsInt();
    }

    /** The order number the server's payment data leaves on the pay screen ("" until it comes). */
    private static String orderSn(PayMethodActivity pay) {
        return (String) get(pay, "orderSn");
    }

    /** Set-up: a new unpaid order of goods 5, placed through the app's order API; its id. */
    private String newOrder() {
        Map<String, String> form = new HashMap<>();
        form.put("uid", UID);
        form.put("goodsId", "{\"goodsId\":[{\"goodsId\":5,\"num\":1,\"item_id\":0}]}");
        form.put("addressId", "1");
        form.put("note", "");
        form.put("type", "2");
        form.put("mysqlid", "");
        return HttpService.createApi(ShopCarApi.class).addOrder(form).blockingFirst().getData().getData();
    }

    // ------------------------------------------------------------------ jobs

    /** The list shows all orders, and a status tab shows only that state's. */
    @Test
    public void listsOrdersByStatusTab() {
        MyOrderListActivity a = list(0);
        waitUntil(() -> rows(a).size() == 8);
        lastRowShown(a);
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(3).select();
        waitUntil(() -> rows(a).size() == 1);
        View r = row(a, "1003");
        assertEquals("卖家已发货", text(r, R.id.tv_status));
        assertEquals("数码生活馆", text(r, R.id.tv_shop_name));
    }

    /** A next page that failed (no network) comes when the list is scrolled away and back. */
    @Test
    public void nextPageAfterAFailure() {
        for (int k = 0; k < 3; k++) newOrder(); // 11 orders, two pages
        MyOrderListActivity a = list(0);
        waitUntil(() -> rows(a).size() == 10);
        networkDown();
        lastRowShown(a);
        waitForToast("当前无网络");
        networkUp();
        RecyclerView rv = a.findViewById(R.id.rv_myorder_list);
        rv.scrollBy(0, -10000);
        rv.scrollBy(0, 10000);
        nextPageBack(a);
        waitUntil(() -> rows(a).size() == 11);
    }

    /** A goods row of the list opens the order's detail with its state and buttons. */
    @Test
    public void opensOrderDetailFromList() {
        MyOrderListActivity a = list(3);
        waitUntil(() -> row(a, "1003") != null);
        ((RecyclerView) row(a, "1003").findViewById(R.id.rv_shopcar_child)).getChildAt(0).performClick();
        OrderDetailActivity d = launch(OrderDetailActivity.class, nextStarted());
        waitUntil(() -> d.findViewById(R.id.rl_status).getVisibility() == View.VISIBLE);
        assertEquals(state().orderOf("1003").get("order_sn").getAsString(), text(d, R.id.tv_order_number));
        assertEquals("您的订单已发货", text(d, R.id.tv_status_title));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_fahuo).getVisibility());
        assertEquals("查看物流", text(d, R.id.tv_left));
        assertEquals("确认收货", text(d, R.id.tv_right));
    }

    /** 去支付 on the detail → PayMethod (go_type 3); the test pays; PaySuccess closes the detail. */
    @Test
    public void paysAnUnpaidOrderFromItsDetail() {
        OrderDetailActivity d = detail("1001");
        click(d, R.id.tv_right);
        Intent toPay = nextStarted();
        assertEquals(3, toPay.getIntExtra("go_type", 0));
        ActivityController<PayMethodActivity> pay = Robolectric.buildActivity(PayMethodActivity.class, toPay).setup();
        PayMethodActivity p = pay.get();
        assertEquals(state().orderOf("1001").get("total_amount").getAsString(), text(p, R.id.tv_total_price));
        click(p, R.id.tv_sure);
        String sn = state().orderOf("1001").get("order_sn").getAsString();
        waitUntil(() -> sn.equals(orderSn(p)));
        // WeChat is not installed here: nothing pays the order by itself
        assertEquals(1, state("1001"));
        assertNull(nextStarted());
        // the test stands in for WeChat: the order is paid and the SDK's answer arrives
        state().markPaid("1001");
        EventBus.getDefault().post(new PayStatus(0));
        idle();
        assertTrue(p.isFinishing());
        pay.pause().stop().destroy(); // leaves the bus
        // screens of earlier tests may still listen on the bus: take the one for this order
        Intent paid;
        do {
            paid = nextStarted();
        } while (!sn.equals(paid.getStringExtra("orderSn")));
        assertEquals(PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        PaySuccessActivity s = launch(PaySuccessActivity.class, paid);
        waitUntil(() -> "支付成功".equals(text(s, R.id.tv_pay_status)));
        click(s, R.id.iv_back);
        assertTrue(d.isFinishing());
    }

    /** Cancel an unpaid order from the list and from the detail. */
    @Test
    public void cancelsFromListAndDetail() {
        MyOrderListActivity a = list(0);
        waitUntil(() -> row(a, "1001") != null);
        lastRowShown(a);
        tap(row(a, "1001"), R.id.tv_left);
        waitUntil(() -> "已取消".equals(text(row(a, "1001"), R.id.tv_status)));
        assertEquals(7, state("1001"));

        String id = newOrder();
        OrderDetailActivity d = detail(id);
        click(d, R.id.tv_left);
        waitUntil(() -> "您的订单已取消".equals(text(d, R.id.tv_status_title)));
        assertEquals("删除订单", button(d.getWindow().getDecorView(), R.id.tv_left));
        assertEquals(7, state(id));
    }

    /** Request a refund of a paid order from the list and from the detail. */
    @Test
    public void requestsRefundFromListAndDetail() {
        MyOrderListActivity a = list(0);
        waitUntil(() -> row(a, "1002") != null);
        lastRowShown(a);
        tap(row(a, "1002"), R.id.tv_left);
        waitUntil(() -> "退款正在审核".equals(text(row(a, "1002"), R.id.tv_status)));
        assertEquals(6, state("1002"));

        String id = newOrder();
        state().markPaid(id);
        OrderDetailActivity d = detail(id);
        click(d, R.id.tv_left);
        waitUntil(() -> "您的退款正在审核".equals(text(d, R.id.tv_status_title)));
        assertNull(button(d.getWindow().getDecorView(), R.id.tv_left));
        assertEquals(6, state(id));
    }

    /** Confirm receipt of a shipped order from the list and from the detail. */
    @Test
    public void confirmsReceiptFromListAndDetail() {
        MyOrderListActivity a = list(0);
        waitUntil(() -> row(a, "1003") != null);
        lastRowShown(a);
        tap(row(a, "1003"), R.id.tv_right);
        waitUntil(() -> "订单已完成".equals(text(row(a, "1003"), R.id.tv_status)));
        assertEquals(4, state("1003"));

        String id = newOrder();
        state().markPaid(id);
        state().setOrderState(id, 3);
        OrderDetailActivity d = detail(id);
        click(d, R.id.tv_right);
        waitUntil(() -> "您的订单已完成".equals(text(d, R.id.tv_status_title)));
        assertEquals(4, state(id));
    }

    /** A detail left awaiting shipment offers 确认收货 when it comes back after the order shipped. */
    @Test
    public void detailFollowsTheShipmentOnReturn() {
        String id = newOrder();
        state().markPaid(id);
        OrderDetailActivity d = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", id));
        waitUntil(() -> "您的订单待发货".equals(text(d, R.id.tv_status_title)));
        assertNull(button(d.getWindow().getDecorView(), R.id.tv_right));
        awayAndBack(d, () -> state().setOrderState(id, 3));
        waitUntil(() -> "您的订单已发货".equals(text(d, R.id.tv_status_title)));
        assertEquals("确认收货", button(d.getWindow().getDecorView(), R.id.tv_right));
    }

    /** Delete a completed order from the list and a cancelled one from the detail. */
    @Test
    public void deletesFromListAndDetail() {
        MyOrderListActivity a = list(0);
        waitUntil(() -> row(a, "1004") != null);
        lastRowShown(a);
        tap(row(a, "1004"), R.id.tv_left);
        waitUntil(() -> rows(a).size() == 7 && row(a, "1004") == null);
        assertTrue(state().orderOf("1004").get("deleted").getAsBoolean());

        OrderDetailActivity d = detail("1007");
        click(d, R.id.tv_left);
        waitUntil(d::isFinishing);
        assertTrue(state().orderOf("1007").get("deleted").getAsBoolean());
    }

    /** 查看物流 on a shipped order shows its traces; the title button dials courier support. */
    @Test
    public void tracksShipmentAndCallsSupport() {
        OrderDetailActivity d = detail("1003");
        click(d, R.id.tv_left);
        LogisticsDetailsActivity l = launch(LogisticsDetailsActivity.class, nextStarted());
        waitUntil(() -> "运输中".equals(text(l, R.id.tv_status)));
        RecyclerView traces = l.findViewById(R.id.rv_logistics);
        assertEquals(2, traces.getAdapter().getItemCount());
        assertEquals("已揽件", text(traces.findViewHolderForAdapterPosition(1).itemView, R.id.tv_order_status));
        click(l, R.id.rl_right);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    /** The shop row of an order's detail dials the shop. */
    @Test
    public void callsTheShopFromOrderDetail() {
        OrderDetailActivity d = detail("1002");
        View shop = ((RecyclerView) d.findViewById(R.id.rv_order_detail)).getChildAt(0);
        assertEquals("数码生活馆", text(shop, R.id.tv_shop_name));
        tap(shop, R.id.tv_call_shop);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-8888002", dial.getDataString());
    }

    // ------------------------------------------------------------------ rules

    /** Each state 1–8 shows its status and buttons, in the list row and on the detail screen. */
    @Test
    public void buttonsFollowTheState() {
        String[][] shown = { // list status, left, right (null = not shown)
                {"等待您的付款", "取消订单", "去支付"}, {"等待卖家发货", "申请退款", null},
                {"卖家已发货", "查看物流", "确认收货"}, {"订单已完成", "删除订单", null},
                {"已退款", null, null}, {"退款正在审核", null, null},
                {"已取消", "删除订单", null}, {"退款被拒绝", null, null}};
        MyOrderListActivity a = list(0);
        waitUntil(() -> rows(a).size() == 8);
        for (int i = 0; i < 8; i++) {
            String id = "" + (1001 + i);
            View r = row(a, id);
            assertEquals(id, shown[i][0], text(r, R.id.tv_status));
            assertEquals(id, shown[i][1], button(r, R.id.tv_left));
            assertEquals(id, shown[i][2], button(r, R.id.tv_right));
            View d = detail(id).getWindow().getDecorView();
            assertEquals(id, shown[i][1], button(d, R.id.tv_left));
            assertEquals(id, shown[i][2], button(d, R.id.tv_right));
        }
    }

    /** The list pages by 10: scrolling to the end fetches page 2 and appends it. */
    @Test
    public void listLoadsTheNextPageAtTheEnd() {
        for (int i = 0; i < 3; i++) {
            newOrder();
        }
        MyOrderListActivity a = list(0);
        waitUntil(() -> rows(a).size() == 10);
        RecyclerView rv = a.findViewById(R.id.rv_myorder_list);
        rv.scrollToPosition(9);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitUntil(() -> rows(a).size() == 11);
        assertEquals("1001", rows(a).get(10).getOrder_id());
    }
}
