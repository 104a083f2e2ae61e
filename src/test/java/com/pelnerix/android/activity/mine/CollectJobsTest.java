/*
 * Checks the footprint and collection screen, whose mode comes from the intent's type extra (2 for
 * footprints, 1 for collections). It also covers the god-coupon screen's status tabs and the
 * coupon it hands back, and the coupons screen's empty state. Each test logs in first and waits
 * for the list counts that the test server's data yields.
 */
package com.pelnerix.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.ProductDetailActivity;
import com.pelnerix.android.adapter.MyGodCouponAdapter;
import com.pelnerix.android.bean.mine.GodCouponData;

import org.junit.Test;

/** Footprints, collections, god coupons and the coupons screen. */
public class CollectJobsTest extends MoneyJobsSupport {

    /**
     * Logs in before launching, since the lists are loaded for the cached user.
     */
    private MyFootPrintAndCollectActivity open(int type) {
        logIn();
        return launch(MyFootPrintAndCollectActivity.class, new Intent().putExtra("type", type));
    }

    @Test
    public void footprintsAreShownAndDeleted() {
        MyFootPrintAndCollectActivity a = open(2);
        waitUntil(() -> count(a, R.id.rv_footprint) == 1);
        assertEquals("我的足迹", text(a, R.id.tv_title));
        assertEquals("不粘炒锅", ((TextView) row(a.findViewById(R.id.rv_footprint), 0).findViewById(R.id.tv_product_name)).getText().toString());
        // rl_all_select marks every row, and tv_cancel removes the marked ones.
        click(a, R.id.rl_all_select);
        click(a, R.id.tv_cancel);
        waitUntil(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("我的足迹是空的~", text(a, R.id.tv_no_date));
    }

    // a row opens its product; removing needs a selection; a selected row is removed
    @Test
    public void collectionsAreShownOpenedAndRemoved() {
        MyFootPrintAndCollectActivity a = open(1);
        waitUntil(() -> count(a, R.id.rv_footprint) == 1);
        RecyclerView list = a.findViewById(R.id.rv_footprint);
        row(list, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's product id is passed to the detail screen as goodsId.
        assertEquals(3, detail.getIntExtra("goodsId", 0));

        click(a, R.id.tv_cancel);
        // Removing with nothing marked only shows a toast.
        waitForToast("请选择要删除的记录");
        row(list, 0).findViewById(R.id.rl_select).performClick();
        click(a, R.id.tv_cancel);
        waitUntil(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("我的收藏是空的~", text(a, R.id.tv_no_date));
    }

    // each tab asks the server for its status; only an unused coupon is handed back
    @Test
    public void godCouponsByStatus() {
        logIn();
        MyGodCouponActivity a = launch(MyGodCouponActivity.class);
        waitUntil(() -> count(a, R.id.rv_mygod_coupon) == 4);
        TabLayout tabs = a.findViewById(R.id.tab);
        RecyclerView list = a.findViewById(R.id.rv_mygod_coupon);
        // Tab 0 shows all 4 coupons; tab t shows those with status t - 1: 2 with status 0, 1 with
        // status 1 and 1 with status 2.
        int[] expected = {4, 2, 1, 1};
        // Starts at 1 because tab 0's list was already awaited after launch.
        for (int t = 1; t < 4; t++) {
            tabs.getTabAt(t).select();
            int n = expected[t], status = t - 1;
            // the tab's own answer: n coupons, all in its status
            waitUntil(() -> count(a, R.id.rv_mygod_coupon) == n && statusOf(list, 0) == status);
        }
        row(list, 0).performClick(); // 已失效
        // Tapping a coupon outside status 0 neither finishes the screen nor returns anything.
        assertFalse(a.isFinishing());
        tabs.getTabAt(1).select();
        waitUntil(() -> count(a, R.id.rv_mygod_coupon) == 2 && statusOf(list, 0) == 0);
        row(list, 0).performClick();
        assertTrue(a.isFinishing());
        // A status-0 coupon ends the screen with result 3002 and the chosen coupon as a
        // Serializable extra.
        assertEquals(3002, shadowOf(a).getResultCode());
        GodCouponData.DataBean coupon = (GodCouponData.DataBean) shadowOf(a).getResultIntent().getSerializableExtra("coupon");
        assertEquals("满100减10神券", coupon.getName());
    }

    private static int statusOf(RecyclerView list, int position) {
        // Reads the adapter's data rather than the row views, so it works before the rows are
        // bound.
        return ((MyGodCouponAdapter) list.getAdapter()).getData().get(position).getStatus();
    }

    @Test
    public void couponsScreenShowsItsEmptyState() {
        logIn();
        MyCouponActivity a = launch(MyCouponActivity.class);
        assertEquals("我的优惠券", text(a, R.id.tv_title));
        assertEquals(4, ((TabLayout) a.findViewById(R.id.tab)).getTabCount());
        // The list is hidden and the empty view shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rv_my_coupon).getVisibility());
    }
}
