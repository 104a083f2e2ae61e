/*
 * Shows the signed-in user's profile header and two lists that a tab bar switches between. Both
 * lists are filled from one presenter call that takes the cached token and a page number. Every
 * response goes to success, which updates the header and then fills the list for the current type.
 * Only the second tab's adapter pages: load-more raises page, and fail rolls it back. The fields
 * page, type and isLoadMore are shared by the tab listener, the refresh listener, the load-more
 * callback and the two response methods.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.WebViewActivity;
import com.pelnerix.android.adapter.MyFansAdapter;
import com.pelnerix.android.adapter.MyFidAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.MyFansData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CircleImageView;
import com.pelnerix.android.presenter.mine.MyFansPresenter;
import com.pelnerix.android.utils.ScreenUtils;
import com.pelnerix.android.utils.manager.ImageLoaderManager;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class MyFansActivity extends BaseActivity<MyFansPresenter> implements OnResponse {

    /**
     * Page sent with each request. Tab switches and pull-to-refresh reset it to 1, and only
     * load-more on the second tab raises it.
     */
    private int page = 1;
    /**
     * Chooses which list of the response success shows: 1 goes with tab position 0 and 2 with tab
     * position 1.
     */
    private int type = 1; //1我的上级  2我的粉丝

    @BindView(R.id.rv_myfans_list)
    RecyclerView rv_myfans_list;

    @BindView(R.id.tab)
    TabLayout ic_tab;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.civ_header)
    CircleImageView civ_header;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;

    MyFansAdapter fansAdapter;
    MyFidAdapter fidAdapter;

    /**
     * Set when a load-more request goes out, so fail can tell a failed next page from a failed
     * first page; only fail clears it.
     */
    private boolean isLoadMore = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void init() {
        goBack();

        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)//设置状态栏图片为深色
                .navigationBarDarkIcon(true)//设置底部虚拟栏图标为深色
                .init();

        // Copies the title bar's current params and pushes it down by the status bar height, so
        // its content starts below the status bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rl_title.getLayoutParams());
        lp.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        rl_title.setLayoutParams(lp);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_myfans_list.setLayoutManager(layoutManager);

        fansAdapter = new MyFansAdapter(R.layout.item_my_fans, new ArrayList<>());
        fidAdapter = new MyFidAdapter(R.layout.item_my_fans, new ArrayList<>());
        // Tab 0 is selected first, so the first-tab adapter is attached to match the starting type
        // of 1.
        rv_myfans_list.setAdapter(fidAdapter);

        ic_tab.addTab(ic_tab.newTab().setText("我的上级"));
        ic_tab.addTab(ic_tab.newTab().setText("我的粉丝"));

        // Switching tabs restarts at page 1 and attaches the matching adapter before the request,
        // so the response lands in the adapter now on screen. Reselecting a tab does nothing.
        ic_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                switch (tab.getPosition()) {
                    case 0:
                        type = 1;
                        rv_myfans_list.setAdapter(fidAdapter);
                        break;
                    case 1:
                        type = 2;
                        rv_myfans_list.setAdapter(fansAdapter);
                        break;
                }

                getPresenter().getMyFansData(getACache().getAsString("token"), page, MyFansActivity.this);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // finishRefresh(500) closes the spinner after half a second whatever the request does; the
        // request reloads page 1 for the current type.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            refreshLayout.finishRefresh(500);
            getPresenter().getMyFansData(getACache().getAsString("token"), page, MyFansActivity.this);
        });
        // Paging is left to the second tab's adapter instead of the refresh layout.
        refreshLayout.setEnableLoadMore(false);

        // Load-more is wired only to the second tab's adapter. After a 500 ms delay posted on the
        // current thread's looper, it asks for the next page, e.g. page 1 becomes 2.
        fansAdapter.setOnLoadMoreListener(() -> {
            new Handler().postDelayed(() -> {
                isLoadMore = true;
                page += 1;
                getPresenter().getMyFansData(getACache().getAsString("token"), page, MyFansActivity.this);
            }, 500);
        }, rv_myfans_list);

        // First load: page 1 with type 1, matching the adapter attached above.
        getPresenter().getMyFansData(getACache().getAsString("token"), page, MyFansActivity.this);
    }


    @Override
    protected MyFansPresenter createPresenter() {
        return new MyFansPresenter();
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, MyFansActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_go_qrcode)
    public void go_qrcode(View view) {
        MyQRCodeActivity.intentToThis(this);
    }

    @OnClick(R.id.tv_finish)
    public void rule(View v) {
        WebViewActivity.intentToThis(this, "等级规则", "https://www.mall.example/index.php/home/Index/rules");
    }

    @Override
    public void success(Object m) {
        // Header fields are refreshed from every response, whichever tab asked for it.
        if (m instanceof MyFansData) {
            ImageLoaderManager.loadImage2(this, ((MyFansData) m).getUserinfor().getHead_pic(), civ_header);
            tv_name.setText("" + ((MyFansData) m).getUserinfor().getNickname());
            tv_id.setText("ID:" + ((MyFansData) m).getUserinfor().getIdnum());
            tv_fans_count.setText("" + ((MyFansData) m).getCount());

            if (type == 1) {

                // The first tab's list is not paged: each response replaces it whole.
                fidAdapter.setNewData(((MyFansData) m).getMyfid());

            } else if (type == 2) {

                // Page 1 replaces the list. Later pages append to the adapter's own list and hand
                // that same list back so it redraws, e.g. 10 items plus a page of 10 gives 20.
                if (page == 1) {
                    fansAdapter.setNewData(((MyFansData) m).getFirst_leader());
                } else {
                    fansAdapter.getData().addAll(((MyFansData) m).getFirst_leader());
                    fansAdapter.setNewData(fansAdapter.getData());
                }

                // With no items at all, load-more is left as it is. Otherwise an empty page means
                // there is nothing further, so loadMoreEnd marks the end of the list.
                if (fansAdapter.getData().size() == 0) {
                    return;
                }
                if (((MyFansData) m).getFirst_leader().size() == 0) {
                    fansAdapter.loadMoreEnd();
                    return;
                }

            }
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
        // a failed load-more on the fans list rolls the page back and tells the adapter
        if (page > 1 && type == 2) {
            if (isLoadMore) {
                isLoadMore = false;
                // Undoes the increment from the load-more callback, e.g. page 3 back to 2, so a
                // retry asks for the same page.
                page -= 1;
                fansAdapter.loadMoreFail();
            }
        }
    }
}
