/*
 * Binds each cooperation-list goods item to a card showing its image, name, price prefixed with
 * "¥", and sales count followed by "人付款". It attaches no click handling of its own.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.coopreate.CoopreateList;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class CooperateListAdapter extends BaseQuickAdapter<CoopreateList.DataBean, BaseViewHolder> {

    public CooperateListAdapter(int layoutResId, @Nullable List<CoopreateList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoopreateList.DataBean item) {
        ImageLoaderManager.loadImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_product_img));
        // Concatenating with "" shows the text "null" if the goods name is null.
        helper.setText(R.id.tv_title,""+item.getGoods_name());
        helper.setText(R.id.tv_price,"¥"+item.getShop_price());
        helper.setText(R.id.tv_pay_people,item.getSales_order()+"人付款");
    }
}
