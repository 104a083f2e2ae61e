/*
 * Builds the coupon screen with four tabs for all, unused, used and expired coupons, a list and an
 * empty-state layout. As written, no data is requested, the list stays empty and the empty state
 * is shown from the start. The tab listener bodies are empty, and pull-to-refresh only closes its
 * header after 500 ms. createPresenter returns null, so this screen has no presenter.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.pelnerix.android.adapter.MyCouponAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.rv_my_coupon)
    RecyclerView rv_my_coupon;
    @BindView(R.id.tab)
    TabLayout ic_tab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    MyCouponAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        goBack();
        setTitle("我的优惠券");
        //rcy初始化
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rv_my_coupon.setLayoutManager(lm);

        adapter = new MyCouponAdapter(R.layout.item_my_coupon, new ArrayList<>());
        rv_my_coupon.setAdapter(adapter);

        // Hidden at once because the adapter starts with an empty list and nothing here fills it.
        rv_my_coupon.setVisibility(View.GONE);
        rl_empty.setVisibility(View.VISIBLE);

        ic_tab.addTab(ic_tab.newTab().setText("全部"));
        ic_tab.addTab(ic_tab.newTab().setText("未使用"));
        ic_tab.addTab(ic_tab.newTab().setText("已使用"));
        ic_tab.addTab(ic_tab.newTab().setText("已失效"));

        // All three callbacks are empty, so switching tabs changes only the tab highlight.
        ic_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        //刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Closes the refresh header 500 ms after the pull; nothing is reloaded.
            refreshLayout.finishRefresh(500);
        });
        // Load more is off, so only pull-to-refresh gestures reach the layout.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
