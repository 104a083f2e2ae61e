package com.pelnerix.android.activity.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.fragment.CooperateFragment;
import com.youth.banner.Banner;

import io.github.solbevel.skulibray.specSelect.SpecSelectFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Product detail, collect, partner goods, free take and sharing. */
public class ProductJobsTest extends HomeJobsSupport {

    private ProductDetailActivity detail(Intent intent) {
        ProductDetailActivity detail = launch(ProductDetailActivity.class, intent);
        waitUntil(() -> !text(detail, R.id.tv_price).isEmpty());
        return detail;
    }

    private static int collectIcon(Activity detail) {
        return shadowOf(((TextView) detail.findViewById(R.id.tv_collect)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /** The spec picker the screen shows, with its views laid out. */
    private SpecSelectFragment picker(FragmentActivity screen) {
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("SpecSelectFragment") != null);
        idle();
        return (SpecSelectFragment) screen.getSupportFragmentManager().findFragmentByTag("SpecSelectFragment");
    }

    /** Taps value `value` of attribute row `attr` in the picker. */
    private void pick(SpecSelectFragment picker, int attr, int value) {
        View row = ((LinearLayout) picker.getView().findViewById(R.id.ll)).getChildAt(attr);
        tap(row(row.findViewById(R.id.rv_child), value).findViewById(R.id.tv));
    }

    /** A home item opens its detail: banner, HTML content, shop and the spec picker. */
    @Test
    public void productDetail() {
        MainActivity main = home();
        tap(row(list(main, R.id.rv_product), 0));
        ProductDetailActivity detail = follow(ProductDetailActivity.class);
        waitUntil(() -> "纯棉短袖T恤".equals(text(detail, R.id.tv_title)));
        assertEquals("¥ 59.00", text(detail, R.id.tv_price));
        assertEquals("衣橱优选店", text(detail, R.id.tv_shop_name));
        assertEquals(2, ((ViewPager) ((Banner) detail.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_prodcut_detail)).getLastLoadDataWithBaseURL()
                .data.contains("<p>纯棉短袖T恤，品质保证，七天无理由退换。</p>"));

        tap(detail, R.id.rl_choose);
        SpecSelectFragment picker = picker(detail);
        LinearLayout attrs = picker.getView().findViewById(R.id.ll);
        assertEquals("颜色尺码", text(attrs.getChildAt(0), R.id.tv_name_guige) + text(attrs.getChildAt(1), R.id.tv_name_guige));
        assertEquals("加入购物车", text(picker.getView(), R.id.tv_sure));
        pick(picker, 0, 1);
        pick(picker, 1, 0);
        assertEquals("¥ 62.00", text(picker.getView(), R.id.tv_price));
        assertEquals("已选：黑色-M", text(picker.getView(), R.id.tv_guige));
    }

    /** Collect keeps the goods collected on the server; a second tap uncollects it. */
    @Test
    public void collectAndUncollect() {
        logIn();
        Intent one = new Intent().putExtra("goodsId", 1);
        ProductDetailActivity detail = detail(one);
        assertEquals(R.mipmap.ic_shoucang, collectIcon(detail));
        tap(detail, R.id.tv_collect);
        waitUntil(() -> collectIcon(detail) == R.mipmap.ic_collect);

        ProductDetailActivity again = detail(one);
        assertEquals(R.mipmap.ic_collect, collectIcon(again));
        tap(again, R.id.tv_collect);
        waitUntil(() -> collectIcon(again) == R.mipmap.ic_shoucang);
        assertEquals(R.mipmap.ic_shoucang, collectIcon(detail(one)));
    }

    /** The partner tab of a logged-in MainActivity. */
    private MainActivity partnerTab() {
        logIn();
        MainActivity main = home();
        tap(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(2));
        return main;
    }

    /** The free-take list with its goods in. */
    private RecyclerView freeGoods(FreeTakeActivity free) {
        waitUntil(() -> count(list(free, R.id.rv_free_take)) == 3);
        return list(free, R.id.rv_free_take);
    }

    /** The partner tab lists partner goods; one opens with ten times its price as reward. */
    @Test
    public void partnerGoods() {
        MainActivity main = partnerTab();
        RecyclerView goods = fragment(main, CooperateFragment.class).getView().findViewById(R.id.rv_cooprate);
        waitUntil(() -> count(goods) == 5);
        assertEquals(asList("蓝牙无线耳机", "坚果礼盒", "编织数据线", "运动袜5双装", "10000mAh移动电源"), texts(goods, R.id.tv_title));
        tap(row(goods, 0));
        Intent next = shadowOf(app()).peekNextStartedActivity();
        assertEquals(10, next.getIntExtra("count", 0));
        ProductDetailActivity detail = detail(nextStarted());
        assertEquals("赠送 1290.0魅力值", text(detail, R.id.tv_give_meibei));
    }

    /** Logged out, the partner tab shown again after a next page lists page 1 once, not appended. */
    @Test
    public void partnerTabShownAgainStartsOver() throws Exception {
        reseed(seed -> seed.getAsJsonArray("goods").forEach(g -> g.getAsJsonObject().addProperty("is_partner", true)));
        MainActivity main = home();
        ViewGroup tabs = main.findViewById(R.id.bbl);
        tap(tabs.getChildAt(2));
        CooperateFragment partner = fragment(main, CooperateFragment.class);
        RecyclerView goods = partner.getView().findViewById(R.id.rv_cooprate);
        waitUntil(() -> count(goods) == 10);
        loadMore(partner, goods);
        assertEquals(12, count(goods));
        tap(tabs.getChildAt(0));
        tap(tabs.getChildAt(2));
        waitUntil(() -> count(goods) == 10);
    }

    /** Each partner-programme icon pops its text over a dimmed screen; close undims. */
    @Test
    public void partnerProgrammeInfo() {
        MainActivity main = partnerTab();
        tap(main, R.id.iv3);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals(main.getString(R.string.coopreate3), text(pop.getContentView(), R.id.tv_content));
        assertEquals(0.6f, main.getWindow().getAttributes().alpha, 0.001);
        tap(pop.getContentView().findViewById(R.id.iv_close));
        assertFalse(pop.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001);
    }

    /** Before the detail is in (here it failed), the shop, call and collect buttons open nothing and crash nothing. */
    @Test
    public void shopButtonsWithoutTheDetail() {
        logIn();
        networkDown();
        ProductDetailActivity detail = launch(ProductDetailActivity.class, new Intent().putExtra("goodsId", 1));
        assertEquals("当前无网络", toast());
        networkUp();
        tap(detail, R.id.tv_shop);
        tap(detail, R.id.tv_call_shop);
        assertNull(nextStarted());
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline()); // the answer is back when the tap returns
        try {
            tap(detail, R.id.tv_collect);
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(new ArrayList<>(), crashes);
    }

    /** Home's free-take block lists the free goods; one opens its free-take detail. */
    @Test
    public void freeTakeList() {
        MainActivity main = home();
        tap(main, R.id.ll_free_take);
        RecyclerView goods = freeGoods(follow(FreeTakeActivity.class));
        assertEquals(asList("桌面收纳盒", "抽纸12包", "编织数据线"), texts(goods, R.id.tv_product_name));
        tap(row(goods, 1));
        FreeTakeProductDetailActivity detail = follow(FreeTakeProductDetailActivity.class);
        waitUntil(() -> !text(detail, R.id.tv_price).isEmpty());
        assertEquals("¥ 35.90", text(detail, R.id.tv_old_price));
        assertEquals("限量 | 80件", text(detail, R.id.tv_limit));
        assertEquals("5000人已领取", text(detail, R.id.tv_free_people));
    }

    /** Claim → free-take detail → spec → order confirmation at no cost. */
    @Test
    public void claimFreeTakeProduct() {
        logIn();
        tap(row(freeGoods(launch(FreeTakeActivity.class)), 1).findViewById(R.id.tv_free_take));
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        FreeTakeProductDetailActivity detail = follow(FreeTakeProductDetailActivity.class);
        waitUntil(() -> !text(detail, R.id.tv_price).isEmpty());

        tap(detail, R.id.rl_take_free);
        SpecSelectFragment picker = picker(detail);
        assertEquals("立即领取", text(picker.getView(), R.id.tv_sure));
        pick(picker, 0, 1);
        tap(picker.getView().findViewById(R.id.tv_sure));
        Intent next = shadowOf(app()).peekNextStartedActivity();
        assertEquals("[8]", next.getStringExtra("ids"));
        assertEquals("802", next.getStringExtra("item"));
        ConfirmOrderActivity confirm = follow(ConfirmOrderActivity.class);
        waitUntil(() -> "¥ 0.0".equals(text(confirm, R.id.tv_total_price)));
    }

    /** Sharing a free-take detail twice hands the SDK a card each time: the picture stays the image library's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: compressing a recycled one fails as on a device
    public void shareFreeTakeDetailTwice() {
        logIn();
        FreeTakeProductDetailActivity detail = launch(FreeTakeProductDetailActivity.class, new Intent().putExtra("goodsId", 8));
        waitUntil(() -> !text(detail, R.id.tv_price).isEmpty());
        for (int n = 1; n <= 2; n++) {
            tap(detail, R.id.rl_share);
            PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
            tap(pop.getContentView().findViewById(R.id.tv_share_friend));
            int sent = n;
            waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                    .filter(log -> log.msg.startsWith("sendReq failed")).count() == sent);
        }
    }

    /** Sharing a free-take product asks the server for the mini-program card and hands it to the WeChat SDK. */
    @Test
    public void shareToWeChatMiniProgram() {
        logIn();
        tap(row(freeGoods(launch(FreeTakeActivity.class)), 0).findViewById(R.id.tv_share));
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        tap(pop.getContentView().findViewById(R.id.tv_share_friend));
        assertFalse(pop.isShowing());
        // Under Robolectric WeChat is not installed: the SDK refuses the request it was given.
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
    }
}
