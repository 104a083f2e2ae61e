/*
 * Shows a list of sort option strings, marking the one at index pos with a visible check icon and
 * the E4664F text color. Other rows get no icon and the e66 color. The choice is changed only
 * through setPos.
 */
package com.pelnerix.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;

import java.util.List;

public class PopSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the highlighted option. It defaults to 0, so the first option appears chosen until
     * setPos is called.
     */
    private int pos;

    public PopSortAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        // The row's adapter position is compared with pos. Each branch sets both icon visibility
        // and text color so recycled rows are fully reset.
        if (helper.getAdapterPosition() == pos) {
            helper.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
            TextView textView = helper.getView(R.id.tv_title);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.E4664F));
        } else {
            helper.getView(R.id.iv_choose).setVisibility(View.GONE);
            TextView textView = helper.getView(R.id.tv_title);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.e66));
        }
    }

    public void setPos(int position) {
        this.pos = position;
        // Rebinds every row so only the new index stays highlighted.
        notifyDataSetChanged();
    }
}
