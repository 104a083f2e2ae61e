/*
 * Places children left to right and wraps to a new row when the next child would cross the right
 * padding edge; showTag fills it with rounded text chips whose taps report their text. onMeasure
 * sums row heights and onLayout places children with the same wrap rule and the same space gap, so
 * a change to one walk must be mirrored in the other or the placed rows will not fit the measured
 * height.
 */
package com.pelnerix.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：一行放不下就换行，用于热门搜索词。
 */
public class KingoitFlowLayout extends ViewGroup {

    /**
     * Gap in pixels between chips in a row and between rows, set from 10dp.
     */
    private int space;

    public KingoitFlowLayout(Context context) {
        this(context, null);
    }

    public KingoitFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (10 * getResources().getDisplayMetrics().density);
    }

    /**
     * 用 tags 重建全部标签，点击标签回调 listener。
     */
    public void showTag(List<String> tags, ItemClickListener listener) {
        // Each call replaces all chips; an empty list leaves no children.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setTextSize(13);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#f5f5f5"));
            bg.setCornerRadius(14 * density);
            tv.setBackground(bg);
            tv.setOnClickListener(v -> {
                // A new one-element list is built on each tap, so the second argument only ever
                // holds the tapped tag.
                List<String> selected = new ArrayList<>();
                selected.add(tag);
                listener.onClick(tag, selected);
            });
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps an over-wide chip alone on its row instead of wrapping before it.
            // Example with maxWidth 300, space 20 and chips 120 wide: x goes from 0 to 140, then
            // 140 + 120 = 260 fits and x becomes 280, then 280 + 120 > 300 wraps the third chip.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row is only added here, after the loop; with no children the height is just the
        // vertical padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the summed height within an EXACTLY or AT_MOST limit from the parent.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same break as in onMeasure, offset by the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface ItemClickListener {
        void onClick(String currentSelectedkeywords, List<String> allSelectedKeywords);
    }
}
