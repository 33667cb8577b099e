/*
 * Draws a coloured gap between list items in two steps. getItemOffsets reserves dividerHeight
 * pixels after each item, and optionally before the first and after the last. onDraw then paints a
 * rectangle into those same gaps for every attached child. Both methods use hasDividerAfter and
 * the includeFirstDivider flag, so the space reserved and the area painted always agree.
 * Orientation decides whether the gap sits below or to the right of a child. Padding only shortens
 * the painted strip along its length; the reserved gap stays the same.
 */
package com.example.administrator.learningdrops.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：在相邻两项之间留出dividerHeight像素并填充颜色，可选在第一项之前和最后一项之后也画。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared only with LinearLayoutManager.VERTICAL, so any other value takes the horizontal
     * branch.
     */
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean includeFirstDivider;
    private boolean includeLastDivider;
    /**
     * In a vertical list, paddingStart trims the left end of the strip and paddingEnd the right;
     * in a horizontal list they trim top and bottom. Neither changes the offsets.
     */
    private int paddingStart;
    private int paddingEnd;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL或HORIZONTAL
     * @param dividerHeight 分割线粗细，像素
     * @param color         分割线颜色
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int color) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIncludeFirstDivider(boolean includeFirstDivider) {
        this.includeFirstDivider = includeFirstDivider;
    }

    public void setIncludeLastDivider(boolean includeLastDivider) {
        this.includeLastDivider = includeLastDivider;
    }

    /**
     * 分割线两端留白（像素）：竖向列表为左右，横向列表为上下。
     */
    public void setPadding(int paddingStart, int paddingEnd) {
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    private boolean vertical() {
        return orientation == LinearLayoutManager.VERTICAL;
    }

    private boolean hasDividerAfter(int position, int count) {
        // Example with count 5: positions 0 to 3 always get a divider after them, and position 4
        // gets one only when includeLastDivider is set.
        return position < count - 1 || includeLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed or is not bound has no adapter position; its outRect is
        // left unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only position 0 can get space before it; every other gap is the "after" gap of the item
        // above or to the left.
        int before = position == 0 && includeFirstDivider ? dividerHeight : 0;
        int after = hasDividerAfter(position, state.getItemCount()) ? dividerHeight : 0;
        if (vertical()) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The adapter-wide count from state is used, not the child count, so "last" means the last
        // item in the list and not the last visible view.
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (vertical()) {
                if (position == 0 && includeFirstDivider) {
                    // Fills the dividerHeight band reserved above the first item, ending at the
                    // child's top edge.
                    c.drawRect(child.getLeft() + paddingStart, child.getTop() - dividerHeight, child.getRight() - paddingEnd, child.getTop(), paint);
                }
                if (hasDividerAfter(position, count)) {
                    // Example: child bottom 300, dividerHeight 2 and padding 16/16 give a strip
                    // from y 300 to 302, running from left+16 to right-16.
                    c.drawRect(child.getLeft() + paddingStart, child.getBottom(), child.getRight() - paddingEnd, child.getBottom() + dividerHeight, paint);
                }
            } else {
                // Mirrors the vertical case: the gaps sit left of the first child and right of
                // each child, and padding trims top and bottom.
                if (position == 0 && includeFirstDivider) {
                    c.drawRect(child.getLeft() - dividerHeight, child.getTop() + paddingStart, child.getLeft(), child.getBottom() - paddingEnd, paint);
                }
                if (hasDividerAfter(position, count)) {
                    c.drawRect(child.getRight(), child.getTop() + paddingStart, child.getRight() + dividerHeight, child.getBottom() - paddingEnd, paint);
                }
            }
        }
    }
}
