/*
 * Gives every RecyclerView item the same pixel insets: row at the top and bottom, column at the
 * left and right.
 */
package io.github.solbevel.skulibray.specSelect.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int row;
    private int column;

    public SpaceItemDecoration(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item is padded on both sides, so the gap between neighbours is twice the value; for
        // example, row 8 leaves 16 between rows.
        outRect.top = row;
        outRect.left = column;
        outRect.right = column;
        outRect.bottom = row;
    }
}
