/*
 * Walks the checkout screens in order: ConfirmOrderActivity, PayMethodActivity, the WeChat or
 * Alipay answer, then PaySuccessActivity. Each screen is launched by hand with the intent the
 * previous one started, and results from picker screens are passed back with receiveResult. Tests
 * check both the screen texts and the server's records through state(). The helpers quote() and
 * unpaid() log the seed user in, so a test for another user must set token and isLogin in the
 * cache itself. Payment tests call markPaid before the paid answer arrives, so the status query
 * that follows finds the order paid.
 */
package com.pelnerix.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.ConfirmOrderActivity;
import com.pelnerix.android.activity.home.PayMethodActivity;
import com.pelnerix.android.activity.home.PaySuccessActivity;
import com.pelnerix.android.activity.home.ProductDetailActivity;
import com.pelnerix.android.activity.mine.MyAddressActivity;
import com.pelnerix.android.activity.mine.MyGodCouponActivity;
import com.pelnerix.android.activity.mine.MyOrderListActivity;
import com.pelnerix.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Order quote, order, payment and after, against the stand-in server. */
public class CheckoutJobsTest extends CartTestBase {

    /** ConfirmOrderActivity for the seed user's cart lines (type 2), once quoted: the quote brings the default address. */
    private ConfirmOrderActivity quote(String cartIds) {
        // Logging in must come before launch: no tap follows, so the screen's quote request starts
        // as soon as it is created.
        logIn();
        // ids is a bracketed list of cart_id values such as "[1,2]"; with type 2, item and num
        // stay empty, while the type 1 intents of buyNow and orderNeedsAnAddress carry a num.
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class,
                new Intent().putExtra("ids", cartIds).putExtra("type", 2).putExtra("item", "").putExtra("num", ""));
        // The consignee's name appears only once the quote, with its default address, has come
        // back, so it marks the end of the request.
        waitUntil(() -> "张三".equals(text(confirm, R.id.tv_name)));
        return confirm;
    }

    /** The seed user's unpaid order. */
    private JsonObject unpaid() {
        logIn();
        // index1 1 is the unpaid state (markPaid moves 1 to 2); get() throws if the seed user has
        // no unpaid order.
        return state().orders(UID).stream().filter(o -> o.get("index1").getAsInt() == 1).findFirst().get();
    }

    private static String sn(JsonObject order) {
        return order.get("order_sn").getAsString();
    }

    /** PayMethodActivity for the order, as ConfirmOrderActivity starts it. */
    private PayMethodActivity payScreen(JsonObject order) {
        // These extras match what placeOrder sees ConfirmOrderActivity send: the order id, the
        // total after "¥ " (for example "¥ 137.0"), and go_type 1.
        return launch(PayMethodActivity.class, new Intent().putExtra("orderId", order.get("order_id").getAsString())
                .putExtra("totalPrcie", "¥ " + order.get("total_amount").getAsString()).putExtra("go_type", 1));
    }

    /** Taps 确认支付 and waits for the server's payment data: the screen keeps its order number. */
    private void pay(PayMethodActivity pay) {
        click(pay, R.id.tv_sure);
        // The field is read by reflection; the wait relies on orderSn starting as an empty string,
        // since a null value would end the wait at once.
        waitUntil(() -> !"".equals(get(pay, "orderSn")));
    }

    /** The success screen of a paid order, once the server's status has come: it shows 支付成功. */
    private PaySuccessActivity successScreen(Intent intent) {
        PaySuccessActivity done = launch(PaySuccessActivity.class, intent);
        // The paid status comes from a request after launch, so the test waits rather than
        // checking at once.
        waitUntil(() -> paidShown(done));
        return done;
    }

    private static boolean paidShown(PaySuccessActivity done) {
        // Visibility is checked too, so a label holding 支付成功 while hidden does not count;
        // unpaidShowsNoSuccess relies on this returning false.
        return "支付成功".equals(text(done, R.id.tv_pay_status)) && done.findViewById(R.id.tv_pay_status).getVisibility() == View.VISIBLE;
    }

    /** Buy now with a spec opens ConfirmOrderActivity (type 1), which quotes that item. */
    @Test
    public void buyNow() {
        logIn();
        ProductDetailActivity detail = launch(ProductDetailActivity.class, new Intent().putExtra("goodsId", 2));
        // The title arrives with the product's detail request; until then the spec sheet has
        // nothing to show.
        waitUntil(() -> "防风连帽外套".equals(text(detail, R.id.tv_title)));
        click(detail, R.id.tv_buy);
        View sheet = detail.getSupportFragmentManager().findFragmentByTag("SpecSelectFragment").getView();
        // row() runs a layout pass first, so the view holder of the first spec value exists before
        // it is tapped.
        row(sheet.findViewById(R.id.rv_child), 0).findViewById(R.id.tv).performClick();
        sheet.findViewById(R.id.tv_sure).performClick();
        idle();
        // The next screen is not started automatically; its intent is taken here and launched by
        // hand, with type 1 for an item bought directly.
        Intent next = nextStarted();
        assertEquals(1, next.getIntExtra("type", 0));
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, next);
        // The trailing space is part of the text the screen writes, so the match must keep it.
        waitUntil(() -> "共1件 ".equals(text(confirm, R.id.tv_num)));
        assertEquals("¥ 199.0", text(confirm, R.id.tv_total_price));
        assertEquals("免邮", text(confirm, R.id.tv_postage));
    }

    /** The address picked in MyAddressActivity comes back, is quoted, and the order goes there. */
    @Test
    public void pickDeliveryAddress() {
        ConfirmOrderActivity confirm = quote("[1]");
        assertEquals("张三", text(confirm, R.id.tv_name));
        click(confirm, R.id.rl_choose_addr);
        IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        MyAddressActivity addresses = launch(MyAddressActivity.class, pick.intent);
        RecyclerView list = addresses.findViewById(R.id.rv_my_address);
        // The seed user has two addresses; the second is picked, so the quote's default (张三) must
        // change to 李四.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        assertEquals(2002, shadowOf(addresses).getResultCode());
        // Robolectric does not pass a result between two activities launched separately, so the
        // result code 2002 and its intent are delivered by hand.
        shadowOf(confirm).receiveResult(pick.intent, 2002, shadowOf(addresses).getResultIntent());
        waitAnswered(confirm); // the quote for the picked address
        assertEquals("李四", text(confirm, R.id.tv_name));
        click(confirm, R.id.tv_commit);
        waitStarted();
        // The orders are newest first, so index 0 is the order just made, not the seed user's
        // older ones.
        assertEquals("李四", state().orders(UID).get(0).get("consignee").getAsString());
    }

    /** An unused god coupon picked in MyGodCouponActivity comes back and the quote drops by it. */
    @Test
    public void applyGodCoupon() {
        ConfirmOrderActivity confirm = quote("[1,2]");
        assertEquals("¥ 137.0", text(confirm, R.id.tv_total_price));
        click(confirm, R.id.rl_shenquan);
        IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        MyGodCouponActivity coupons = launch(MyGodCouponActivity.class, pick.intent);
        RecyclerView list = coupons.findViewById(R.id.rv_mygod_coupon);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // Row 2 must not be picked: the picker stays open, and only row 0 finishes it with result
        // 3002.
        row(list, 2).performClick();
        assertFalse(coupons.isFinishing());
        row(list, 0).performClick();
        assertEquals(3002, shadowOf(coupons).getResultCode());
        shadowOf(confirm).receiveResult(pick.intent, 3002, shadowOf(coupons).getResultIntent());
        waitUntil(() -> "¥ 127.0".equals(text(confirm, R.id.tv_total_price)));
        assertEquals("- 10.00", text(confirm, R.id.tv_coupon));
    }

    /** Order/addOrder makes the order, PayMethodActivity follows, the ordered cart lines are gone. */
    @Test
    public void placeOrder() {
        // Same lines as applyGodCoupon in another order; the total is still 137.0, so the order of
        // ids does not matter.
        ConfirmOrderActivity confirm = quote("[2,1]");
        type(confirm, R.id.tv_desc, "请尽快发货");
        click(confirm, R.id.tv_commit);
        Intent next = waitStarted();
        JsonObject order = state().orders(UID).get(0);
        assertEquals(PayMethodActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("order_id").getAsString(), next.getStringExtra("orderId"));
        assertEquals("¥ 137.0", next.getStringExtra("totalPrcie"));
        assertEquals("请尽快发货", order.get("note").getAsString());
        assertEquals(1, order.get("index1").getAsInt());
        assertEquals(1, state().cart(UID).size());
        assertEquals(3, state().cart(UID).get(0).get("cart_id").getAsInt());
        // The cache flag shopcar_refresh is also set to "1" when the order is made.
        assertEquals("1", cache().getAsString("shopcar_refresh"));
        assertTrue(confirm.isFinishing());
    }

    /** Without an address the order is refused before any request. */
    @Test
    public void orderNeedsAnAddress() {
        // User "2" is logged in by hand rather than with logIn(); this user has no address, so
        // rl_no_address shows.
        cache().put("token", "2");
        cache().put("isLogin", "1");
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class,
                new Intent().putExtra("ids", "[4]").putExtra("type", 1).putExtra("item", "").putExtra("num", "1"));
        waitUntil(() -> "共1件 ".equals(text(confirm, R.id.tv_num)));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_no_address).getVisibility());
        click(confirm, R.id.tv_commit);
        assertEquals("请选择收货地址", toast());
        // Nothing was started and no order exists on the server: the check happens before any
        // request.
        assertNull(nextStarted());
        assertTrue(state().orders("2").isEmpty());
    }

    /** Order/weiPay, then WeChat's answer through WXPayEntryActivity; the paid order shows as paid. */
    @Test
    public void payByWeChat() {
        JsonObject order = unpaid();
        PayMethodActivity pay = payScreen(order);
        pay(pay);
        // After the payment data comes, the app starts no screen of its own; only WeChat's answer
        // moves on.
        assertNull(nextStarted());
        // The order is marked paid before the answer, so the status query from the success screen
        // finds state 2.
        state().markPaid(sn(order));
        launch(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_OK));
        Intent next = nextStarted();
        assertEquals(sn(order), next.getStringExtra("orderSn"));
        // type 1 tells the success screen that WeChat paid; payByAlipay expects 2.
        assertEquals(1, next.getIntExtra("type", 0));
        successScreen(next);
    }

    /** AlipayMood/pay, then the real PayTask (not paid: 5000); Alipay's 9000 answer leads to findPay. */
    @Test
    public void payByAlipay() {
        JsonObject order = unpaid();
        PayMethodActivity pay = payScreen(order);
        click(pay, R.id.rl_alipay);
        pay(pay);
        // The real PayTask runs on a background thread whose stack shows a PayMethodActivity
        // class; the test waits until no such thread is left, then idle() delivers its 5000
        // result, which starts nothing.
        waitUntil(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> t.getKey() != Thread.currentThread()
                && Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith(PayMethodActivity.class.getName()))));
        idle();
        assertNull(nextStarted());

        state().markPaid(sn(order));
        Handler handler = (Handler) get(pay, "mHandler");
        // A message with what 1 and resultStatus 9000, sent to the screen's mHandler, brings the
        // paid answer the payment thread would deliver; it leads to the status query and a success
        // screen of type 2.
        handler.sendMessage(Message.obtain(handler, 1, Collections.singletonMap("resultStatus", "9000")));
        idle();
        Intent next = nextStarted();
        assertEquals(sn(order), next.getStringExtra("orderSn"));
        assertEquals(2, next.getIntExtra("type", 0));
        successScreen(next);
    }

    /** Balance is selectable, but 确认支付 then does nothing. */
    @Test
    public void payByBalance() {
        JsonObject order = unpaid();
        PayMethodActivity pay = payScreen(order);
        click(pay, R.id.rl_balance);
        click(pay, R.id.tv_sure);
        // With balance chosen, no progress dialog shows, no screen starts, and the order stays at
        // index1 1.
        assertFalse(progressShowing(pay));
        assertNull(nextStarted());
        assertEquals(1, state().orderOf(sn(order)).get("index1").getAsInt());
    }

    /** From the success screen to the order list, or home. */
    @Test
    public void afterPaymentToOrdersOrHome() {
        JsonObject order = unpaid();
        state().markPaid(sn(order));
        PaySuccessActivity done = successScreen(new Intent().putExtra("orderSn", sn(order)).putExtra("type", 1).putExtra("go_type", 1));
        click(done, R.id.tv_back);
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("to_home", 0));
        click(done, R.id.tv_See);
        Intent orders = nextStarted();
        assertEquals(MyOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the 0 that the order list is expected
        // to get.
        assertEquals(0, orders.getIntExtra("type", -1));
    }

    /** Unpaid: WeChat's cancel keeps the pay screen; the success screen of an unpaid order shows no success. */
    @Test
    public void unpaidShowsNoSuccess() {
        JsonObject order = unpaid();
        PayMethodActivity pay = payScreen(order);
        pay(pay);
        // A cancelled answer starts nothing and leaves the pay screen open.
        launch(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertNull(nextStarted());
        assertFalse(pay.isFinishing());
        PaySuccessActivity weChat = launch(PaySuccessActivity.class, new Intent().putExtra("orderSn", sn(order)).putExtra("type", 1));
        // WeChat's status check (type 1) for an unpaid order leaves the screen unchanged, while
        // Alipay's (type 2) shows the toast 订单未支付.
        waitAnswered(weChat); // WeChat's status NOTPAY changes nothing on the screen
        assertFalse(paidShown(weChat));
        PaySuccessActivity alipay = launch(PaySuccessActivity.class, new Intent().putExtra("orderSn", sn(order)).putExtra("type", 2));
        waitForToast("订单未支付");
        assertFalse(paidShown(alipay));
        // Neither path changed the order on the server: it is still unpaid.
        assertEquals(1, state().orderOf(sn(order)).get("index1").getAsInt());
    }
}
