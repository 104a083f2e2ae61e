/*
 * Binds free-take goods cards showing the image, claim count, price and name. Each card has two
 * buttons that report to a FreeTakeOnClick listener. One passes the goods id as an int to
 * freeTake, and the other passes it as a String to shareFriend. The listener must be set through
 * setFreeTakeOnClick before either button is tapped.
 */
package com.pelnerix.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.home.FreeTakeList;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class FreeTakeAdapter extends BaseQuickAdapter<FreeTakeList.DataBean, BaseViewHolder> {

    public FreeTakeAdapter(int layoutResId, @Nullable List<FreeTakeList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeTakeList.DataBean item) {
        ImageLoaderManager.loadImage(mContext,item.getImage(), (ImageView) helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_sale_order,item.getSales_order()+"人已领");
        // A newline separates the label from the price; for example, a price of 9.9 shows "售价"
        // above "9.9元".
        helper.setText(R.id.tv_sale_price, "售价\n"+item.getShop_price()+"元");
        helper.setText(R.id.tv_product_name,""+item.getGoods_name());

        // New listeners are attached on each bind and capture this row's item, replacing any that
        // a recycled view held for an earlier item.
        helper.getView(R.id.tv_free_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                freeTakeOnClick.freeTake(item.getGoods_id());
            }
        });
        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with "" turns the int id into the String form that shareFriend
                // takes.
                freeTakeOnClick.shareFriend(""+item.getGoods_id());
            }
        });

    }

    /**
     * Stays null until setFreeTakeOnClick is called.
     */
    FreeTakeOnClick freeTakeOnClick;

    public void setFreeTakeOnClick(FreeTakeOnClick freeTakeOnClick){
        this.freeTakeOnClick = freeTakeOnClick;
    }

    public interface FreeTakeOnClick{
        void freeTake(int goods_id);
        void shareFriend(String goods_id);
    }
}
