/*
 * Shows categories in two linked lists: a left list of names and a right list of their products.
 * Both are filled with the same list from the presenter, so row i on the left matches row i on the
 * right. Tapping a left row selects it and scrolls the right list so that row sits at the top.
 * Scrolling the right list by hand moves the left selection to follow. isClick keeps the two
 * directions apart, and mShouldScroll with mToPosition carry a scroll that needs a second step.
 */
package com.pelnerix.android.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.CategorySortActivity;
import com.pelnerix.android.activity.home.SearchActivity;
import com.pelnerix.android.adapter.CategoryProductAdapter;
import com.pelnerix.android.adapter.LeftClassfiyProductAdapter;
import com.pelnerix.android.base.BaseFragment;
import com.pelnerix.android.bean.home.CategoryListBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.home.CategoryPresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.android.utils.manager.CenterLayoutManager;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment<CategoryPresenter> implements OnResponse {

    @BindView(R.id.rv_left_classfiy_product)
    RecyclerView rv_left_classfiy_product;
    @BindView(R.id.rv_classfiy_product)
    RecyclerView rv_classfiy_product;
    CategoryProductAdapter productAdapter;
    LeftClassfiyProductAdapter leftClassfiyProductAdapter;
    CenterLayoutManager centerLayoutManager;
    LinearLayoutManager layoutManager;

    /**
     * mToPosition holds the target row for a right-list scroll that must be finished once the
     * first smooth scroll goes idle.
     */
    private int mToPosition;
    /**
     * isClick is true from a left-row tap until the user next drags the right list. While it is
     * set, right-list scrolling does not change the left selection, so the tapped row stays
     * selected during the programmatic scroll.
     */
    private boolean mShouldScroll, isClick = false;


    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classification;
    }

    @Override
    public void init() {
        initView();
        getPresenter().getCategoryList(this);
    }

    @OnClick(R.id.rl_search)
    public void search() {
        // The tap is dropped while FastClick.isFastClick() returns true.
        if (FastClick.isFastClick()) return;
        SearchActivity.intentToThis(getActivity()); //搜索
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        rv_classfiy_product.setLayoutManager(layoutManager);
        productAdapter = new CategoryProductAdapter(R.layout.item_classificaton_product, new ArrayList<>());
        rv_classfiy_product.setAdapter(productAdapter);
        productAdapter.setItemChildClick(new CategoryProductAdapter.onItemChildClick() {
            @Override
            public void onItemClick(int position, String txt, int id) {
                //列表跳转二级分类
                CategorySortActivity.intentToThis(getActivity(), txt, id);
            }
        });

        //左边分类
        centerLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_left_classfiy_product.setLayoutManager(centerLayoutManager);
        leftClassfiyProductAdapter = new LeftClassfiyProductAdapter(R.layout.item_left_classfiy, new ArrayList<>());
        rv_left_classfiy_product.setAdapter(leftClassfiyProductAdapter);
        leftClassfiyProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            isClick = true;
            leftClassfiyProductAdapter.setPos(position);
            //让Recyclerview滚动到指点的位置，显示在可视范围内
            centerLayoutManager.smoothScrollToPosition(rv_left_classfiy_product, new RecyclerView.State(), position);
            smoothMoveToPosition(rv_classfiy_product, position);
        });
        //动布局右侧recyclerview 左侧跟随滚动
        rv_classfiy_product.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // This is the second step of a scroll to a row that was below the screen: once
                // scrolling has stopped, the row is visible and smoothMoveToPosition can lift it
                // to the top.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rv_classfiy_product, mToPosition);
                }

                // A user drag ends the click-driven mode.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    isClick = false;
                }

                if (!isClick) {
                    // The first visible row is taken as the current category.
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    leftClassfiyProductAdapter.setPos(firstVisibleItem);
                    // When the right list cannot scroll further down, the last category is
                    // selected instead, since rows near the end may never reach the top.
                    if (!recyclerView.canScrollVertically(1)) {
                        leftClassfiyProductAdapter.setPos(leftClassfiyProductAdapter.getData().size() - 1);
                    }
                    if (centerLayoutManager != null && rv_left_classfiy_product != null) {
                        if (leftClassfiyProductAdapter.getData().size() > 0) {
                            centerLayoutManager.smoothScrollToPosition(rv_left_classfiy_product, new RecyclerView.State(), firstVisibleItem);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Scrolls so that position ends at the top of the list, in one of three ways. Example with
     * rows 3 to 7 on screen: position 1 is above, so it is scrolled to directly. Position 5 is
     * visible, so the list scrolls by the top of child 5 - 3 = 2. Position 10 is below, so
     * smoothScrollToPosition only brings it into view, and mToPosition and mShouldScroll are set
     * so the idle callback finishes the move.
     */
    public void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void success(Object data) {
        if (data instanceof CategoryListBean) {
            // Both adapters get the same list object, which keeps their indices aligned for the
            // tap and scroll syncing above.
            leftClassfiyProductAdapter.setNewData(((CategoryListBean) data).getData());
            productAdapter.setNewData(((CategoryListBean) data).getData());
        }
    }

    @Override
    public void fail(String err) {
        ToastUtils.showToast(getActivity(), err);
    }
}
