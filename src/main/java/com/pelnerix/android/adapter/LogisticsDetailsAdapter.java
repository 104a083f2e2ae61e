/*
 * Binds one parcel tracking event per row as a vertical timeline: the status text, description and
 * two time fields, plus connector lines above and below a status icon. The connectors are hidden
 * at the ends of the list, and when the list has more than one event the first row gets the
 * highlighted yellow icon and every other row a gray one.
 */
package com.pelnerix.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.MyLogistics;

import java.util.List;

public class LogisticsDetailsAdapter extends BaseQuickAdapter<MyLogistics.DataBean.TracesBean, BaseViewHolder> {

    public LogisticsDetailsAdapter(int layoutResId, @Nullable List<MyLogistics.DataBean.TracesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLogistics.DataBean.TracesBean item) {
        helper.setText(R.id.tv_order_status, item.getActionTxt());
        helper.setText(R.id.tv_desc, item.getAcceptStation());
        helper.setText(R.id.tv_date, item.getTime1());
        helper.setText(R.id.tv_time, item.getTime2());

        View view_top = helper.getView(R.id.line_top);
        View view_bottom = helper.getView(R.id.line_bottom);
        // The last row drops its lower connector so the timeline stops at the oldest event.
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            view_bottom.setVisibility(View.INVISIBLE);
        } else {
            view_bottom.setVisibility(View.VISIBLE);
        }
        // A single event shows no connector at all; the top-line check below keeps its top hidden,
        // since its position is 0.
        if (getData().size() == 1) {
            view_top.setVisibility(View.INVISIBLE);
            view_bottom.setVisibility(View.INVISIBLE);
        }

        if (helper.getAdapterPosition() == 0) {
            view_top.setVisibility(View.INVISIBLE);
        } else {
            view_top.setVisibility(View.VISIBLE);
        }

        ImageView iv_status = helper.getView(R.id.iv_status);
        // With exactly one event neither icon is set, so the icon from the row layout stays. With
        // three events, row 0 is yellow and rows 1 and 2 are gray.
        if (getData().size() > 1) {
            if (helper.getAdapterPosition() == 0) {
                iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_yellow_logistic));
            } else {
                iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_gray_logistic));
            }
        }
    }
}
