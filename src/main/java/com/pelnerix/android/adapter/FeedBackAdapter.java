/*
 * Backs an image grid for feedback. getCount reserves one extra cell after the pictures while
 * fewer than MAX are chosen, and getView draws that cell as an add button. Taps go out through the
 * addPicOnClick callback, and a changed list comes back in through setNewDatas.
 */
package com.pelnerix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelnerix.android.R;
import com.pelnerix.android.utils.manager.ImageLoaderManager;

import java.util.List;

/**
 * 意见反馈的图片格子：已选图片（每张带删除图标），不足 9 张时末尾多一个“添加”格。
 */
public class FeedBackAdapter extends BaseAdapter {

    private static final int MAX = 9;
    private Context context;
    private List<String> list;
    /**
     * Optional; with no callback set, taps on the add cell and on delete icons do nothing.
     */
    private addPicOnClick addPicOnClick;

    public FeedBackAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setNewDatas(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAddPicOnClick(addPicOnClick addPicOnClick) {
        this.addPicOnClick = addPicOnClick;
    }

    @Override
    public int getCount() {
        // With 3 pictures the grid has 4 cells, the last being the add cell. With 9 it has exactly
        // 9 and no add cell appears.
        return list.size() < MAX ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data item, so it yields null.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feed_back, parent, false);
        }
        ImageView iv_img = convertView.findViewById(R.id.iv_img);
        ImageView iv_del = convertView.findViewById(R.id.iv_del);
        // position equals list.size() only for the trailing add cell, which exists only while the
        // list is below MAX.
        if (position == list.size()) {
            // 末尾的添加格
            iv_img.setImageResource(android.R.drawable.ic_input_add);
            // Cells are recycled, so the delete icon's visibility is set in both branches.
            iv_del.setVisibility(View.GONE);
            iv_img.setOnClickListener(v -> {
                if (addPicOnClick != null) addPicOnClick.addPic();
            });
        } else {
            ImageLoaderManager.loadImage(context, list.get(position), iv_img);
            iv_del.setVisibility(View.VISIBLE);
            // A recycled cell that was once the add cell must lose that click listener when it
            // shows a picture.
            iv_img.setOnClickListener(null);
            iv_del.setOnClickListener(v -> {
                // The lambda captures the position this cell was drawn for; after the list
                // changes, setNewDatas redraws so the captured indexes match again.
                if (addPicOnClick != null) addPicOnClick.delPic(position);
            });
        }
        return convertView;
    }

    public interface addPicOnClick {
        void addPic();

        void delPic(int pos);
    }
}
