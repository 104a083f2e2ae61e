/*
 * Fills each thumbnail cell's iv_img by handing the item's string, an image address, to
 * ImageLoaderManager, using the mContext that BaseQuickAdapter holds.
 */
package com.pelnerix.android.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

/**
 * 头条列表行内的缩略图格子，每格一张图片地址。
 */
public class HeadLinesItemListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HeadLinesItemListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoaderManager.loadImage(mContext, item, (ImageView) helper.getView(R.id.iv_img));
    }
}
