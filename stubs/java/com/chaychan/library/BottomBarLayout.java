// Stand-in for com.chaychan.library.BottomBarLayout: a horizontal LinearLayout holding BottomBarItem
// children (from XML). A click on an item, or onPageSelected(int), selects it and reports
// (item, previousPosition, currentPosition) to the OnItemSelectedListener.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {

    private final List<BottomBarItem> items = new ArrayList<>();
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final int position = items.size();
                items.add((BottomBarItem) child);
                child.setOnClickListener(v -> onPageSelected(position));
            }
        }
        if (!items.isEmpty()) {
            items.get(currentItem).setStatus(true);
        }
    }

    /** 选中第 position 个条目；与当前条目不同时回调监听 */
    public void onPageSelected(int position) {
        if (position == currentItem) {
            return;
        }
        int previous = currentItem;
        items.get(previous).setStatus(false);
        items.get(position).setStatus(true);
        currentItem = position;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
