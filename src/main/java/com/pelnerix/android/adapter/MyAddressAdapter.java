/*
 * Binds a saved address per row, showing consignee, phone and address, and marks the default
 * address with a highlighted color and a selected icon. Delete, edit and set-default taps are
 * forwarded to the OnDelClick listener along with the address id; delete and edit also pass the
 * row position.
 */
package com.pelnerix.android.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.MyAddressList;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressList.AddressBean, BaseViewHolder> {

    public MyAddressAdapter(int layoutResId, @Nullable List<MyAddressList.AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressList.AddressBean item) {
        helper.setText(R.id.tv_name, item.getConsignee());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_address, item.getAddress_xq());
        TextView is_default = helper.getView(R.id.tv_is_default);
        // Only an is_default value of 1 counts as default; any other value gets the plain color
        // and the unselected icon.
        if (item.getIs_default() == 1) {
            is_default.setTextColor(ContextCompat.getColor(mContext, R.color.E4664F));
            is_default.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.ic_selected), null, null, null);
        } else {
            is_default.setTextColor(ContextCompat.getColor(mContext, R.color.e66));
            is_default.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.ic_unselect), null, null, null);
        }
        // The padding is in pixels and separates the left icon from the label.
        is_default.setCompoundDrawablePadding(10);

        // The position is read when the tap happens, not at bind time, so it matches the row's
        // current place in the list. onDelClick must be set before any of these taps.
        helper.getView(R.id.tv_del).setOnClickListener(v -> onDelClick.del(helper.getAdapterPosition(), item.getAddress_id()));
        helper.getView(R.id.tv_edit).setOnClickListener(v -> onDelClick.edit(helper.getAdapterPosition(), item.getAddress_id()));
        helper.getView(R.id.tv_is_default).setOnClickListener(v -> onDelClick.motifDefault(item.getAddress_id()));
    }

    OnDelClick onDelClick;

    public void setOnDelClick(OnDelClick onDelClick) {
        this.onDelClick = onDelClick;
    }

    public interface OnDelClick {
        void del(int position, String address_id);

        void motifDefault(String address_id);

        void edit(int position, String address_id);
    }
}
