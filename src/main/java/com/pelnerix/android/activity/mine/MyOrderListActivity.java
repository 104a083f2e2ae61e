/*
 * Shows the signed-in user's orders as a paged list, filtered by five tabs, and runs order actions
 * from each row. Every fetch goes through the presenter's getOrderList with the cached token, the
 * current type and the current page, and the answer arrives in success or fail. page and
 * isLoadMore are the state shared by the tab, refresh, load-more and response handlers. A page of
 * 1 replaces the list, a higher page appends to it, and any EmptyBean answer reloads page 1.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.PayMethodActivity;
import com.pelnerix.android.adapter.MyOrderListAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.OrderList;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.MyOrderListPresenter;
import com.pelnerix.android.utils.CallPhoneUtils;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class MyOrderListActivity extends BaseActivity<MyOrderListPresenter> implements OnResponse{
    @BindView(R.id.rv_myorder_list)
    RecyclerView rv_myorder_list;
    @BindView(R.id.tab)
    TabLayout ic_tab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * 1-based page of the latest request; every path that restarts the list sets it back to 1
     * before fetching.
     */
    private int page=1;
    private int type=0; //列表类型，0：全部，1：待付款，2：待发货，3：待收货 4:已完成
    /**
     * True only between a load-more request and its answer, so fail can tell a failed append from
     * a failed first page.
     */
    private boolean isLoadMore =false;
    MyOrderListAdapter myOrderListAdapter;

    public int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen returns to the front, so coming back from
        // payment or logistics shows current statuses.
        page=1;
        getPresenter().getOrderList(getACache().getAsString("token"),type,page,this);
    }

    public void init() {
        goBack();
        setTitle("我的订单");
        type=getIntent().getIntExtra("type",0);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rv_myorder_list.setLayoutManager(linearLayoutManager);
        myOrderListAdapter=new MyOrderListAdapter(R.layout.item_my_order_list,new ArrayList<>());
        rv_myorder_list.setAdapter(myOrderListAdapter);
        // The adapter reports the tapped button's label and its order; labels are matched as exact
        // strings, so a label not listed here does nothing.
        myOrderListAdapter.setOrderStatus((status, bean) -> {
            switch (status){
                case "去支付":
                    PayMethodActivity.intentToThis(MyOrderListActivity.this,bean.getOrder_id()+"",bean.getTotal_amount(),2);
                    break;
                case "查看物流":
                    LogisticsDetailsActivity.intentToThis(MyOrderListActivity.this,bean.getOrder_id()+"");
                    break;
                case "申请退款":
                    // The refund, cancel, confirm and delete calls all answer to this activity, so
                    // their results arrive in success.
                    getPresenter().refundOrder(getACache().getAsString("token"),bean.getOrder_id()+"","",MyOrderListActivity.this);

                    break;
                case "取消订单":
                    getPresenter().cancelOrder(getACache().getAsString("token"),bean.getOrder_id()+"",MyOrderListActivity.this);
                    break;
                case "确认收货":
                    getPresenter().confirmReceipt(getACache().getAsString("token"),bean.getOrder_id()+"",MyOrderListActivity.this);
                    break;
                case "删除订单":
                    getPresenter().delectOrder(getACache().getAsString("token"),bean.getOrder_id()+"",MyOrderListActivity.this);
                    break;
                case "联系卖家":
                    CallPhoneUtils.callPhone(MyOrderListActivity.this,bean.getShopMobile());
                    break;
            }

        });

        // Tab positions 0 to 4 equal the type codes in the field comment, and onTabSelected uses
        // the position directly as type, so this order must match those codes.
        ic_tab.addTab(ic_tab.newTab().setText("全部"));
        ic_tab.addTab(ic_tab.newTab().setText("待付款"));
        ic_tab.addTab(ic_tab.newTab().setText("待发货"));
        ic_tab.addTab(ic_tab.newTab().setText("待收货"));
        ic_tab.addTab(ic_tab.newTab().setText("已完成"));

        ic_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page=1;
                type=tab.getPosition();
                getPresenter().getOrderList(getACache().getAsString("token"),type,page,MyOrderListActivity.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Paging is driven by the adapter's load-more listener, so the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        // The spinner stops after 500 ms whatever the response does; only page 1 of the current
        // type is fetched again.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(500);
            page = 1;
            getPresenter().getOrderList(getACache().getAsString("token"),type,page,MyOrderListActivity.this);
        });

        // After a 500 ms delay, isLoadMore is set and page is raised before the request, which
        // fail relies on to step page back.
        myOrderListAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            isLoadMore = true;
            page++;
            getPresenter().getOrderList(getACache().getAsString("token"),type,page,MyOrderListActivity.this);
        }, 500), rv_myorder_list);

        // The first tab added is selected automatically, so for type 0 this only reselects it and
        // no fetch runs here; for types 1 to 4 it fires onTabSelected, which loads that tab.
        ic_tab.getTabAt(type).select();
    }



    public static void intentToThis(Context context, int type) {
        Intent intent = new Intent(context, MyOrderListActivity.class).putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected MyOrderListPresenter createPresenter() {
        return new MyOrderListPresenter();
    }

    @Override
    public void success(Object object) {
        if (object instanceof OrderList){
            isLoadMore=false;
            if (page==1){
                myOrderListAdapter.setNewData(((OrderList) object).getData());
            }else {
                // Appends to the adapter's own list and hands the same list back to redraw, e.g.
                // 10 rows shown plus 10 received gives 20.
                myOrderListAdapter.getData().addAll(((OrderList) object).getData());
                myOrderListAdapter.setNewData(myOrderListAdapter.getData());
            }
            // The empty view depends on the whole list, not on the page just received.
            if (myOrderListAdapter.getData().size()==0){
                rv_myorder_list.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }else {
                rv_myorder_list.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
            }
            // An empty later page means the end: loadMoreEnd runs only when rows already exist, so
            // an empty first page just leaves the empty view.
            if (((OrderList) object).getData().size()==0&&myOrderListAdapter.getData().size()>0){
                myOrderListAdapter.loadMoreEnd();
            }
        }

        // An EmptyBean answer restarts at page 1 of the current tab.
        if (object instanceof EmptyBean){
            page=1;
            getPresenter().getOrderList(getACache().getAsString("token"),type,page,this);
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
        // Undo the page++ of a failed load-more and tell the adapter. For example, page 3 failing
        // goes back to 2, and the next scroll asks for 3 again.
        if (page>1&&isLoadMore){
            isLoadMore=false;
            page--;
            myOrderListAdapter.loadMoreFail();
        }
    }
}
