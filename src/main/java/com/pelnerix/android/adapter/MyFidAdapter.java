/*
 * Binds a MyFansData.MyfidBean entry in the same way as the fans list: the avatar is loaded
 * through loadImage2, then the nickname, an "ID :" prefixed user id, and the zcheng text.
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

public class MyFidAdapter extends BaseQuickAdapter<MyFansData.MyfidBean, BaseViewHolder> {
    public MyFidAdapter(int layoutResId, @Nullable List<MyFansData.MyfidBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansData.MyfidBean item) {
        ImageLoaderManager.loadImage2(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.civ_header));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_id, "ID :" + item.getUser_id());
        helper.setText(R.id.tv_status, item.getZcheng());
        // No date is available for these rows, so the field is set to an empty string.
        helper.setText(R.id.tv_date, "");
    }
}
