/*
 * Shows products from either a favorites list (CollectData) or a browsing history (FootPrintData)
 * in one row layout, with image, name, a price prefixed by "¥ " and a selection checkbox. The
 * selected state lives in each bean, so it survives rebinding and scrolling. Tapping the checkbox
 * area flips that flag, swaps the icon right away without refreshing the adapter, and then calls
 * the IsAllSelect listener so the host screen can recompute its select-all state. The two item
 * types are handled by separate instanceof blocks with identical logic.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.CollectData;
import com.pelnerix.android.bean.mine.FootPrintData;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class MyFootPrintAndCollectAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MyFootPrintAndCollectAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof CollectData.DataBean) {
            ImageLoaderManager.loadImage(mContext, ((CollectData.DataBean) item).getGoodsImg(), (ImageView) helper.getView(R.id.iv_product_img));
            helper.setText(R.id.tv_product_name, ((CollectData.DataBean) item).getGoods_name());
            // The spec line stays empty for favorites.
            helper.setText(R.id.tv_guige, "");
            helper.setText(R.id.tv_price, "¥ " + ((CollectData.DataBean) item).getShop_price());
            ImageView imageView = helper.getView(R.id.iv_select);
            // The icon is set from the bean's stored flag on every bind, so a recycled row never
            // shows a stale selection.
            if (((CollectData.DataBean) item).isSelect()) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_selected));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_unselect));
            }
            helper.getView(R.id.rl_select).setOnClickListener(v -> {
                ((CollectData.DataBean) item).setSelect(!((CollectData.DataBean) item).isSelect());
                if (((CollectData.DataBean) item).isSelect()) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_selected));
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_unselect));
                }
                // select must be set through setSelect before any checkbox is tapped; it runs
                // after every toggle.
                select.isAllSelect();
            });
        }
        // Kept as a separate if rather than else-if; for any single item at most one of the two
        // type checks matches.
        if (item instanceof FootPrintData.DataBean) {
            ImageLoaderManager.loadImage(mContext, ((FootPrintData.DataBean) item).getGoodsImg(), (ImageView) helper.getView(R.id.iv_product_img));
            helper.setText(R.id.tv_product_name, ((FootPrintData.DataBean) item).getGoods_name());
            helper.setText(R.id.tv_guige, "");
            helper.setText(R.id.tv_price, "¥ " + ((FootPrintData.DataBean) item).getShop_price());
            ImageView imageView = helper.getView(R.id.iv_select);
            if (((FootPrintData.DataBean) item).isSelect()) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_selected));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_unselect));
            }
            helper.getView(R.id.rl_select).setOnClickListener(v -> {
                ((FootPrintData.DataBean) item).setSelect(!((FootPrintData.DataBean) item).isSelect());
                if (((FootPrintData.DataBean) item).isSelect()) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_selected));
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_unselect));
                }
                // Tells the host that a selection changed so it can update its select-all control.
                select.isAllSelect();
            });
        }
    }

    IsAllSelect select;

    public void setSelect(IsAllSelect select) {
        this.select = select;
    }

    public interface IsAllSelect {
        void isAllSelect();
    }
}
