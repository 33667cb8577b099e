/*
 * Spaces grid cells evenly. getItemOffsets splits each spacing between two neighbouring cells so
 * every column keeps the same content width. onDraw fills whatever insets the layout manager
 * reports around each child with the paint colour. With includeEdge the outer border also gets
 * spacing; without it, only the inner gaps do.
 */
package com.example.administrator.learningdrops.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：格子之间留出spacing像素并填充颜色，可选外边缘也留。
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean includeEdge;

    /**
     * @param spacing 间距，像素
     * @param color   间距颜色
     */
    public GridItemDecoration(Context context, int spacing, int color) {
        this.spacing = spacing;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any non-grid layout manager counts as one column, so a plain list only gets gaps between
        // rows.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int spanCount = spanCount(parent);
        // Assumes each item takes exactly one span; column is the item's index within its row.
        int column = position % spanCount;
        if (includeEdge) {
            // Example: spacing 12 and 3 columns give left/right of 12/4, 8/8 and 4/12. Each inner
            // gap is 4+8 or 8+4 = 12, and both outer edges are 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // With edges on, only the first row gets a top inset; every row gets a bottom one.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example: spacing 12 and 3 columns give left/right of 0/8, 4/4 and 8/0, so the inner
            // gaps are 12 and the outer edges 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no spacing there are no insets to fill.
        if (spacing <= 0) {
            return;
        }
        // 在每个格子四周的间距里填充颜色
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect r = new Rect();
            // Collects the insets of every decoration on the child, not only this one, and the
            // four strips fill all of them.
            parent.getLayoutManager().calculateItemDecorationsForChild(child, r);
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            c.drawRect(left - r.left, top - r.top, right + r.right, top, paint);
            c.drawRect(left - r.left, bottom, right + r.right, bottom + r.bottom, paint);
            c.drawRect(left - r.left, top, left, bottom, paint);
            c.drawRect(right, top, right + r.right, bottom, paint);
        }
    }
}
