/*
 * Shows sorted goods in one of two layouts, chosen per item by its item type: type 0 uses
 * item_classfiy_list_sort and type 1 uses item_home_product. Both bindings show the same image,
 * name, price and paid count; only the view id for the name differs. change rewrites every item's
 * type and redraws, switching the whole list between the two layouts at once.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.home.CategorySortListBean;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class ClassifySortAdapter extends BaseMultiItemQuickAdapter<CategorySortListBean.GoodsBean, BaseViewHolder> {

    public ClassifySortAdapter(List<CategorySortListBean.GoodsBean> data) {
        super(data);
        // These type numbers must match the values items carry through setItemType, because
        // BaseMultiItemQuickAdapter picks the layout from them.
        addItemType(0,R.layout.item_classfiy_list_sort);
        addItemType(1,R.layout.item_home_product);

    }

    @Override
    public int getItemViewType(int position) {
        // Delegates unchanged to the base class, which derives the view type from the item.
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           CategorySortListBean.GoodsBean item) {
        // An item type other than 0 or 1 binds nothing in this method.
        switch (helper.getItemViewType()){
            case 0:
                ImageLoaderManager.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_product_img));
                helper.setText(R.id.tv_product_name,item.getGoods_name());
                helper.setText(R.id.tv_price,"¥ "+item.getShop_price());
                helper.setText(R.id.tv_pay_people,item.getSales_order()+"人付款");
                break;
            case 1:
                ImageLoaderManager.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_product_img));
                helper.setText(R.id.tv_title,item.getGoods_name());
                helper.setText(R.id.tv_price,"¥ "+item.getShop_price());
                helper.setText(R.id.tv_pay_people,item.getSales_order()+"人付款");

                break;
        }

    }

    //切换类型
    public void change(int type) {
        // Every item gets the same type. For example, change(1) makes all rows use
        // item_home_product, and notifyDataSetChanged then rebinds each row with that layout.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setItemType(type);
        }
        notifyDataSetChanged();
    }
}
