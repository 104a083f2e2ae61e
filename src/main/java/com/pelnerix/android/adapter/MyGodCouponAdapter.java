/*
 * Binds a coupon row: the coupon name, a validity line built from the start and end times, and a
 * status label with a matching background. Status 0 (unused) gets the active background, while 1
 * (used) and 2 (expired) both get the inactive one.
 */
package com.pelnerix.android.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.GodCouponData;

import java.util.List;

public class MyGodCouponAdapter extends BaseQuickAdapter<GodCouponData.DataBean, BaseViewHolder> {

    public MyGodCouponAdapter(int layoutResId, @Nullable List<GodCouponData.DataBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, GodCouponData.DataBean item) {

        helper.setText(R.id.tv_zhekou, item.getName());
        // The validity line reads as a prefix followed by the start time, a "to" joiner and the
        // end time.
        helper.setText(R.id.tv_date, "有效期:" + item.getUse_start_time() + "至" + item.getUse_end_time());

        RelativeLayout rl_parent = helper.getView(R.id.rl_parent);
        String isuse = "";
        // Any status other than 0, 1 or 2 leaves the label empty and does not change the
        // background.
        switch (item.getStatus()) {
            case 0:
                isuse = "未使用";
                rl_parent.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_shenquan_true));
                break;
            case 1:
                isuse = "已使用";
                rl_parent.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_shenquan_false));
                break;
            case 2:
                isuse = "已过期";
                rl_parent.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_shenquan_false));
                break;
        }
        helper.setText(R.id.tv_isuse, isuse);

    }


}
