/*
 * Lists either the user's favourited goods or their browsing history, chosen by the int extra
 * "type" (1 or 2). Tapping an item opens it, items can be checked one by one or all at once, and
 * the checked entries can be deleted. Data is requested in onResume and on pull-to-refresh. Every
 * reply comes back through success, which decides by the reply's class whether to fill the list
 * or, after a delete, fetch it again. The all-select flag and its icon are shared by the adapter's
 * select callback, the select-all click and success, which resets both on each reply; onResume
 * reads the type that init stores.
 */
package com.pelnerix.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.ProductDetailActivity;
import com.pelnerix.android.adapter.MyFootPrintAndCollectAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.EmptyBean;
import com.pelnerix.android.bean.mine.CollectData;
import com.pelnerix.android.bean.mine.DelVisitBean;
import com.pelnerix.android.bean.mine.FootPrintData;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.mine.FootPrintAndCollectPresenter;
import com.pelnerix.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFootPrintAndCollectActivity extends BaseActivity<FootPrintAndCollectPresenter> implements OnResponse {

    @BindView(R.id.rv_footprint)
    RecyclerView rv_footprint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_all_select)
    ImageView iv_all_select;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_no_date)
    TextView tv_no_date;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    MyFootPrintAndCollectAdapter footPrintAndCollectAdapter;
    /**
     * 1商品收藏  2我的足迹
     */
    private int type;
    /**
     * True when the select-all icon shows selected; the select callback and isSelect keep it in
     * step with the items.
     */
    private boolean isAllSelect = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    public void init() {
        goBack();
        // Any other value, including the default 0, makes refresh, loading, item taps and delete
        // do nothing.
        type = getIntent().getIntExtra("type", 0);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes after 500 ms regardless of the reply; the list is replaced only
            // when success runs.
            refreshLayout.finishRefresh(500);
            if (type == 1) {
                getPresenter().getCollectData(getACache().getAsString("token"), MyFootPrintAndCollectActivity.this);
            } else if (type == 2) {
                getPresenter().getVisitData(getACache().getAsString("token"), MyFootPrintAndCollectActivity.this);
            }
        });
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MyFootPrintAndCollectActivity.this);
        rv_footprint.setLayoutManager(layoutManager);
        footPrintAndCollectAdapter = new MyFootPrintAndCollectAdapter(R.layout.item_footprint_and_collect, new ArrayList<>());
        rv_footprint.setAdapter(footPrintAndCollectAdapter);
        // The item class follows the screen type, so the cast matches the list loaded for it.
        footPrintAndCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type == 1) {
                CollectData.DataBean c = (CollectData.DataBean) adapter.getData().get(position);
                ProductDetailActivity.intentToThis(this, c.getGoods_id());
            } else if (type == 2) {
                FootPrintData.DataBean f = (FootPrintData.DataBean) adapter.getData().get(position);
                ProductDetailActivity.intentToThis(this, f.getGoods_id());
            }
        });
        // Called by the adapter when an item's checkbox changes. The first unchecked item turns
        // select-all off; only when none is found is it turned on, so an empty list counts as all
        // selected.
        footPrintAndCollectAdapter.setSelect(() -> {

            for (int i = 0; i < footPrintAndCollectAdapter.getData().size(); i++) {
                Object o = footPrintAndCollectAdapter.getData().get(i);
                if (o instanceof CollectData.DataBean) {
                    if (!((CollectData.DataBean) o).isSelect()) {
                        isAllSelect = false;
                        iv_all_select.setImageDrawable(ContextCompat.getDrawable(MyFootPrintAndCollectActivity.this, R.mipmap.ic_unselect));
                        return;
                    }
                } else if (o instanceof FootPrintData.DataBean) {
                    if (!((FootPrintData.DataBean) o).isSelect()) {
                        isAllSelect = false;
                        iv_all_select.setImageDrawable(ContextCompat.getDrawable(MyFootPrintAndCollectActivity.this, R.mipmap.ic_unselect));
                        return;
                    }
                }

            }

            isAllSelect = true;
            iv_all_select.setImageDrawable(ContextCompat.getDrawable(MyFootPrintAndCollectActivity.this, R.mipmap.ic_selected));

        });

    }

    /**
     * Loads on every resume, not only the first, so the list is fetched again each time the screen
     * comes back into view. The title and the delete button text are set here too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (type == 1) {
            setTitle("商品收藏");
            tv_cancel.setText("取消收藏");
            getPresenter().getCollectData(getACache().getAsString("token"), MyFootPrintAndCollectActivity.this);
        } else if (type == 2) {
            setTitle("我的足迹");
            tv_cancel.setText("删除");
            getPresenter().getVisitData(getACache().getAsString("token"), MyFootPrintAndCollectActivity.this);
        }
    }

    /**
     * Gathers the ids of the checked items and sends them as a JSON array, e.g. ids 3 and 7 as
     * [3,7]. With nothing checked, an empty array [] is still sent. The reply reaches success,
     * which fetches the list again.
     */
    @OnClick(R.id.tv_cancel)
    public void del() {
        List<Integer> ids = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < footPrintAndCollectAdapter.getData().size(); i++) {
                CollectData.DataBean bean = (CollectData.DataBean) footPrintAndCollectAdapter.getData().get(i);
                if (bean.isSelect()) {
                    ids.add(Integer.valueOf(bean.getCollect_id()));
                }
            }
            getPresenter().delCollect(getACache().getAsString("token"), new Gson().toJson(ids), MyFootPrintAndCollectActivity.this);
        } else if (type == 2) {
            for (int i = 0; i < footPrintAndCollectAdapter.getData().size(); i++) {
                FootPrintData.DataBean bean = (FootPrintData.DataBean) footPrintAndCollectAdapter.getData().get(i);
                if (bean.isSelect()) {
                    ids.add(Integer.valueOf(bean.getVisit_id()));
                }
            }
            getPresenter().delVisit(getACache().getAsString("token"), new Gson().toJson(ids), MyFootPrintAndCollectActivity.this);
        }

    }

    /**
     * Flips the flag, then writes it into every item so all boxes match, e.g. two of five checked
     * becomes all five checked; notifyDataSetChanged redraws them.
     */
    @OnClick(R.id.rl_all_select)
    public void isSelect() {
        if (isAllSelect) {
            isAllSelect = false;
            iv_all_select.setImageDrawable(ContextCompat.getDrawable(MyFootPrintAndCollectActivity.this, R.mipmap.ic_unselect));
        } else {
            isAllSelect = true;
            iv_all_select.setImageDrawable(ContextCompat.getDrawable(MyFootPrintAndCollectActivity.this, R.mipmap.ic_selected));
        }

        for (int i = 0; i < footPrintAndCollectAdapter.getData().size(); i++) {
            // Any type other than 1 is treated as browsing history here.
            if (type == 1) {
                ((CollectData.DataBean) footPrintAndCollectAdapter.getData().get(i)).setSelect(isAllSelect);
            } else {
                ((FootPrintData.DataBean) footPrintAndCollectAdapter.getData().get(i)).setSelect(isAllSelect);
            }
        }
        footPrintAndCollectAdapter.notifyDataSetChanged();
    }

    public static void intentToThis(Context context, int type) {
        // type 1 opens favourites and 2 opens history; with any other value nothing is loaded.
        Intent intent = new Intent(context, MyFootPrintAndCollectActivity.class).putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected FootPrintAndCollectPresenter createPresenter() {
        return new FootPrintAndCollectPresenter();
    }

    @Override
    public void success(Object m) {
        // Every reply, delete replies included, clears the select-all state, since the list is
        // about to be replaced or fetched again.
        isAllSelect = false;
        iv_all_select.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unselect));
        if (m instanceof CollectData) {
            footPrintAndCollectAdapter.setNewData(((CollectData) m).getData());

            // The empty view takes the list's place when the reply has no items.
            if (footPrintAndCollectAdapter.getData().size() == 0) {
                rv_footprint.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rv_footprint.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
            }
            tv_no_date.setText("我的收藏是空的~");
            Drawable img = ContextCompat.getDrawable(this, R.mipmap.no_data_collect);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tv_no_date.setCompoundDrawables(null, img, null, null);
        }
        if (m instanceof FootPrintData) {
            footPrintAndCollectAdapter.setNewData(((FootPrintData) m).getData());

            if (footPrintAndCollectAdapter.getData().size() == 0) {
                rv_footprint.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rv_footprint.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
            }
            tv_no_date.setText("我的足迹是空的~");
            Drawable img = ContextCompat.getDrawable(this, R.mipmap.no_data_foot);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tv_no_date.setCompoundDrawables(null, img, null, null);
        }

        // A delete reply for favourites triggers a fresh fetch, whose reply then refills the list
        // through this same method.
        if (m instanceof EmptyBean) {
            getPresenter().getCollectData(getACache().getAsString("token"), MyFootPrintAndCollectActivity.this);
        }
        // Same for history: after a delete, the visit list is fetched again.
        if (m instanceof DelVisitBean) {
            getPresenter().getVisitData(getACache().getAsString("token"), MyFootPrintAndCollectActivity.this);
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
