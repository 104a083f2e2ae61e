/*
 * Binds recommended goods into RecyclerView rows, drawing each item with one of two layouts chosen
 * by its item type: 0 for the list-sort row and 1 for the product card. convert fills the image,
 * name, price and paid-count views for either type. change sets one type on every item and
 * redraws, so the layout of the whole list flips in a single call.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.home.GoodsRecommendData;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class SimpleProductListAdapter extends BaseMultiItemQuickAdapter<GoodsRecommendData.DataBean, BaseViewHolder> {

    public SimpleProductListAdapter(List<GoodsRecommendData.DataBean> data) {
        super(data);
        // These keys must match the values DataBean reports as its item type. Type 0 shows the
        // name in tv_product_name, and type 1 shows it in tv_title.
        addItemType(0, R.layout.item_classfiy_list_sort);
        addItemType(1, R.layout.item_home_product);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRecommendData.DataBean item) {
        // Only types 0 and 1 are bound here. An item of any other type gets no view filled.
        switch (helper.getItemViewType()) {
            case 0:
                ImageLoaderManager.loadImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_product_img));
                helper.setText(R.id.tv_product_name, item.getGoods_name());
                // The price is prefixed with the yuan sign and a space, so a shop price of 19.9
                // shows as "¥ 19.9".
                helper.setText(R.id.tv_price, "¥ " + item.getShop_price());
                // The sales count is followed by the text for "people paid", so 12 shows as
                // "12人付款".
                helper.setText(R.id.tv_pay_people, item.getSales_order() + "人付款");
                break;
            case 1:
                ImageLoaderManager.loadImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_product_img));
                helper.setText(R.id.tv_title, item.getGoods_name());
                helper.setText(R.id.tv_price, "¥ " + item.getShop_price());
                helper.setText(R.id.tv_pay_people, item.getSales_order() + "人付款");
                break;
        }
    }

    /**
     * Writes the same type into every item in the adapter's data, so all rows rebind with the
     * chosen layout. An empty list just triggers a redraw.
     */
    public void change(int itemType) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setItemType(itemType);
        }

        // A full refresh is needed because changing each item's type is not reported to the
        // RecyclerView any other way, and old rows would keep their previous layout.
        notifyDataSetChanged();
    }
}
