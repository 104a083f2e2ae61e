/*
 * Shows a paged list of headlines loaded through HotLinesPresenter, with pull-to-refresh and
 * load-more driven by the adapter. The activity receives results as the OnResponse callback. page
 * and isLoadMore are shared by the listeners and the callbacks: refresh resets page to 1,
 * load-more raises it, success replaces or appends depending on page, and fail rolls back a failed
 * load-more. Tapping an item opens HeadLinsDetailActivity with that item as the "bean" extra.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.HeadLinesListAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.home.HotLinesData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.home.HotLinesPresenter;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class HeadlinesListActivity extends BaseActivity<HotLinesPresenter> implements OnResponse {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_head_lins)
    RecyclerView rv_head_lins;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Numbering starts at 1, the page requested on first load and after a refresh.
     */
    private int page =1;
    HeadLinesListAdapter adapter;
    /**
     * True only between a load-more request and its reply, so fail can tell a failed load-more
     * from a failed refresh.
     */
    private boolean isLoadMore=false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_head_lines;
    }

    @Override
    public void init() {
        goBack();
        tv_title.setText("头条消息");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_head_lins.setLayoutManager(layoutManager);
        adapter= new HeadLinesListAdapter(R.layout.item_head_lines,new ArrayList<>());
        rv_head_lins.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HotLinesData.DataBean bean = (HotLinesData.DataBean)adapter.getData().get(position);
            Intent intent = new Intent(this,HeadLinsDetailActivity.class);
            // HeadLinsDetailActivity reads this exact "bean" key in its init.
            intent.putExtra("bean",bean);
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh animation ends after 500 ms, whether or not the request has answered.
            refreshLayout.finishRefresh(500);
            page = 1;
                    getPresenter().getHotLinesData(page, this);
        });
        //上拉加载
        refreshLayout.setEnableLoadMore(false);
        // Load-more is driven by the adapter on this RecyclerView, because the refresh layout's
        // own load-more is turned off above. After 500 ms the listener asks for the next page, so
        // page 1 becomes 2.
        adapter.setOnLoadMoreListener(() -> {
            new  Handler().postDelayed(() -> {
                isLoadMore =true;
                page++;
                getPresenter().getHotLinesData(page, HeadlinesListActivity.this);
            }, 500);
        }, rv_head_lins);
        // The first load asks for page 1.
        getPresenter().getHotLinesData(page, this);
    }
    public static void intentToThis(Context context){
        Intent intent = new Intent(context, HeadlinesListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected HotLinesPresenter createPresenter() {
        return new HotLinesPresenter();
    }

    @Override
    public void success(Object o) {
        if (o instanceof HotLinesData){
            isLoadMore = false;
            // Page 1 replaces the list, and later pages append to it. For example, page 2 with 10
            // items adds them after the items of page 1.
            if (page ==1) {
                adapter.setNewData(((HotLinesData) o).getData());
            }else {
                adapter.getData().addAll(((HotLinesData) o).getData());
                adapter.setNewData(adapter.getData());
            }
            // An empty list returns before the end check below.
            if (adapter.getData().size()==0){
                return;
            }
            // An empty reply for a later page means there is nothing more, so loadMoreEnd puts the
            // adapter in its end state.
            if (((HotLinesData) o).getData().size()==0){
                adapter.loadMoreEnd();
                return;
            }
        }
    }

    @Override
    public void fail(String s) {
        ToastUtils.showToast(this,s);
        // Takes back the page step of a failed load-more and tells the adapter, so the next try
        // asks for the same page. A failed refresh leaves page at 1.
        if (page >1 && isLoadMore){
            isLoadMore = false;
            page = page - 1;
            adapter.loadMoreFail();
        }
    }
}
