/*
 * Caps the list's height at half the screen height by measuring it against an AT_MOST spec of that
 * size.
 */
package com.pelnerix.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 最高为屏幕高度一半的 RecyclerView，超出部分在列表内滚动。
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        // The parent's height spec is replaced, not combined, so only the half-screen cap limits
        // the height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
