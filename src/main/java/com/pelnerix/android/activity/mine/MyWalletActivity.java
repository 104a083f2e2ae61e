/*
 * Shows the signed-in user's wallet: two totals and a paged list of records, filtered by one of
 * three tabs. Every load goes through MyWalletPresenter.getMyWalletData with the cached token, the
 * tab position (mood), the fixed argument 4 and the page number, and the answer comes back through
 * success or fail. Tab changes, pull-to-refresh and onResume each reset page to 1. The adapter's
 * load-more callback moves page forward. success uses page to choose between replacing the list
 * and appending to it, and fail uses page and isLoadMore to undo a failed step forward.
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
import com.pelnerix.android.adapter.MyWalletAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.MyWalletData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.MyWalletPresenter;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/*
* 我的钱包
* */
public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements OnResponse {

    @BindView(R.id.rv_mywallet_list)
    RecyclerView rv_mywallet_list;
    @BindView(R.id.tab)
    TabLayout ic_tab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_meibei)
    TextView tv_total_meibei;
    @BindView(R.id.tv_meibei_ready)
    TextView tv_meibei_ready;
    /**
     * A 1-based page number shared by all four request paths, and read again in success and fail
     * to interpret the response.
     */
    private int page = 1;
    MyWalletAdapter adapter;
    /**
     * The selected tab's position, 0 to 2; it starts at 0, the 全部 tab shown selected at start.
     */
    private int mood=0;
    /**
     * True only from a delayed load-more request until its response arrives; fail rolls page back
     * only while this is set.
     */
    private boolean  isLoadMore=false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void init() {
        goBack();
        setTitle("我的钱包");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_mywallet_list.setLayoutManager(layoutManager);
        adapter = new MyWalletAdapter(R.layout.item_my_wallet,new ArrayList<>());
        rv_mywallet_list.setAdapter(adapter);
        ic_tab.addTab(ic_tab.newTab().setText("全部"));
        ic_tab.addTab(ic_tab.newTab().setText("转入"));
        ic_tab.addTab(ic_tab.newTab().setText("转出"));
        // Selecting another tab restarts paging and asks for page 1 of the new position;
        // reselecting the current tab does nothing.
        ic_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page=1;
                mood =tab.getPosition();
                getPresenter().getMyWalletData(getACache().getAsString("token"),mood,4,page,MyWalletActivity.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes after 500 ms whether or not the request has answered.
            refreshLayout.finishRefresh(500);
            page=1;
            getPresenter().getMyWalletData(getACache().getAsString("token"),mood,4,page,MyWalletActivity.this);
        });
        // The refresh layout's own load-more is turned off, so paging happens only through the
        // adapter's load-more callback attached to the list below.
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(()->{
            // After a 500 ms pause, page moves forward before the request is sent; for example,
            // page 1 becomes 2 and page 2 is fetched.
            new Handler().postDelayed(()->{
                isLoadMore=true;
                page++;
                getPresenter().getMyWalletData(getACache().getAsString("token"),mood,4,page,MyWalletActivity.this);
            },500);
        },rv_mywallet_list);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from an exchange screen reloads the current tab from
        // page 1, as a refresh does.
        page=1;
        getPresenter().getMyWalletData(getACache().getAsString("token"),mood,4,page,MyWalletActivity.this);
    }
    /**
     * Both buttons open an exchange screen. Returning from it triggers onResume, which reloads the
     * list.
     */
    @OnClick({R.id.iv_ecc_to_meibei,R.id.tv_finish})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.iv_ecc_to_meibei:
                ECCExChangeMeibeiActivity.intentToThis(this);
                break;
            case R.id.tv_finish:
                MeiBeiExchangeECCActivity.intentToThis(this);
                break;
        }
    }
    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }
    public static void intentToThis(Context context){
        Intent intent = new Intent(context,MyWalletActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void success(Object obj) {
        // Responses of other types are ignored, and the totals are refreshed on every page, not
        // only on page 1.
        if (obj instanceof MyWalletData) {
            tv_total_meibei.setText(((MyWalletData) obj).getData().getTotalTong()+"");
            tv_meibei_ready.setText(((MyWalletData) obj).getData().getTongzheng()+"");
            isLoadMore=false;
            if(page==1){
                // On page 1 the list is replaced, so records from an earlier tab or an earlier
                // load disappear.
                adapter.setNewData(((MyWalletData) obj).getData().getTong());
            }else {
                // The new batch is appended in place and the same list is set again. An empty
                // batch with a non-empty list marks the end of paging.
                adapter.getData().addAll(((MyWalletData) obj).getData().getTong());
                adapter.setNewData(adapter.getData());
                if(adapter.getData().size()==0){
                    return;
                }
                if(((MyWalletData) obj).getData().getTong().size()==0){
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
        // Only a failed load-more steps page back and tells the adapter, so the next scroll asks
        // for the same page again. For example, a failure on page 3 leaves page at 2.
        if(page>1){
            if(isLoadMore){
                isLoadMore=false;
                page = page - 1;
                adapter.loadMoreFail();
            }
        }
    }
}
