/*
 * Shows a two-column staggered grid of products in pages, opens a product's detail when one is
 * tapped, and shows an info popup for each of six images. Paging works through page and
 * isLoadMore: refresh resets page to 1, the adapter's load-more callback raises it, and success()
 * and fail() replace, append, end or roll back. When logged in, the partner section ll is hidden
 * if the cached vitualId equals Contants.VITUALID and shown otherwise. This check runs in init()
 * and again on every hide or show.
 */
package com.pelnerix.android.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.ProductDetailActivity;
import com.pelnerix.android.adapter.CooperateListAdapter;
import com.pelnerix.android.base.BaseFragment;
import com.pelnerix.android.bean.coopreate.CoopreateList;
import com.pelnerix.android.contant.Contants;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.custom.view.CustomPopWindow;
import com.pelnerix.android.presenter.cooperate.CooperatePresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.android.utils.ScreenUtils;
import com.pelnerix.android.utils.WindowBgUtils;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class CooperateFragment extends BaseFragment<CooperatePresenter> implements OnResponse {

    @BindView(R.id.rv_cooprate)
    RecyclerView rv_cooprate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.ll)
    LinearLayout ll;

    CooperateListAdapter adapter;
    CustomPopWindow popwindow;

    private int page = 1;
    private boolean isLoadMore = false;

    @Override
    protected CooperatePresenter createPresenter() {
        return new CooperatePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooprate;
    }

    @Override
    public void init() {
        //设置距离上方的高度
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rl_parent.getLayoutParams());
        lp.setMargins(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        rl_parent.setLayoutParams(lp);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_cooprate.setLayoutManager(layoutManager);
        adapter = new CooperateListAdapter(R.layout.item_home_product, new ArrayList<>());
        rv_cooprate.setAdapter(adapter);
        rv_cooprate.setHasFixedSize(false);
        rv_cooprate.setNestedScrollingEnabled(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(500);
            page = 1;
            getPresenter().getCooperateList(page, this);
        });
        // Runs 500 ms after the adapter asks for more. isLoadMore is set before page is raised so
        // fail() can step page back.
        adapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            isLoadMore = true;
            page++;
            getPresenter().getCooperateList(page, this);
        }, 500), rv_cooprate);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast assumes each row is a CoopreateList.DataBean.
            CoopreateList.DataBean item = (CoopreateList.DataBean) adapter.getData().get(position);
            //商品详情 传type=10
            ProductDetailActivity.intentToThis(getActivity(), item.getGoods_id(), 10);
        });
        getPresenter().getCooperateList(1, this);
        // When not logged in, ll keeps the visibility it has in the layout. String.valueOf turns
        // whatever object is cached under "vitualId", null included, into text before the
        // comparison.
        if (!TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
            //虚拟账户 隐藏合伙人 不是则显示
            if (String.valueOf(getACache().getAsObject("vitualId")).equals(Contants.VITUALID)) {
                ll.setVisibility(View.GONE);
            } else {
                ll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is reloaded from page 1 only when the fragment becomes visible while not
        // logged in; page goes back to 1 too, so success() replaces the list.
        if (!hidden && TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
            page = 1;
            getPresenter().getCooperateList(page, this);
        }
        // This check reruns on every hide or show change, so the cache is read again each time the
        // fragment changes visibility.
        if (!TextUtils.isEmpty(getACache().getAsString("isLogin"))) {
            //虚拟账户 隐藏合伙人 不是则显示
            if (String.valueOf(getACache().getAsObject("vitualId")).equals(Contants.VITUALID)) {
                ll.setVisibility(View.GONE);
            } else {
                ll.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6})
    public void onclick(View view) {
        // The tap is dropped while FastClick.isFastClick() returns true.
        if (FastClick.isFastClick()) {
            return;
        }
        // The @OnClick binding lists exactly the six ids in the switch, so each tap sets content
        // from one string resource.
        String content = "";
        switch (view.getId()) {
            case R.id.iv1:
                content = getResources().getString(R.string.coopreate1);
                break;
            case R.id.iv2:
                content = getResources().getString(R.string.coopreate2);
                break;
            case R.id.iv3:
                content = getResources().getString(R.string.coopreate3);
                break;
            case R.id.iv4:
                content = getResources().getString(R.string.coopreate4);
                break;
            case R.id.iv5:
                content = getResources().getString(R.string.coopreate5);
                break;
            case R.id.iv6:
                content = getResources().getString(R.string.coopreate6);
                break;
        }
        showPop(content);
    }

    private void showPop(String content) {
        // handleWindow gets 0.6f before the popup opens and 1f from the dismiss listener, so its
        // effect is undone however the popup is closed.
        WindowBgUtils.handleWindow(getActivity(), 0.6f);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_cooperate_content, null);
        // Each tap builds a new popup and stores it here, so the close icon below dismisses the
        // one just shown.
        popwindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)//显示的布局
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(() -> {
                    WindowBgUtils.handleWindow(getActivity(), 1f);
                })
                .create()
                .showAtLocation(contentView, Gravity.CENTER, 0, 0);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(content);
        iv_close.setOnClickListener(view -> {
            popwindow.dissmiss();
        });
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void success(Object data) {
        if (data instanceof CoopreateList) {
            isLoadMore = false;
            if (page == 1) {
                adapter.setNewData(((CoopreateList) data).getData());
            } else {
                // Appends to the adapter's own list and passes it back to setNewData to refresh
                // the rows.
                adapter.getData().addAll(((CoopreateList) data).getData());
                adapter.setNewData(adapter.getData());
            }
            // The new rows are merged first and checked afterwards. Page 1 with 0 rows leaves an
            // empty list and returns without loadMoreEnd. Page 3 with 0 rows keeps, say, the 40
            // rows already shown and calls loadMoreEnd to stop paging.
            if (adapter.getData().size() == 0) {
                return;
            }
            if (((CoopreateList) data).getData().size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
        }
    }

    @Override
    public void fail(String err) {
        ToastUtils.showToast(getActivity(), err);
        // Only a failed load-more moves the page back and lets the adapter ask for it again; a
        // failed refresh leaves it unchanged.
        if (page > 1 && isLoadMore) {
            isLoadMore = false;
            page--;
            adapter.loadMoreFail();
        }
    }
}
