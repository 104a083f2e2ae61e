/*
 * Binds each shop record to a list row showing its first shop image, name, address and distance.
 * The distance runs from the position held in BusinessFragment's static lat and lng fields to the
 * shop's coordinates, computed by LocationUtils.distanceOf. Tapping the row's enter button passes
 * the shop id to the BusinessOnclick listener. convert calls that listener directly, so
 * setBusinessOnclick must be called before any row is tapped.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.business.BusinessData;
import com.pelnerix.android.fragment.BusinessFragment;
import com.pelnerix.android.utils.LocationUtils;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<BusinessData.DataBean, BaseViewHolder> {

    public BusinessAdapter(int layoutResId, @Nullable List<BusinessData.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessData.DataBean item) {
        // Only the first entry of getShopInfo supplies the image; when that list is null or empty
        // no image is loaded for the row.
        if (item.getShopInfo() != null && item.getShopInfo().size() > 0) {
            ImageLoaderManager.loadImage(mContext, item.getShopInfo().get(0).getImage_url(), (ImageView) helper.getView(R.id.iv_product_img));
        }
        helper.setText(R.id.tv_product_name, item.getShop_name());
        helper.setText(R.id.tv_guige, item.getShop_address());
        // The text is built as "距你" + distance + "公里"; the number's precision comes from
        // LocationUtils.distanceOf.
        helper.setText(R.id.txt_price, "距你" + LocationUtils.distanceOf(BusinessFragment.lat, BusinessFragment.lng, item.getLatitude(), item.getLongitude()) + "公里");

        helper.getView(R.id.tv_into_business).setOnClickListener(view -> {
            onclick.intoBus(item.getShop_id());
        });
    }

    /**
     * Stays null until setBusinessOnclick is called.
     */
    BusinessOnclick onclick;

    public interface BusinessOnclick {
        void intoBus(String shop_id);
    }

    public void setBusinessOnclick(BusinessOnclick onclick) {
        this.onclick = onclick;
    }

}
