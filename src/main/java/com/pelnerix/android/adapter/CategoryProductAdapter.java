/*
 * Renders each category as a header image plus a nested three-column list of its goods from
 * getRowArr, shown by CategoryProductChildAdapter. A click on a goods cell is forwarded to the
 * onItemChildClick listener with the cell's position, goods name and id. setItemChildClick must be
 * called before any cell is tapped, since the click handler calls the listener directly.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.home.CategoryListBean;
import com.pelnerix.android.utils.manager.ImageLoaderManager;
import com.pelnerix.android.utils.manager.NoScrollRecycleViewManager;

import java.util.List;

public class CategoryProductAdapter extends BaseQuickAdapter<CategoryListBean.DataBean, BaseViewHolder> {

    public CategoryProductAdapter(int layoutResId, @Nullable List<CategoryListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean.DataBean item) {
        ImageLoaderManager.loadImage(mContext, item.getHeaderIcon(), (ImageView) helper.getView(R.id.iv_category_img));

        // A new layout manager and child adapter are built on every bind, so a recycled row shows
        // only the goods of the category now bound to it.
        RecyclerView rv_classify_item_child = helper.getView(R.id.rv_classify_item_child);
        NoScrollRecycleViewManager layoutManager = new NoScrollRecycleViewManager(mContext, 3);
        rv_classify_item_child.setLayoutManager(layoutManager);
        CategoryProductChildAdapter childAdapter = new CategoryProductChildAdapter(R.layout.item_classfiy_product_child, item.getRowArr());
        rv_classify_item_child.setAdapter(childAdapter);
        // position indexes the child list of this category, not the outer category list; the name
        // and id are read back from childAdapter's data at that index.
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
           itemChildClick.onItemClick(position,childAdapter.getData().get(position).getGoodsName(),childAdapter.getData().get(position).getId());
        });

    }

    /**
     * Stays null until setItemChildClick is called.
     */
    onItemChildClick itemChildClick;
    public interface onItemChildClick{
        void onItemClick(int pos,String nameTxt,int goods_id);
    }


    public void setItemChildClick(onItemChildClick itemChildClick){
        this.itemChildClick = itemChildClick;
    }
}
