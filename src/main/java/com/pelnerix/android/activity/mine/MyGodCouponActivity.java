/*
 * Shows the user's coupons in one list filtered by four tabs, and lets a caller pick one. The
 * current filter lives in type. Tab selection, pull-to-refresh and onResume each pass it, with the
 * cached token, to the presenter, and pass this activity as the OnResponse callback. success
 * replaces the adapter's data and switches between the list and the empty view. Tapping a coupon
 * whose status is 0 returns it to the caller as a result.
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
import com.pelnerix.android.adapter.MyGodCouponAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.GodCouponData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.MyGodCouponPresenter;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 我的神券
 */
public class MyGodCouponActivity extends BaseActivity<MyGodCouponPresenter> implements OnResponse {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_mygod_coupon)
    RecyclerView rv_mygod_coupon;
    @BindView(R.id.tab)
    TabLayout ic_tab;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Starts empty, and each successful reply replaces its whole list.
     */
    MyGodCouponAdapter adater;
    /**
     * Filter string sent with every request. "all" matches the first tab, so the first load from
     * onResume agrees with the tab shown.
     */
    private String type = "all";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygod_coupon;
    }

    @Override
    public void init() {
        goBack();
        setTitle("我的神券");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_mygod_coupon.setLayoutManager(layoutManager);
        adater = new MyGodCouponAdapter(R.layout.item_mygod_coupon, new ArrayList<>());
        rv_mygod_coupon.setAdapter(adater);
        // Only coupons with status 0 react to a tap, and others do nothing. The chosen bean goes
        // back under the extra "coupon" with result code 3002 and the screen closes, so a caller
        // opening this for a result reads both.
        adater.setOnItemClickListener((adapter, view, position) -> {
            GodCouponData.DataBean couponBean = adater.getData().get(position);
            if (couponBean.getStatus() == 0) {
                Intent intent = new Intent();
                intent.putExtra("coupon", couponBean);
                setResult(3002, intent);
                finish();
            }
        });
        ic_tab.addTab(ic_tab.newTab().setText("全部"));
        ic_tab.addTab(ic_tab.newTab().setText("未使用"));
        ic_tab.addTab(ic_tab.newTab().setText("已使用"));
        ic_tab.addTab(ic_tab.newTab().setText("已失效"));

        // The listener is added after the tabs, so the first tab being selected while tabs are
        // added fires no request, and loading starts from onResume.
        ic_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Maps the tab position to the filter string. For example, position 1 sets type to
                // "wsy". A position outside 0..3 leaves type unchanged and still reloads.
                switch (position) {
                    case 0:
                        type = "all";
                        break;
                    case 1:
                        type = "wsy";
                        break;
                    case 2:
                        type = "ysy";
                        break;
                    case 3:
                        type = "ysx";
                        break;
                }
                getPresenter().getGodCouponData(getACache().getAsString("token"), type, MyGodCouponActivity.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Reloads with the current filter. finishRefresh(500) ends the animation after a fixed
        // delay, not when the reply arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getPresenter().getGodCouponData(getACache().getAsString("token"), type, MyGodCouponActivity.this);
            refreshLayout.finishRefresh(500);
        });
        // Only pull-down refresh is used here, with no paging.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and refetches with whichever filter the selected tab
        // last set.
        getPresenter().getGodCouponData(getACache().getAsString("token"), type, this);
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, MyGodCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MyGodCouponPresenter createPresenter() {
        return new MyGodCouponPresenter();
    }

    @Override
    public void success(Object obj) {
        // Replies of any other type are ignored. An empty result hides the list and shows
        // rl_empty, and a non-empty one does the reverse.
        if (obj instanceof GodCouponData) {
            adater.setNewData(((GodCouponData) obj).getData());
            if (adater.getData().size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
                rv_mygod_coupon.setVisibility(View.GONE);
            } else {
                rl_empty.setVisibility(View.GONE);
                rv_mygod_coupon.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void fail(String err) {
        // Errors are only shown as a toast, and the list keeps its previous contents.
        ToastUtils.showToast(this, err);
    }
}
