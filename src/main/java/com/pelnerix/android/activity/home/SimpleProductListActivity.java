/*
 * Lists products for a name and label id, or for a name and a numeric type, with a linear or
 * two-column layout, sort options and paging. Every request goes through the presenter's
 * getRecommend with the shared name, label_id, page, order, rude and type fields, and the answer
 * comes back through success or fail. The count tab, a popup sort list and pull-to-refresh change
 * order and rude and reset page to 1. The adapter's load-more listener advances page. success
 * replaces the list on page 1 and appends on later pages. fail rolls back a failed load-more page.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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
import com.pelnerix.android.adapter.PopSortAdapter;
import com.pelnerix.android.adapter.SimpleProductListAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.home.GoodsRecommendData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CustomPopWindow;
import com.pelnerix.android.presenter.home.SimpleProductPresenter;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SimpleProductListActivity extends BaseActivity<SimpleProductPresenter> implements OnResponse {
    @BindView(R.id.rv_simple_product)
    RecyclerView rv_simple_product;
    SimpleProductListAdapter adapter;
    LinearLayoutManager layoutManager;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Starts as Vertical_list to match the linear layout manager that init installs.
     */
    private int orientation_list_type = Vertical_list;
    public static final int Vertical_list = 0;
    public static final int Horizontal_list = 1;
    @BindView(R.id.tv_count_sort)
    TextView tv_count_sort;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int page = 1;
    private String label_id = "";
    private String name = "";
    /**
     * 4 is the default, 2 comes from the second popup entry and 3 from the count tab.
     */
    private int order = 4;
    /**
     * Price direction: the third popup entry sets 1 and the fourth sets 2.
     */
    private int rude = 2;
    /**
     * Index of the popup entry shown as selected when the popup is built again. The count tab and
     * refresh reset it to 0.
     */
    private int POP_POSITION = 0;
    private boolean isLoadMore = false;
    private int type;
    /**
     * True while the count tab is the active sort; it lets a repeated tap be ignored.
     */
    private boolean isCountSort = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_product_list;
    }

    @Override
    public void init() {
        goBack();
        // Concatenating with "" turns a missing extra into the text "null", not null. Each
        // intentToThis overload sets only one of label_id and type, so the other is always "null"
        // or 0.
        name = "" + getIntent().getStringExtra("name");
        label_id = "" + getIntent().getStringExtra("label_id");
        type = getIntent().getIntExtra("type", 0);
        setTitle(name);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_simple_product.setLayoutManager(layoutManager);
        adapter = new SimpleProductListAdapter(new ArrayList<>());
        rv_simple_product.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            GoodsRecommendData.DataBean bean = (GoodsRecommendData.DataBean) baseAdapter.getData().get(position);
            ProductDetailActivity.intentToThis(this, bean.getGoods_id());
        });
        refreshLayout.setEnableLoadMore(false);
        // Refresh puts every sort back to its default (order 4, rude 2, count tab off, popup
        // selection 0) and reloads page 1. The spinner closes after 500 ms regardless of the
        // response.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            order = 4;
            isCountSort = false;
            tv_count_sort.setTextColor(ContextCompat.getColor(this, R.color.f33333));
            rude = 2;
            POP_POSITION = 0;
            refreshLayout.finishRefresh(500);
            getPresenter().getRecommend(name, label_id, page, order, rude, type, this);
        });
        // After 500 ms the flag is set and page advances before the request, so fail can step back
        // to the page that is still valid.
        adapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            isLoadMore = true;
            page++;
            getPresenter().getRecommend(name, label_id, page, order, rude, type, this);
        }, 500), rv_simple_product);
        getPresenter().getRecommend(name, label_id, page, order, rude, type, this);
    }

    @OnClick({R.id.rl_change_sort, R.id.rl_hot_sort, R.id.tv_count_sort})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_sort:
                // Each toggle installs a new layout manager: a two-column staggered grid for
                // Horizontal_list, a linear list for Vertical_list. The adapter is told the new
                // mode.
                if (orientation_list_type == Vertical_list) {
                    orientation_list_type = Horizontal_list;
                    staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    rv_simple_product.setLayoutManager(staggeredGridLayoutManager);
                } else if (orientation_list_type == Horizontal_list) {
                    orientation_list_type = Vertical_list;
                    layoutManager = new LinearLayoutManager(this);
                    rv_simple_product.setLayoutManager(layoutManager);
                }
                adapter.change(orientation_list_type);
                break;
            case R.id.rl_hot_sort:
                showPop();
                break;
            case R.id.tv_count_sort:
                // Only the first tap while the count sort is off sends a request. It sets order 3,
                // restarts at page 1 and moves the saved popup selection back to the first entry.
                if (!isCountSort) {
                    isCountSort = true;
                    tv_count_sort.setTextColor(ContextCompat.getColor(this, R.color.E4664F));
                    order = 3;
                    page = 1;
                    POP_POSITION = 0;
                    getPresenter().getRecommend(name, label_id, page, order, rude, type, this);
                }
                break;
        }

    }

    CustomPopWindow sortPopwindow;

    /**
     * A new popup is built on each open. The click lambdas in handleListView read sortPopwindow
     * only when clicked, so assigning it after that call still lets them dismiss this popup.
     */
    private void showPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_sort, null);
        handleListView(contentView);
        sortPopwindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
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
        // Tapping the dark area outside the list closes the popup without changing the sort.
        view.setOnClickListener(v -> sortPopwindow.dissmiss());
        popSortAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            String str = list.get(position);
            // The first two entries set order; the last two set only rude and leave order as it
            // was.
            switch (str) {
                case "综合":
                    order = 4;
                    break;
                case "信用":
                    order = 2;
                    break;
                case "价格降序":
                    rude = 1;
                    break;
                case "价格升序":
                    rude = 2;
                    break;
            }
            // Any popup choice turns the count tab's highlight off, since the count sort no longer
            // applies.
            if (isCountSort) {
                isCountSort = false;
                tv_count_sort.setTextColor(ContextCompat.getColor(this, R.color.f33333));
            }
            POP_POSITION = position;
            popSortAdapter.setPos(position);
            sortPopwindow.dissmiss();
            // Every popup choice restarts at page 1 so the list is rebuilt under the new sort.
            page = 1;
            getPresenter().getRecommend(name, label_id, page, order, rude, type, this);
        });
        // Reapplies the saved selection so a new popup shows the last chosen entry.
        popSortAdapter.setPos(POP_POSITION);
    }

    public static void intentToThis(Context context, String name, String label_id) {
        Intent intent = new Intent(context, SimpleProductListActivity.class).putExtra("name", name).putExtra("label_id", label_id);
        context.startActivity(intent);
    }

    public static void intentToThis(Context context, String name, int type) {
        Intent intent = new Intent(context, SimpleProductListActivity.class).putExtra("name", name).putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected SimpleProductPresenter createPresenter() {

        return new SimpleProductPresenter();
    }

    @Override
    public void success(Object o) {
        if (o instanceof GoodsRecommendData) {
            isLoadMore = false;
            // An empty page ends load-more and returns; an empty first page also clears the items
            // of the previous sort.
            if (((GoodsRecommendData) o).getData().size() == 0) {
                if (page == 1) {
                    adapter.setNewData(((GoodsRecommendData) o).getData());
                }
                adapter.loadMoreEnd();
                return;
            }
            if (page == 1) {
                adapter.setNewData(((GoodsRecommendData) o).getData());
            } else {
                adapter.getData().addAll(((GoodsRecommendData) o).getData());
                adapter.setNewData(adapter.getData());
            }
        }
        // Runs after every success, whatever the response type, so items use the current layout
        // mode.
        adapter.change(orientation_list_type);

    }

    @Override
    public void fail(String s) {
        // The message is shown for every failure, whatever request caused it.
        ToastUtils.showToast(this, s);
        // Only a failed load-more steps page back and tells the adapter, so the next load-more
        // asks for the same page again.
        if (page > 1 && isLoadMore) {
            isLoadMore = false;
            page -= 1;
            adapter.loadMoreFail();
        }
    }

}
