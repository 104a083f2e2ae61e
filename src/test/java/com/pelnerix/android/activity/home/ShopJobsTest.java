package com.pelnerix.android.activity.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.fragment.BusinessFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A shop's page with its sorts, and the nearby shops. */
public class ShopJobsTest extends HomeJobsSupport {

    /** The shop of a product lists its goods by default, sales and price either way. */
    @Test
    public void shopPageAndItsSorts() {
        ProductDetailActivity detail = launch(ProductDetailActivity.class, new Intent().putExtra("goodsId", 3));
        waitUntil(() -> "数码生活馆".equals(text(detail, R.id.tv_shop_name)));
        tap(detail, R.id.tv_shop);
        ShopDetailActivity shop = follow(ShopDetailActivity.class);
        RecyclerView goods = list(shop, R.id.rv_list_shop_detail);
        waitUntil(() -> count(goods) == 4);
        assertEquals("数码生活馆", text(shop, R.id.tv_shop_name));
        assertEquals(4, count(list(shop, R.id.rv_horizontal_shop_detail)));
        assertEquals(asList("蓝牙无线耳机", "20W快充充电器", "编织数据线", "10000mAh移动电源"), texts(goods, R.id.tv_title));

        loadMore(shop, goods); // before each sort: a next page asked for later would append the sorted answer
        tap(shop, R.id.tv_sale_num);
        waitUntil(() -> "20W快充充电器".equals(text(row(goods, 0), R.id.tv_title)));
        assertEquals(asList("20W快充充电器", "编织数据线", "蓝牙无线耳机", "10000mAh移动电源"), texts(goods, R.id.tv_title));
        loadMore(shop, goods);
        tap(shop, R.id.rl_price);
        waitUntil(() -> "编织数据线".equals(text(row(goods, 0), R.id.tv_title)));
        assertEquals(asList("编织数据线", "20W快充充电器", "10000mAh移动电源", "蓝牙无线耳机"), texts(goods, R.id.tv_title));
        loadMore(shop, goods);
        tap(shop, R.id.rl_price);
        waitUntil(() -> "蓝牙无线耳机".equals(text(row(goods, 0), R.id.tv_title)));
        assertEquals(asList("蓝牙无线耳机", "10000mAh移动电源", "20W快充充电器", "编织数据线"), texts(goods, R.id.tv_title));

        tap(row(goods, 1));
        assertEquals(12, nextStarted().getIntExtra("goodsId", 0));
    }

    /** The nearby-shops screen, shown over the home screen. */
    private BusinessFragment nearby() {
        MainActivity main = home();
        BusinessFragment nearby = new BusinessFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.rly_content_home, nearby).commitNow();
        return nearby;
    }

    /** Nearby shops show their distance from the cached location; one opens its shop. */
    @Test
    public void nearbyShops() {
        cache().put("lat", "22.5431");
        cache().put("lng", "113.9365");
        RecyclerView shops = nearby().getView().findViewById(R.id.rv_business);
        waitUntil(() -> count(shops) == 3);
        assertEquals(asList("衣橱优选店", "数码生活馆", "家居百货铺"), texts(shops, R.id.tv_product_name));
        assertEquals(asList("距你0.0公里", "距你91.17公里", "距你1945.71公里"), texts(shops, R.id.txt_price));
        tap(row(shops, 1).findViewById(R.id.tv_into_business));
        assertEquals("2", nextStarted().getStringExtra("shopId"));
    }

    /** No shops at all: the screen shows its empty view, not a list. */
    @Test
    public void noShopsShowTheEmptyView() throws Exception {
        reseed(seed -> seed.add("shops", new JsonArray()));
        View nearby = nearby().getView();
        waitUntil(() -> nearby.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nearby.findViewById(R.id.rv_business).getVisibility());
    }

    /** A next page that failed is asked for again when its last row shows again (a phone's 1080×1920 at 3×). */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void failedNextPageIsAskedAgain() throws Exception {
        reseed(seed -> {
            for (int k = 4; k <= 12; k++) {
                JsonObject shop = seed.getAsJsonArray("shops").get(0).getAsJsonObject().deepCopy();
                shop.addProperty("shop_id", "" + k);
                seed.getAsJsonArray("shops").add(shop);
            }
        });
        BusinessFragment nearby = nearby();
        RecyclerView shops = nearby.getView().findViewById(R.id.rv_business);
        waitUntil(() -> count(shops) == 10);
        networkDown();
        loadMore(nearby, shops);
        assertEquals("当前无网络", toast());
        networkUp();
        shops.scrollBy(0, -3000); // a swipe back to the top, then down to the last row again
        loadMore(nearby, shops);
        assertEquals(12, count(shops));
    }
}
