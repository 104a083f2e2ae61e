/*
 * Binds a message row: the sender image is loaded through loadImage2, followed by the push title,
 * description and time.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.MessageData;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageData.DataBean, BaseViewHolder> {
    public MyMessageAdapter(int layoutResId, @Nullable List<MessageData.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageData.DataBean item) {
        // The image goes into the circular header view, using the same loader variant as the fan
        // lists.
        ImageLoaderManager.loadImage2(mContext, item.getImage(), (ImageView) helper.getView(R.id.civ_header));
        helper.setText(R.id.tv_name, item.getPush_title());
        helper.setText(R.id.tv_desc, item.getPush_desc());
        helper.setText(R.id.tv_date,item.getPush_time());
    }
}
