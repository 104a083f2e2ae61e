/*
 * Binds search-history rows in convert; the delete icon's listener reads the row position only
 * when tapped.
 */
package com.pelnerix.android.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;

import java.util.List;

/**
 * 搜索历史：每行一个关键词和一个删除图标，删除时把行位置交给 setOnclick 的回调。
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_history, item);
        helper.getView(R.id.iv_del).setOnClickListener(v -> {
            if (onclick != null) {
                // The position is read at tap time, not bind time, so it stays correct after
                // earlier rows are removed. It can be -1 (no position) while the row is being
                // removed.
                onclick.onDel(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Package-private and null until setOnclick is called; taps before that are ignored.
     */
    HistoryOnclick onclick;

    public interface HistoryOnclick {
        void onDel(int pos);
    }

    public void setOnclick(HistoryOnclick onclick) {
        this.onclick = onclick;
    }
}
