package com.pelnerix.android.activity.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.fragment.BusinessFragment;

import org.junit.Test;

/** Jobs 21 and 22: a shop's page with its sorts, and the nearby shops. */
public class ShopJobsTest extends HomeJobsSupport {

    /** Job 21: the shop of a product lists its goods by default, sales and price either way. */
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

    /** Job 22: nearby shops show their distance from the cached location; one opens its shop. */
    @Test
    public void nearbyShops() {
        cache().put("lat", "22.5431");
        cache().put("lng", "113.9365");
        MainActivity main = home();
        BusinessFragment nearby = new BusinessFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.rly_content_home, nearby).commitNow();
        RecyclerView shops = nearby.getView().findViewById(R.id.rv_business);
        waitUntil(() -> count(shops) == 3);
        assertEquals(asList("衣橱优选店", "数码生活馆", "家居百货铺"), texts(shops, R.id.tv_product_name));
        assertEquals(asList("距你0.0公里", "距你91.17公里", "距你1945.71公里"), texts(shops, R.id.txt_price));
        tap(row(shops, 1).findViewById(R.id.tv_into_business));
        assertEquals("2", nextStarted().getStringExtra("shopId"));
    }
}
