/*
 * Lists businesses in a paged RecyclerView and opens a shop's detail screen when one is tapped.
 * init() reads the cached coordinates into the static lat and lng, sets up the list and asks the
 * presenter for page 1. Pull-to-refresh resets page to 1, and the adapter's load-more callback
 * raises it. Every result comes back through success() or fail(), which use page and isLoadMore to
 * replace, append, end or roll back paging.
 */
package com.pelnerix.android.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.ShopDetailActivity;
import com.pelnerix.android.adapter.BusinessAdapter;
import com.pelnerix.android.base.BaseFragment;
import com.pelnerix.android.bean.business.BusinessData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.business.BusinessPresenter;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class BusinessFragment extends BaseFragment<BusinessPresenter> implements OnResponse {
    /**
     * These are shared by every instance and, being public, readable from other classes; they stay
     * 0 until cached values are parsed.
     */
    public static double lat = 0, lng = 0;
    @BindView(R.id.rv_business)
    RecyclerView rv_business;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    BusinessAdapter adapter;
    private int page = 1;
    private boolean isLoadMore = false;

    @Override
    protected BusinessPresenter createPresenter() {
        return new BusinessPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    public void init() {
        // A malformed "lat" entry throws before "lng" is read, so both keep their previous values;
        // a malformed "lng" alone still leaves the new lat in place.
        try {
            if (!TextUtils.isEmpty(getACache().getAsString("lat"))) {
                lat = Double.parseDouble(getACache().getAsString("lat"));
            }

            if (!TextUtils.isEmpty(getACache().getAsString("lng"))) {
                lng = Double.parseDouble(getACache().getAsString("lng"));
            }
        } catch (NumberFormatException e) {
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_business.setLayoutManager(layoutManager);
        adapter = new BusinessAdapter(R.layout.item_business, new ArrayList<>());
        rv_business.setAdapter(adapter);
        adapter.setBusinessOnclick(shopId -> {
            //进店
            ShopDetailActivity.intentToThis(getActivity(), shopId);
        });
        // Paging comes from the adapter's load-more callback, so the refresh layout only handles
        // pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header is closed after 500 ms whether or not the request has returned.
            refreshLayout.finishRefresh(500);
            page = 1;
            getPresenter().getBusinessList(page, this);
        });
        adapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            // isLoadMore is set before page is raised, so fail() can tell a failed next page from
            // a failed refresh and step page back.
            isLoadMore = true;
            page++;
            getPresenter().getBusinessList(page, this);
        }, 500), rv_business);
        getPresenter().getBusinessList(page, this);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void success(Object data) {
        if (data instanceof BusinessData) {
            isLoadMore = false;
            // An empty later page ends paging and returns before the list and the empty view are
            // touched; an empty first page goes on to clear the list and show the empty view.
            if (page > 1 && ((BusinessData) data).getData().size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            if (page == 1) {
                adapter.setNewData(((BusinessData) data).getData());
            } else {
                // Appends to the adapter's own list and passes that same list back to setNewData
                // to refresh the rows.
                adapter.getData().addAll(((BusinessData) data).getData());
                adapter.setNewData(adapter.getData());
            }
            if (adapter.getData().size() == 0) {
                rv_business.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rv_business.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void fail(String err) {
        ToastUtils.showToast(getActivity(), err);
        // Only a failed load-more moves the page back and lets the adapter ask for it again; a
        // failed refresh leaves it at 1.
        if (page > 1 && isLoadMore) {
            isLoadMore = false;
            page--;
            adapter.loadMoreFail();
        }
    }
}
