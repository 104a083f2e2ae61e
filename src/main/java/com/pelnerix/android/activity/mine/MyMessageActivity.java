/*
 * Shows the message list with pull-to-refresh and paging driven by the adapter. The fields page
 * and isLoadMore are shared between the request paths and the callbacks. Refresh and onResume
 * reset page to 1, while load-more raises it after a 500 ms delay and marks the request as a
 * load-more. success either replaces or appends the returned data and toggles the empty view, and
 * fail undoes the page step of a failed load-more.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.android.R;
import com.pelnerix.android.adapter.MyMessageAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.mine.MessageData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.MyMessagePswPresenter;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class MyMessageActivity extends BaseActivity<MyMessagePswPresenter> implements OnResponse {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_my_message)
    RecyclerView rv_my_message;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Holds every page loaded so far. Page 1 replaces its list, and later pages are appended.
     */
    MyMessageAdapter adapter;
    /**
     * Number of the last page requested, starting at 1.
     */
    private int page = 1;
    /**
     * True only between a load-more request and its reply, so fail can tell a load-more from a
     * refresh.
     */
    private boolean isLoadMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void init() {
        goBack();
        setTitle("消息中心");

        // Sets a light status bar with dark icons, and the title bar colour set below matches it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.FAFAFA)
                .init();
        rl_title.setBackgroundColor(ContextCompat.getColor(this, R.color.FAFAFA));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_my_message.setLayoutManager(layoutManager);
        adapter = new MyMessageAdapter(R.layout.item_my_message, new ArrayList<>());
        rv_my_message.setAdapter(adapter);
        // finishRefresh(500) runs first and ends the animation on a timer, not on the reply.
        // Resetting page to 1 makes success replace the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(500);
            page = 1;
            getPresenter().getMessage(getACache().getAsString("token"), page, MyMessageActivity.this);
        });

        // The flag and page step are set inside the delayed task, so they change only when the
        // request is actually sent.
        adapter.setOnLoadMoreListener(() -> {
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                isLoadMore = true;
                page++;
                getPresenter().getMessage(getACache().getAsString("token"), page, MyMessageActivity.this);
            }, 500);
        }, rv_my_message);

        // Paging comes from the adapter's load-more, not from the refresh layout.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests page 1 afresh, as a refresh does, so it replaces the list instead of appending.
        page = 1;
        getPresenter().getMessage(getACache().getAsString("token"), page, this);
    }

    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MyMessagePswPresenter createPresenter() {
        return new MyMessagePswPresenter();
    }

    @Override
    public void success(Object obj) {
        if (obj instanceof MessageData) {
            // Cleared on every reply, so a later failure is not taken for a load-more.
            isLoadMore = false;

            // An empty later page ends load-more and returns before the empty-view check. An empty
            // page 1 clears the list and shows the empty view.
            if (((MessageData) obj).getData().size() == 0 && page > 1) {
                // Tells the adapter that no more pages remain, so it stops asking for more.
                adapter.loadMoreEnd();
                return;
            } else {
                if (page == 1) {
                    adapter.setNewData(((MessageData) obj).getData());
                } else {
                    // Appends to the adapter's own list and passes it back to redraw. For example,
                    // 10 items on page 1 plus 10 on page 2 gives 20 rows.
                    adapter.getData().addAll(((MessageData) obj).getData());
                    adapter.setNewData(adapter.getData());
                }
            }
            // Reached after page 1 or a non-empty later page.
            if (adapter.getData().size() == 0) {
                rv_my_message.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rv_my_message.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void fail(String err) {
        ToastUtils.showToast(this, err);
        // Rolls back only a failed load-more and tells the adapter. For example, if page 3 fails,
        // page returns to 2 so the next load-more asks for 3 again. Refresh failures leave page as
        // it is.
        if (page > 1) {
            if (isLoadMore) {
                isLoadMore = false;
                page = page - 1;
                adapter.loadMoreFail();
            }
        }
    }
}
