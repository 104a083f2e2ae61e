/*
 * Shows a list of text options with a single selection marker. The row whose adapter position
 * equals pos gets the selected icon, and every other row gets the unselected one. setPos moves the
 * marker and redraws every row.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;

import java.util.List;

public class EccChangeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EccChangeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv,item);
        ImageView iv_select = helper.getView(R.id.iv_select);
        if (getPos()==helper.getAdapterPosition()){
            iv_select.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_selected));
        }else{
            iv_select.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_unselect));
        }
    }

    /**
     * Starts at 0, so the first row is marked before setPos is called; a value outside the list's
     * range marks no row.
     */
    private int pos = 0;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        // A full refresh is needed because both the old and the new selected rows change icons.
        notifyDataSetChanged();
    }
}
