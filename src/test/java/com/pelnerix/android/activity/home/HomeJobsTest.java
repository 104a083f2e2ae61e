package com.pelnerix.android.activity.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.MainActivity;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.login.LoginActivity;
import com.pelnerix.android.fragment.CategoryFragment;
import com.pelnerix.android.fragment.TabHomeFragment;
import com.pelnerix.library.utils.AcacheUtils;
import com.youth.banner.Banner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Home feed, city, categories, search and history, sorted lists, headlines, lucky draw. */
public class HomeJobsTest extends HomeJobsSupport {

    private static final List<String> CHARGERS = asList("编织数据线", "20W快充充电器", "10000mAh移动电源");

    /** The goods names a search result screen shows once its first page is in. */
    private List<String> found(CategorySortActivity sort, int rows) {
        waitUntil(() -> count(list(sort, R.id.rv_classfiy_sort)) == rows);
        return texts(list(sort, R.id.rv_classfiy_sort), R.id.tv_product_name);
    }

    /** The results of "T恤" over the seed plus eleven tees (twelve in all), the first page of ten in. */
    private CategorySortActivity tees() throws Exception {
        moreTees(11);
        CategorySortActivity tees = launch(CategorySortActivity.class, new Intent().putExtra("edit_search", "T恤"));
        waitUntil(() -> count(list(tees, R.id.rv_classfiy_sort)) == 10);
        return tees;
    }

