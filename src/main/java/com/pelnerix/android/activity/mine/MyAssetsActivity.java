/*
 * Shows the user's balance, points and charm-value totals above a paged history list for one of
 * three kinds, chosen by tab. The fields page, type and isLoadMore are shared by tab selection,
 * pull-to-refresh, load-more, onResume and the response callbacks. Every request sends the current
 * type and page, and checkData uses page to decide whether to replace or append. The withdraw
 * button opens CashWithdrawalActivity with the balance text as shown.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.pelnerix.android.adapter.MyAssetsAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.MyAssetsData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.MyAssetsPresenter;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAssetsActivity extends BaseActivity<MyAssetsPresenter> implements OnResponse {
    @BindView(R.id.rv_myassets_list)
    RecyclerView rv_myassets_list;
    @BindView(R.id.tab)
    TabLayout ic_tab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_meibei)
    TextView tv_meibei;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_money)
    TextView tv_money;

    MyAssetsAdapter adapter;
    /**
     * Page number of the last request, starting at 1. A value of 1 means the response replaces the
     * list instead of extending it.
     */
    private int page = 1;
    /**
     * 1, 2 and 3 match tab positions 0, 1 and 2. The value picks both the request kind and which
     * list is read from the response.
     */
    private int type = 1;
    /**
     * True only from a load-more request until its response, so fail can tell a failed next page
     * from a failed first page.
     */
    private boolean isLoadMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_assets;
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, MyAssetsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refetches page 1 of the current type afresh, as a refresh does.
        page = 1;
        getPresenter().getMyAssetsData(getACache().getAsString("token"), type, page, this);
    }

    @Override
    public void init() {
        goBack();
        setTitle("我的资产");
        //rcy初始化
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rv_myassets_list.setLayoutManager(lm);

        adapter = new MyAssetsAdapter<>(R.layout.item_my_assets, new ArrayList<>());
        rv_myassets_list.setAdapter(adapter);

        ic_tab.addTab(ic_tab.newTab().setText("余额明细"));
        ic_tab.addTab(ic_tab.newTab().setText("积分明细"));
        ic_tab.addTab(ic_tab.newTab().setText("魅力值明细"));

        ic_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reset so the new tab's data replaces the old list. For example, tapping the
                // second tab sends type 2, page 1.
                page = 1;
                switch (tab.getPosition()) {
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 2;

                        break;
                    case 2:
                        type = 3;
                        break;
                }
                getPresenter().getMyAssetsData(getACache().getAsString("token"), type, page, MyAssetsActivity.this);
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
            // The header closes after 500 ms whether or not the request has answered.
            refreshLayout.finishRefresh(500);
            page = 1;
            getPresenter().getMyAssetsData(getACache().getAsString("token"), type, page, MyAssetsActivity.this);
        });
        // Paging comes from the adapter's own load-more at the list's end, not from the refresh
        // layout.
        refreshLayout.setEnableLoadMore(false);
        //加载监听
        adapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            // Runs 500 ms after the adapter asks for more, then requests the next page of the
            // current type.
            isLoadMore = true;
            page += 1;
            getPresenter().getMyAssetsData(getACache().getAsString("token"), type, page, MyAssetsActivity.this);
        }, 500), rv_myassets_list);
    }

    @OnClick(R.id.tv_tixian)
    public void onclick(View view) {
        CashWithdrawalActivity.intentToThis(this, tv_money.getText().toString().trim());
    }


    @Override
    protected MyAssetsPresenter createPresenter() {
        return new MyAssetsPresenter();
    }

    @Override
    public void success(Object o) {
        if (o instanceof MyAssetsData) {
            // Cleared on any successful response, including a page-1 reload.
            isLoadMore = false;
            // The three totals are rewritten from every response, later pages included.
            tv_money.setText("" + ((MyAssetsData) o).getData().getTotalMoney());
            tv_jifen.setText("" + ((MyAssetsData) o).getData().getTotalTong());
            tv_meibei.setText("" + ((MyAssetsData) o).getData().getTotalMlz());
            // type is read when the response arrives, so the list shown follows the tab selected
            // at that moment.
            switch (type) {
                case 1:
                    checkData(((MyAssetsData) o).getData().getMoneyDes());
                    break;
                case 2:
                    checkData(((MyAssetsData) o).getData().getTong());
                    break;
                case 3:
                    checkData(((MyAssetsData) o).getData().getMlz());
                    break;
            }
        }
    }

    /**
     * Page 1 replaces the data. A later page is appended to the adapter's own list and
     * resubmitted. An empty later page calls loadMoreEnd so the adapter stops asking.
     */
    private <T> void checkData(List<T> list) {
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.getData().addAll(list);
            adapter.setNewData(adapter.getData());
            // If the list is still empty after appending, it returns before signalling the end of
            // loading.
            if (adapter.getData().size() == 0) return;
            // For example, if page 3 returns 0 items while 20 are shown, loadMoreEnd is called and
            // no page 4 is requested.
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
        }
    }

    @Override
    public void fail(String str) {
        ToastUtils.showToast(this, str);
        // Only a failed load-more steps page back and tells the adapter, so the next attempt asks
        // for the same page again. For example, a failed page 2 returns to 1.
        if (page > 1 && isLoadMore) {
            isLoadMore = false;
            page -= 1;
            adapter.loadMoreFail();
        }
    }

}
