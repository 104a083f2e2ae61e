/*
 * Shows a list of seven fixed items with GroupbuyProductDetailAdapter under a "更多拼团" title.
 * Pull-to-refresh only ends its animation after one second. The adapter's load-more waits one
 * second and then calls loadMoreEnd, so no further items are ever added and the list keeps its
 * seven entries.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.GroupbuyProductDetailAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreGroupBuyPeopleActivity extends BaseActivity {
    @BindView(R.id.rv_more_group_buy)
    RecyclerView rv_more_group_buy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    GroupbuyProductDetailAdapter groupbuyProductDetailAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_more_groupbuy_people;
    }

    @Override
    public void init() {
        goBack();
        setTitle("更多拼团");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_more_group_buy.setLayoutManager(layoutManager);
        // The adapter is filled once, with the strings from testData.
        groupbuyProductDetailAdapter = new GroupbuyProductDetailAdapter(R.layout.item_groupbuy_product_detail,testData());
        rv_more_group_buy.setAdapter(groupbuyProductDetailAdapter);
        // Item taps are accepted but trigger nothing.
        groupbuyProductDetailAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.finishRefresh(1000));
        //上拉加载
        refreshLayout.setEnableLoadMore(false);
        // Load-more is handled by the adapter on this RecyclerView, because the refresh layout's
        // own load-more is disabled above. Each trigger ends, after 1000 ms, in loadMoreEnd, which
        // puts the list in its end state.
        groupbuyProductDetailAdapter.setOnLoadMoreListener(() -> new  Handler().postDelayed(() -> groupbuyProductDetailAdapter.loadMoreEnd(), 1000), rv_more_group_buy);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    /**
     * Returns the strings "0" through "6", seven entries in all.
     */
    private List<String> testData(){
        List<String> testList = new ArrayList<>();
        for (int i = 0 ; i<7 ; i++){
            testList.add(""+i);
        }
        return testList;
    }
    public static void intentToThis(Context context){
        Intent intent = new Intent(context, MoreGroupBuyPeopleActivity.class);
        context.startActivity(intent);
    }
}
