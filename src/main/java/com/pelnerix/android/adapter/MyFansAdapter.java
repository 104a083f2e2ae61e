/*
 * Binds a fan entry from MyFansData.FirstLeaderBean into a row: the avatar is loaded through
 * ImageLoaderManager.loadImage2 into the circular header, followed by nickname, an "ID :" label
 * followed by the user id, and the zcheng text.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.mine.MyFansData;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<MyFansData.FirstLeaderBean, BaseViewHolder> {
    public MyFansAdapter(int layoutResId, @Nullable List<MyFansData.FirstLeaderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansData.FirstLeaderBean item) {
        ImageLoaderManager.loadImage2(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.civ_header));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_id, "ID :" + item.getUser_id());
        helper.setText(R.id.tv_status, item.getZcheng());
        // The date field is always cleared to an empty string for these rows.
        helper.setText(R.id.tv_date, "");
    }
}
