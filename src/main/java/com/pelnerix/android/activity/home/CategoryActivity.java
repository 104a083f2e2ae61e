/*
 * Shows two linked lists, with categories on the left and their products on the right, both filled
 * from the same CategoryListBean in success. Tapping a left item sets isClick, highlights and
 * centers that item, and moves the right list to the same index through smoothMoveToPosition. A
 * drag on the right list clears isClick, after which each scroll-state change makes the left
 * highlight follow the first visible right item. smoothMoveToPosition and the scroll listener
 * share mShouldScroll and mToPosition, which split a long jump into two passes.
 */
package com.pelnerix.android.activity.home;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnerix.android.R;
import com.pelnerix.android.adapter.CategoryProductAdapter;
import com.pelnerix.android.adapter.LeftClassfiyProductAdapter;
import com.pelnerix.android.base.BaseActivity;
import com.pelnerix.android.bean.home.CategoryListBean;
import com.pelnerix.android.contract.OnResponse;
import com.pelnerix.android.presenter.home.CategoryPresenter;
import com.pelnerix.android.utils.FastClick;
import com.pelnerix.android.utils.manager.CenterLayoutManager;
import com.pelnerix.library.utils.ToastUtils;

import java.util.ArrayList;

public class CategoryActivity extends BaseActivity<CategoryPresenter> implements OnResponse{

    @BindView(R.id.rv_left_classfiy_product)
    RecyclerView rv_left_classfiy_product;
    @BindView(R.id.rv_classfiy_product)
    RecyclerView rv_classfiy_product;
    LinearLayoutManager layoutManager;
    CenterLayoutManager centerLayoutManager;
    CategoryProductAdapter productAdapter;
    LeftClassfiyProductAdapter leftClassfiyProductAdapter;
    /**
     * While true, onScrollStateChanged leaves the left highlight alone. This keeps the scrolling
     * caused by a left tap from replacing the tapped item with whatever passes the top. Only a
     * user drag on the right list sets it back to false.
     */
    private boolean isClick = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    public void init() {
        goBack();
        initView();
        // The category list comes back through success or fail, because this activity is passed in
        // as the OnResponse.
        getPresenter().getCategoryList(this);
    }

    @OnClick(R.id.rl_search) public void search() {
        if (FastClick.isFastClick()) return;
        SearchActivity.intentToThis(this);
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(this);
        rv_classfiy_product.setLayoutManager(layoutManager);
        productAdapter = new CategoryProductAdapter(
                R.layout.item_classificaton_product,
                new ArrayList<>());
        rv_classfiy_product.setAdapter(productAdapter);
        productAdapter.setItemChildClick(new CategoryProductAdapter.onItemChildClick() {
                    @Override
                    public void onItemClick(int position, String txt,int id) {
                        // The item's text and id become the edit_search and product_id extras that
                        // CategorySortActivity reads in its init.
                        CategorySortActivity.intentToThis(CategoryActivity.this, txt,id);
                    }
                }
        );

        centerLayoutManager = new CenterLayoutManager(this, CenterLayoutManager.VERTICAL, false);
        rv_left_classfiy_product.setLayoutManager(centerLayoutManager);
        leftClassfiyProductAdapter = new LeftClassfiyProductAdapter(
                R.layout.item_left_classfiy,
                new ArrayList<>());
        rv_left_classfiy_product.setAdapter(leftClassfiyProductAdapter);
        leftClassfiyProductAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // This is set before any scrolling starts, so the state changes those scrolls
                    // produce cannot overwrite the tapped selection.
                    isClick = true;
                    leftClassfiyProductAdapter.setPos(position);
                    centerLayoutManager.smoothScrollToPosition(rv_left_classfiy_product, new RecyclerView.State(), position);
                    // The left index is reused on the right list. This works because success gives
                    // both adapters the same category list, so index n is the same category on
                    // each side.
                    smoothMoveToPosition(rv_classfiy_product, position);
                }
        );

        rv_classfiy_product.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the second pass of a jump below the visible range. Once the first
                // smoothScrollToPosition settles with the target in view, calling
                // smoothMoveToPosition again takes the in-view branch and aligns the target's top
                // with the list's top.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rv_classfiy_product, mToPosition);
                }
                // A user drag ends tap-driven mode, so the left list follows the right list again.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    isClick = false;
                }
                if (!isClick) {
                    // 列表滑动时获取第一个可见item的position，同步左侧选中项
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // For example, if right items 4 to 7 are visible after a drag, the left
                    // highlight moves to 4.
                    leftClassfiyProductAdapter.setPos(firstVisibleItem);

                    // At the bottom edge, the last categories may never become the first visible
                    // item. The highlight is therefore forced to the last index. With 10
                    // categories and items 7 to 9 showing at the bottom, 9 is highlighted rather
                    // than 7.
                    if (!recyclerView.canScrollVertically(1)) {
                        leftClassfiyProductAdapter.setPos(leftClassfiyProductAdapter.getData().size() - 1);
                    }

                    //将点击状态的item移动到中间位置
                    if (centerLayoutManager != null && rv_left_classfiy_product != null
                            && leftClassfiyProductAdapter.getData().size() > 0) {
                        // Centering uses firstVisibleItem even when the highlight was forced to
                        // the last index above.
                        centerLayoutManager.smoothScrollToPosition(rv_left_classfiy_product, new RecyclerView.State(), firstVisibleItem);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    // 目标项是否在最后一个可见项之后
    private boolean mShouldScroll;
    // 记录目标项位置
    private int mToPosition;

    /**
     * 滑动到指定位置
     */
    public void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Both bounds come from the children currently laid out. Say 3 to 7 are visible: a target
        // of 1 takes the first branch, 5 the second, and 10 the third.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // With first 3 and target 5, movePosition is 2. The top of child 2 (say 240 px) is
            // scrolled by, which puts item 5 at the list's top. The range check keeps getChildAt
            // from being called with an index outside the current children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // 记录需要再次移动的位置
            mToPosition = position;
            // 标记需要再次移动
            mShouldScroll = true;
        }
    }


    /**
     * Starts the screen with no extras; init always loads the full category list.
     */
    public static void intentToThis(Context context){
        Intent intent = new Intent(context,CategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }


    @Override
    public void success(Object o) {
        // Responses of any other type are ignored.
        if (o instanceof CategoryListBean) {
            // Both adapters receive the same list object, which keeps their indexes aligned for
            // the click and scroll syncing.
            leftClassfiyProductAdapter.setNewData(((CategoryListBean)o).getData());
            productAdapter.setNewData(((CategoryListBean)o).getData());
        }
    }

    @Override
    public void fail(String s){
        ToastUtils.showToast(this,s);
    }
}
