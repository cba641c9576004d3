/*
 * Computes each child's offsets from its column (adapter position mod spanCount), splitting the
 * spacing so that every column loses the same total width and every gap equals spacing.
 */
package com.pritaren.commonlib.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the items of a grid or list: {@code spacing} pixels between columns and
 * between rows, and at the edges too when {@code includeEdge}.
 */
public class CommonDividerDecoration extends RecyclerView.ItemDecoration {

    public enum LineType {
        LINE_HORIZONTAL
    }

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public CommonDividerDecoration(int spanCount, int spacing, boolean includeEdge, LineType lineType, Object extra) {
        // At least 1 keeps the modulo and divisions below from failing on zero.
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Example, 3 columns, spacing 30: left/right are 30/10, 20/20, 10/30, so each gap is
            // 10+20=30 and each edge 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same 3 columns: 0/20, 10/10, 20/0, so gaps stay 30 and the edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