    /** Banners, headline blocks and tabs; a tab's goods, paged to the end. */
    @Test
    public void homeFeedAndItsTabs() {
        MainActivity main = home();
        RecyclerView goods = list(main, R.id.rv_product);
        assertEquals(asList("纯棉短袖T恤", "防风连帽外套", "蓝牙无线耳机", "坚果礼盒", "运动袜5双装"), texts(goods, R.id.tv_title));
        assertEquals(3, ((ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("天天免费拿", text(main, R.id.txt1));
        assertEquals("美味零食", text(main, R.id.tv5));
        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());

        // the next page the shown rows asked for comes back first: else it would append the tab's answer
        loadMore(fragment(main, TabHomeFragment.class), goods);
        tabs.getTabAt(2).select();
        waitUntil(() -> count(goods) == 4);
        assertEquals(asList("蓝牙无线耳机", "20W快充充电器", "编织数据线", "10000mAh移动电源"), texts(goods, R.id.tv_title));
        loadMore(fragment(main, TabHomeFragment.class), goods);
        assertEquals("10000mAh移动电源", text(row(goods, 3), R.id.tv_title));
    }

    /** A tab with no goods shows none, not the previous tab's. */
    @Test
    public void emptyTabShowsNoGoods() throws Exception {
        reseed(seed -> seed.getAsJsonObject("home").getAsJsonArray("tabs").add("母婴"));
        MainActivity main = home();
        RecyclerView goods = list(main, R.id.rv_product);
        loadMore(fragment(main, TabHomeFragment.class), goods);
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).select();
        waitUntil(() -> count(goods) == 0);
    }

    /** The next page asked for just before home closes goes out to no screen: its answer would find none. */
    @Test
    public void nextPageAfterHomeClosed() {
        MainActivity main = home();
        RecyclerView goods = list(main, R.id.rv_product);
        row(goods, count(goods) - 1);
        idle();
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            close(main);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(new ArrayList<>(), crashes);
    }

    /** The device's last GPS fix is 22.54, 114.05, and these permissions are granted. */
    private void fixAt(String... granted) {
        shadowOf(app()).grantPermissions(granted);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.05);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static final String[] ALL_ASKED = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** The fix is cached; a hot city, then a searched one, goes back to home. */
    @Test
    public void chooseCity() {
        fixAt(ALL_ASKED);
        MainActivity main = home();
        waitUntil(() -> "22.54".equals(cache().getAsString("lat")));
        assertEquals("114.05", cache().getAsString("lng"));
        // Robolectric's Geocoder gives no address, so no city name comes with the fix.
        assertEquals("定位失败", text(main, R.id.tv_city));

        tap(main, R.id.tv_city);
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        ChooseCityActivity city = follow(ChooseCityActivity.class);
        RecyclerView cities = list(city, R.id.rv_city_list);
        waitUntil(() -> count(cities) == 12);
        assertEquals("B北京市", text(row(cities, 1), R.id.tvLetters) + text(row(cities, 1), R.id.tvName));
        assertEquals(View.GONE, row(cities, 5).findViewById(R.id.tvLetters).getVisibility());
        tap(row(row(cities, 0).findViewById(R.id.rv_hot_city), 1));
        shadowOf(main).receiveResult(asked, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("上海市", text(main, R.id.tv_city));

        tap(main, R.id.tv_city);
        asked = shadowOf(main).getNextStartedActivityForResult().intent;
        ChooseCityActivity again = follow(ChooseCityActivity.class);
        waitUntil(() -> count(list(again, R.id.rv_city_list)) == 12);
        assertEquals("上海市", text(row(list(again, R.id.rv_city_list), 0), R.id.tv_current_city));
        enter(again, R.id.et_search, "州");
        assertEquals(asList("广州市", "杭州市", "温州市"), texts(list(again, R.id.rv_search_city), R.id.tv_city));
        tap(row(list(again, R.id.rv_search_city), 1));
        shadowOf(main).receiveResult(asked, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals("杭州市", text(main, R.id.tv_city));
    }

    /** A search that matches nothing after one that did leaves none of the old rows to tap. */
    @Test
    public void citySearchWithNoMatch() {
        ChooseCityActivity city = launch(ChooseCityActivity.class);
        waitUntil(() -> count(list(city, R.id.rv_city_list)) == 12);
        enter(city, R.id.et_search, "州");
        View shown = row(list(city, R.id.rv_search_city), 1);
        enter(city, R.id.et_search, "火星");
        tap(shown);
        assertFalse(city.isFinishing());
        assertNull(shadowOf(city).getResultIntent());
    }

    /** All four permissions granted: one location client, and it stops with the screen. */
    @Test
    public void locationStopsWithHome() {
        fixAt(ALL_ASKED);
        MainActivity main = home();
        waitUntil(() -> "22.54".equals(cache().getAsString("lat")));
        close(main);
        cache().remove("lat");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // past the client's 10 s span
        assertNull(cache().getAsString("lat"));
    }

    /** Storage and camera granted, location denied: no location is taken. */
    @Test
    public void noLocationWithoutItsPermission() {
        fixAt(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        home();
        assertNull(cache().getAsString("lat"));
    }

    /** A sub-category of the home's more-categories screen, and of the category tab, lists its goods. */
    @Test
    public void categoriesToSubCategoryGoods() {
        MainActivity main = home();
        tap(main, R.id.iv_more_class);
        CategoryActivity categories = follow(CategoryActivity.class);
        RecyclerView rows = list(categories, R.id.rv_classfiy_product);
        waitUntil(() -> count(rows) == 4);
        tap(row(row(rows, 0).findViewById(R.id.rv_classify_item_child), 0));
        assertEquals(asList("运动袜5双装", "纯棉短袖T恤"), found(follow(CategorySortActivity.class), 2));

        tap(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(1));
        RecyclerView tabRows = fragment(main, CategoryFragment.class).getView().findViewById(R.id.rv_classfiy_product);
        waitUntil(() -> count(tabRows) == 4);
        tap(row(row(tabRows, 1).findViewById(R.id.rv_classify_item_child), 1));
        Intent next = shadowOf(app()).peekNextStartedActivity();
        assertEquals("充电配件", next.getStringExtra("edit_search"));
        assertEquals(22, next.getIntExtra("product_id", 0));
        assertEquals(CHARGERS, found(follow(CategorySortActivity.class), 3));
    }

    /** A hot word and a typed keyword open their goods and join the history; a blank one searches nothing. */
    @Test
    public void searchByHotWordAndTypedKeyword() {
        MainActivity main = home();
        tap(main, R.id.rl_search);
        SearchActivity search = follow(SearchActivity.class);
        View words = search.findViewById(R.id.kingoit_flow_layout);
        waitUntil(() -> find(words, "耳机") != null);
        tap(find(words, "耳机"));
        assertEquals(asList("蓝牙无线耳机"), found(follow(CategorySortActivity.class), 1));

        enter(search, R.id.et_search, "  ");
        assertNull(nextStarted());
        enter(search, R.id.et_search, "保温杯");
        assertEquals("", text(search, R.id.et_search));
        assertEquals(asList("不锈钢保温杯"), found(follow(CategorySortActivity.class), 1));
        assertEquals(asList("保温杯", "耳机"), AcacheUtils.getAcacheSearch(app()));
    }

    /** The history shows six entries, opens one, removes one, then clears all. */
    @Test
    public void removeAndClearSearchHistory() {
        AcacheUtils.putAcacheSearch(app(), new ArrayList<>(asList("k1", "k2", "k3", "k4", "k5", "k6", "k7")));
        SearchActivity search = launch(SearchActivity.class);
        RecyclerView history = list(search, R.id.rv_history);
        assertEquals(asList("k1", "k2", "k3", "k4", "k5", "k6"), texts(history, R.id.tv_history));
        tap(row(history, 1).findViewById(R.id.iv_del));
        assertEquals(asList("k1", "k3", "k4", "k5", "k6"), texts(history, R.id.tv_history));
        assertEquals(asList("k1", "k3", "k4", "k5", "k6"), AcacheUtils.getAcacheSearch(app()));
        tap(row(history, 0));
        assertEquals("k1", nextStarted().getStringExtra("edit_search"));
        tap(search, R.id.rl_del);
        assertEquals(0, count(history));
        assertNull(cache().getAsString("search_list"));
    }

    /** Price direction, sales order and the list/grid switch of a sub-category's goods. */
    @Test
    public void sortAndSwitchLayout() {
        CategorySortActivity sort = launch(CategorySortActivity.class,
                new Intent().putExtra("edit_search", "充电配件").putExtra("product_id", 22));
        RecyclerView goods = list(sort, R.id.rv_classfiy_sort);
        assertEquals(CHARGERS, found(sort, 3));
        loadMore(sort, goods); // before each sort: a next page asked for later would append the sorted answer
        tap(sort, R.id.rl_hot_sort);
        sortBy("价格降序");
        waitUntil(() -> "10000mAh移动电源".equals(text(row(goods, 0), R.id.tv_product_name)));
        assertEquals(asList("10000mAh移动电源", "20W快充充电器", "编织数据线"), texts(goods, R.id.tv_product_name));
        loadMore(sort, goods);
        tap(sort, R.id.tv_count_sort);
        waitUntil(() -> "20W快充充电器".equals(text(row(goods, 0), R.id.tv_product_name)));
        assertEquals(asList("20W快充充电器", "编织数据线", "10000mAh移动电源"), texts(goods, R.id.tv_product_name));

        tap(sort, R.id.rl_change_sort);
        assertTrue(goods.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(asList("20W快充充电器", "编织数据线", "10000mAh移动电源"), texts(goods, R.id.tv_title));
    }

    /** Home's discount and curated blocks open their lists, which sort and switch too. */
    @Test
    public void curatedAndDiscountLists() {
        MainActivity main = home();
        tap(main, R.id.ll_tuijian);
        SimpleProductListActivity discount = follow(SimpleProductListActivity.class);
        RecyclerView goods = list(discount, R.id.rv_simple_product);
        waitUntil(() -> count(goods) == 4);
        assertEquals("限时特价", text(discount, R.id.tv_title));
        assertEquals(asList("20W快充充电器", "不锈钢保温杯", "纯棉短袖T恤", "10000mAh移动电源"), texts(goods, R.id.tv_product_name));
        loadMore(discount, goods); // a next page asked for later would append the sorted answer
        tap(discount, R.id.rl_hot_sort);
        sortBy("价格降序");
        waitUntil(() -> "10000mAh移动电源".equals(text(row(goods, 0), R.id.tv_product_name)));
        tap(discount, R.id.rl_change_sort);
        assertEquals(asList("10000mAh移动电源", "纯棉短袖T恤", "不锈钢保温杯", "20W快充充电器"), texts(goods, R.id.tv_title));

        tap(main, R.id.rl_tuijian1);
        SimpleProductListActivity fashion = follow(SimpleProductListActivity.class);
        waitUntil(() -> count(list(fashion, R.id.rv_simple_product)) == 2);
        assertEquals("时尚穿搭", text(fashion, R.id.tv_title));
        assertEquals(asList("纯棉短袖T恤", "防风连帽外套"), texts(list(fashion, R.id.rv_simple_product), R.id.tv_product_name));
    }

    /** Rules: results page by ten to the end, which keeps them and asks no more; no match shows nothing. */
    @Test
    public void searchResultsPageToTheEnd() throws Exception {
        CategorySortActivity tees = tees();
        RecyclerView goods = list(tees, R.id.rv_classfiy_sort);
        loadMore(tees, goods);
        assertEquals("T恤款11", text(row(goods, 11), R.id.tv_product_name));
        loadMore(tees, goods);
        assertEquals(12, count(goods));
        assertEquals(3, get(tees, "page"));
        loadMore(tees, goods);
        assertEquals(3, get(tees, "page"));

        CategorySortActivity none = launch(CategorySortActivity.class, new Intent().putExtra("edit_search", "火箭"));
        waitAnswered(none); // no goods: nothing on the screen changes
        assertEquals(0, count(list(none, R.id.rv_classfiy_sort)));
    }

    /** A next page that fails (no network) is asked for again when the last row shows again (here the grid's). */
    @Test
    public void failedNextPageIsAskedAgain() throws Exception {
        CategorySortActivity tees = tees();
        RecyclerView goods = list(tees, R.id.rv_classfiy_sort);
        networkDown();
        loadMore(tees, goods);
        assertEquals("当前无网络", toast());
        networkUp();
        tap(tees, R.id.rl_change_sort);
        loadMore(tees, goods);
        assertEquals(12, count(goods));
        assertEquals("T恤款11", text(row(goods, 11), R.id.tv_title));
    }

    /** Headlines list → one headline → its picture zoomed. */
    @Test
    public void headlinesToZoomedPicture() {
        MainActivity main = home();
        tap(main, R.id.rl_headlines);
        HeadlinesListActivity lines = follow(HeadlinesListActivity.class);
        waitUntil(() -> count(list(lines, R.id.rv_head_lins)) == 4);
        tap(row(list(lines, R.id.rv_head_lins), 1));
        HeadLinsDetailActivity detail = follow(HeadLinsDetailActivity.class);
        assertEquals("无线耳机选购指南", text(detail, R.id.tv_title));
        assertEquals("2024-06-03", text(detail, R.id.tv_time));
        tap(row(list(detail, R.id.rv_img), 0));
        assertTrue(find(follow(ImageLookActivity.class).getWindow().getDecorView(), "1/1") != null);
    }

    /** The lucky draw sends a guest to log in and opens the user's page otherwise. */
    @Test
    public void luckyDrawNeedsLogin() {
        MainActivity main = home();
        tap(main, R.id.iv_advertise);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn();
        tap(main, R.id.iv_advertise);
        WebViewActivity web = follow(WebViewActivity.class);
        assertEquals("抽神券", text(web, R.id.tv_title));
        assertEquals("https://www.shop-host.example/index.php/home/index/choujiang?uid=1",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
