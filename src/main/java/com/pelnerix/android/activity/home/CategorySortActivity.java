/*
 * Lists goods for a keyword and product_id, fetched one page at a time through
 * CategorySortPresenter with the current order, rude, token and page; the results come back to
 * success or fail. init records a non-empty keyword in the search history, sets up refresh and
 * load-more, and requests page 1. The sort popup and the count-sort button change order or rude
 * and reload page 1. Pull-to-refresh also reloads page 1. Load-more increments page and fail rolls
 * that back. The layout toggle switches between a linear list and a two-column staggered grid and
 * passes the new type to the adapter through change.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.ClassifySortAdapter;
import com.pelnerix.android.adapter.PopSortAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.home.CategorySortListBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CustomPopWindow;
import com.pelnerix.android.presenter.home.CategorySortPresenter;
import com.pelnerix.library.utils.ACache;
import com.pelnerix.library.utils.AcacheUtils;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CategorySortActivity extends BaseActivity<CategorySortPresenter> implements OnResponse {

    @BindView(R.id.rv_classfiy_sort)
    RecyclerView rv_classfiy_sort;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_count_sort)
    TextView tv_count_sort;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public static final int Vertical_list = 0;
    public static final int Horizontal_list = 1;
    /**
     * 0 (Vertical_list) means a linear list and 1 (Horizontal_list) a two-column staggered grid.
     */
    private int orientation_list_type = Vertical_list;

    LinearLayoutManager layoutManager;

    StaggeredGridLayoutManager staggeredGridLayoutManager;

    ClassifySortAdapter adapter;

    /**
     * init replaces this with the edit_search extra, which is null when the screen is started
     * through the one-argument intentToThis.
     */
    private String keyword = "";

    /**
     * Falls back to 0 when the product_id extra is absent.
     */
    private int product_id = 0;

    /**
     * Sent with every request. It is 4 at start, set to 2 or 4 by the popup and to 3 by the
     * count-sort button.
     */
    private int order = 4;

    /**
     * Sent with every request. It is 2 at start and set to 1 or 2 only by the price rows of the
     * popup; the count-sort button leaves it unchanged.
     */
    private int rude = 2;

    ACache aCache;
    /**
     * Read from ACache under "token" in init and sent with every request.
     */
    private String token = "";

    /**
     * The popup row highlighted the next time it opens. The count-sort button resets it to 0.
     */
    private int POP_POSITION = 0;

    /**
     * The 1-based page of the next or current request. Refresh and every sort change reset it to
     * 1.
     */
    private int page = 1;

    /**
     * Set only by the load-more callback and cleared by success or fail. This lets fail tell a
     * failed load-more apart from other failures.
     */
    private boolean isLoadMore = false;

    /**
     * True while the count-sort button is highlighted, which blocks repeated requests from it.
     * Choosing any popup row clears it.
     */
    private boolean isCountSort = false;

    List<String> arrayList = new ArrayList<>();

    CustomPopWindow sortPopwindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_sort;
    }

    @OnClick({R.id.rl_change_sort, R.id.rl_hot_sort, R.id.rl_search, R.id.tv_count_sort})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_sort:
                if (orientation_list_type == Vertical_list) {
                    orientation_list_type = Horizontal_list;
                    // A new layout manager is built on every toggle, and adapter.change then
                    // receives the new type.
                    staggeredGridLayoutManager =
                            new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
                    rv_classfiy_sort.setLayoutManager(staggeredGridLayoutManager);
                } else if (orientation_list_type == Horizontal_list) {
                    orientation_list_type = Vertical_list;
                    layoutManager = new LinearLayoutManager(this);
                    rv_classfiy_sort.setLayoutManager(layoutManager);
                }
                adapter.change(orientation_list_type);
                break;
            case R.id.rl_hot_sort:
                showPop();
                break;
            case R.id.rl_search:
                SearchActivity.intentToThis(this);
                break;
            case R.id.tv_count_sort:
                // Only a tap while inactive sends a request. It uses order 3 with the current
                // rude, restarts at page 1 and resets the popup highlight to row 0.
                if (!isCountSort) {
                    isCountSort = true;
                    tv_count_sort.setTextColor(ContextCompat.getColor(this, R.color.E4664F));
                    order = 3;
                    page = 1;
                    POP_POSITION = 0;
                    getPresenter().getCategorySortList(keyword, product_id, order, rude, token, page, this);
                }
                break;
        }
    }

    @Override
    public void init() {
        goBack();
        aCache = ACache.get(this);
        token = aCache.getAsString("token");
        keyword = getIntent().getStringExtra("edit_search");
        product_id = getIntent().getIntExtra("product_id", 0);
        // The history gains the keyword at the front only if it is not already there. History [a,
        // b] with keyword c becomes [c, a, b], while keyword a leaves it unchanged.
        if (! TextUtils.isEmpty(keyword)) {
            tv_search.setVisibility(View.VISIBLE);
            tv_search.setText(keyword);
            arrayList = AcacheUtils.getAcacheSearch(this);
            //去重
            if (!arrayList.contains(keyword)) {
                arrayList.add(0, keyword);
                AcacheUtils.putAcacheSearch(this, arrayList);
            }
        }
        // This local variable hides the layoutManager field, which is assigned only when the
        // toggle switches back to linear.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_classfiy_sort.setLayoutManager(layoutManager);
        adapter = new ClassifySortAdapter(new ArrayList<>());
        rv_classfiy_sort.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
        // Each item in this adapter is cast to CategorySortListBean.GoodsBean to get the goods_id
        // for the detail screen.
        CategorySortListBean.GoodsBean goods_bean = (CategorySortListBean.GoodsBean) adapter.getData().get(position);
        ProductDetailActivity.intentToThis(this, goods_bean.getGoods_id());
        });

        // Paging is handled by the adapter's load-more listener below, not by the refresh layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator closes after 500 ms, whatever the response is.
            refreshLayout.finishRefresh(500);
            page = 1;
            getPresenter().getCategorySortList(keyword, product_id, order, rude, token, page, this);
        });
        adapter.setOnLoadMoreListener(() ->
                new Handler().postDelayed(() -> {
                    // isLoadMore and page change before the request, so success and fail both see
                    // the page that was asked for. For example, page 1 becomes 2 here, and a
                    // failure puts it back to 1.
                    isLoadMore = true;
                    page++;
                    getPresenter().getCategorySortList(keyword,
                            product_id, order, rude, token, page, this);
                }, 500), rv_classfiy_sort);

        getPresenter().getCategorySortList(keyword, product_id, order, rude, token, page, this);

    }

    private void showPop() {
        // The popup and its list are built again on every open; POP_POSITION carries the highlight
        // over.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_sort, null);
        handleListView(contentView);
        sortPopwindow =
                new CustomPopWindow.PopupWindowBuilder(this).setView(contentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create()
                        .showAsDropDown(ll_sort, 0, 0);
    }

    private void handleListView(View contentview) {
        List<String> list = new ArrayList<>();
        list.add("综合");
        list.add("信用");
        list.add("价格降序");
        list.add("价格升序");
        RecyclerView sot_rv = contentview.findViewById(R.id.sot_rv);
        View view = contentview.findViewById(R.id.drakview);
        PopSortAdapter popSortAdapter = new PopSortAdapter(R.layout.item_pop_sort, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sot_rv.setLayoutManager(layoutManager);
        sot_rv.setAdapter(popSortAdapter);
        // Tapping the drakview area closes the popup without changing the sort.
        view.setOnClickListener(v -> sortPopwindow.dissmiss());
        popSortAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            String pop = list.get(position);
            // order and rude change separately. A price row changes only rude and keeps the
            // previous order, so after count-sort (order 3), choosing the price-descending row
            // sends order 3 with rude 1.
            switch (pop) {
                case "信用":
                    order = 2;
                    break;
                case "价格降序":
                    rude = 1;
                    break;
                case "价格升序":
                    rude = 2;
                    break;
                case "综合":
                    order = 4;
                    break;
            }
            // Clearing the count-sort state lets that button send a request again.
            if (isCountSort) {
                isCountSort = false;
                tv_count_sort.setTextColor(ContextCompat.getColor(this, R.color.f33333));
            }
            POP_POSITION = position;
            popSortAdapter.setPos(position);
            sortPopwindow.dissmiss();
            page = 1;
            getPresenter().getCategorySortList(keyword, product_id, order, rude, token, page, this);
        });
        popSortAdapter.setPos(POP_POSITION);
    }

    @Override
    public void success(Object o) {
        if (o instanceof CategorySortListBean) {
            isLoadMore = false;
            // An empty result ends load-more and returns; an empty first page also clears the items
            // of the previous query.
            if (((CategorySortListBean) o).getGoods().size() == 0) {
                if (page == 1) {
                    adapter.setNewData(((CategorySortListBean) o).getGoods());
                }
                adapter.loadMoreEnd();
                return;
            }
            // Page 1 replaces the items. Later pages are appended to the current list, which is
            // then passed back to setNewData, so 20 loaded items plus a second page of 20 gives
            // 40.
            if (page == 1) {
                adapter.setNewData(((CategorySortListBean) o).getGoods());
            } else {
                adapter.getData().addAll(((CategorySortListBean) o).getGoods());
                adapter.setNewData(adapter.getData());
            }

        }
        // Runs after every response, including other types, and reapplies the current layout type.
        adapter.change(orientation_list_type);
    }

    @Override
    public void fail(String s) {
        ToastUtils.showToast(this, s);
        // Only a failed load-more undoes its increment and tells the adapter, so the next load-more
        // asks for the same page again. Failures of refresh or sort requests run at page 1 and
        // leave page as it is.
        if (page > 1 && isLoadMore) {
            isLoadMore = false;
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Opens with no extras, so keyword is null and product_id is 0.
     */
    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, CategorySortActivity.class);
        context.startActivity(intent);
    }

    public static void intentToThis(Context context, String text) {
        Intent intent =
                new Intent(context, CategorySortActivity.class).putExtra("edit_search", text);
        context.startActivity(intent);
    }

    /**
     * Used by the category screen to pass a category's text and id.
     */
    public static void intentToThis(Context context, String text, int product_id) {
        Intent intent =
                new Intent(context, CategorySortActivity.class).putExtra("edit_search", text)
                        .putExtra("product_id", product_id);
        context.startActivity(intent);
    }

    @Override
    protected CategorySortPresenter createPresenter() {
        return new CategorySortPresenter();
    }
}
