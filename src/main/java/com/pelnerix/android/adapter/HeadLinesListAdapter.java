/*
 * Binds headline entries with their title, description and publish time, plus a nested
 * three-column image list built from the entry's thumbnail. Tapping any image opens
 * HeadLinsDetailActivity and passes the whole entry under the "bean" extra. The entry type must
 * therefore be one that Intent.putExtra accepts, such as Serializable or Parcelable.
 */
package com.pelnerix.android.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.activity.home.HeadLinsDetailActivity;
import com.pelnerix.android.bean.home.HotLinesData;
import com.pelnerix.android.utils.manager.NoScrollRecycleViewManager;

import java.util.ArrayList;
import java.util.List;

public class HeadLinesListAdapter extends BaseQuickAdapter<HotLinesData.DataBean, BaseViewHolder> {

    public HeadLinesListAdapter(int layoutResId, @Nullable List<HotLinesData.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotLinesData.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescription());
        helper.setText(R.id.tv_time, item.getPublish_time());
        RecyclerView rv_item_head_line = helper.getView(R.id.rv_item_head_line);

        // A fresh layout manager on each bind; because thumbList returns one image, the list holds
        // a single cell.
        NoScrollRecycleViewManager layoutManager = new NoScrollRecycleViewManager(mContext, 3);
        rv_item_head_line.setLayoutManager(layoutManager);

        HeadLinesItemListAdapter adapter = new HeadLinesItemListAdapter(R.layout.item_headlines_list_img, thumbList(item));
        rv_item_head_line.setAdapter(adapter);
        // The click ignores position and always sends this row's own item.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, HeadLinsDetailActivity.class);
                intent.putExtra("bean", item);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Returns a one-element list holding getThumb, even when that thumbnail is null or empty.
     */
    private List<String> thumbList(HotLinesData.DataBean item) {
        List<String> thumbs = new ArrayList<>();
        thumbs.add(item.getThumb());

        return thumbs;
    }
}
