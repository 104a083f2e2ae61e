/*
 * Lists bound bank cards as rows with the bank name and card number, marking one row as chosen.
 * The chosen index lives in pos and is changed only through setPos, which redraws every row.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.BindBankData;

import java.util.List;

public class PopBankAdapter extends BaseQuickAdapter<BindBankData.DataBean, BaseViewHolder> {

    /**
     * Index of the selected row. It starts at 0, so the first card shows as selected until setPos
     * is called.
     */
    private int pos;

    public PopBankAdapter(int layoutResId, @Nullable List<BindBankData.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindBankData.DataBean item) {
        helper.setText(R.id.tv_name, item.getUser_bank().getBank_name());
        helper.setText(R.id.tv_bank_num, item.getBank_card());
        ImageView iv = helper.getView(R.id.iv_choose_bank);
        // Compares the row's current adapter position with pos. Every other row gets the
        // unselected icon, so a recycled row drops an old mark.
        if (helper.getAdapterPosition() == pos) {
            iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_selected));
        } else {
            iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_unselect));
        }
    }

    public void setPos(int position) {
        this.pos = position;
        // notifyDataSetChanged rebinds all rows, so the previously selected row switches back to
        // the unselected icon as well.
        notifyDataSetChanged();
    }
}
