/*
 * Shows the special-price group buy list, filled with the seven strings "0" through "6" that the
 * activity builds itself. There is no presenter, since createPresenter returns null, and no
 * request is made. Tapping any row opens GroupBuyDetailActivity without passing which row was
 * tapped. The refresh layout is bound, but this code gives it no listener.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.GroupBuyAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.base.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 特价拼团列表
 */
public class GroupBuyActivity extends BaseActivity {

    @BindView(R.id.rv_group_buy)
    RecyclerView rv_group_buy;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds String items, matching the list from testData.
     */
    GroupBuyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_buy;
    }

    @Override
    public void init() {
        goBack();
        tv_title.setText("特价拼团");
        //初始化recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_group_buy.setLayoutManager(layoutManager);
        // Rows come from testData, not from a request.
        adapter = new GroupBuyAdapter(R.layout.item_group_buy, testData());
        rv_group_buy.setAdapter(adapter);
        // The position is ignored, so every row opens the same detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GroupBuyDetailActivity.intentToThis(this);
        });
    }

    /**
     * Builds "0" to "6"; the count is fixed at 7.
     */
    private List<String> testData() {
        List<String> testList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            testList.add(i + "");
        }
        return testList;
    }

    /**
     * Starts this screen; no extras are needed.
     */
    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, GroupBuyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns null, so this activity makes no presenter calls.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
