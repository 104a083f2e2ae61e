/*
 * A grid layout manager that reports it cannot scroll vertically, so vertical drags are left to
 * the scrolling parent it is nested in.
 */
package com.pelnerix.android.utils.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 不能竖向滚动的网格布局，嵌套在外层滚动布局里使用
 */
public class NoScrollRecycleViewManager extends GridLayoutManager {

    public NoScrollRecycleViewManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
