package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Stand-in for the SwipeRecyclerView library: a RecyclerView where swiping a row left, or a(int),
 * slides that row aside to show the right menu built by the creator. A tap on a button reaches the
 * click listener with the row's adapter position; a tap anywhere else closes the menu.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    private final int slop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SwipeMenuCreator creator;
    private SwipeMenuItemClickListener clickListener;
    // right menu of the open row, null while none is open
    private SwipeMenu menu;
    private int openPosition = NO_POSITION;
    private float downX;
    private float downY;
    private boolean swiping;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        creator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        clickListener = listener;
    }

    // Swiping rows away (drag to dismiss) is not offered here, so off is the only state.
    public void setItemViewSwipeEnabled(boolean enabled) {
    }

    // opens the right menu of the row at that adapter position
    public void smoothOpenRightMenu(int position) {
        // The menu opens at once instead of sliding. The left menu the creator fills is thrown
        // away, so only right menus ever show. The library animates the opening and also shows
        // left menus on a rightward swipe.
        Adapter adapter = getAdapter();
        if (creator == null || adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        SwipeMenu right = new SwipeMenu();
        creator.onCreateMenu(new SwipeMenu(), right, adapter.getItemViewType(position));
        if (!right.items.isEmpty()) {
            menu = right;
            openPosition = position;
            placeRows();
        }
    }

    void closeMenu() {
        menu = null;
        openPosition = NO_POSITION;
        placeRows();
    }

    // the open row sits shifted left by its menu width, every other row in place
    private void place(View row) {
        row.setTranslationX(menu != null && getChildAdapterPosition(row) == openPosition ? -menu.width() : 0);
    }

    private void placeRows() {
        for (int i = 0; i < getChildCount(); i++) {
            place(getChildAt(i));
        }
        invalidate();
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        place(child);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        placeRows();
    }

    private View openRow() {
        ViewHolder holder = menu == null ? null : findViewHolderForAdapterPosition(openPosition);
        return holder == null ? null : holder.itemView;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        View row = openRow();
        if (row == null) {
            return;
        }
        float x = row.getRight() + row.getTranslationX();
        for (SwipeMenuItem item : menu.items) {
            int top = row.getTop();
            int bottom = row.getBottom();
            if (item.height > 0) {
                top = (top + bottom - item.height) / 2;
                bottom = top + item.height;
            }
            if (item.background != null) {
                item.background.setBounds(Math.round(x), top, Math.round(x + item.width), bottom);
                item.background.draw(canvas);
            }
            if (item.text != null) {
                paint.setColor(item.textColor);
                canvas.drawText(item.text, x + item.width / 2f,
                        (top + bottom) / 2f - (paint.descent() + paint.ascent()) / 2, paint);
            }
            x += item.width;
        }
    }

    // whether (x, y) falls on a button of the open menu
    private boolean onMenu(float x, float y) {
        View row = openRow();
        return row != null && y >= row.getTop() && y < row.getBottom()
                && x >= row.getRight() + row.getTranslationX() && x < row.getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            swiping = false;
            if (menu != null) {
                return true;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && menu == null) {
            float dx = e.getX() - downX;
            if (dx < -slop && -dx > Math.abs(e.getY() - downY)) {
                swiping = true;
                View row = findChildViewUnder(downX, downY);
                if (row != null) {
                    smoothOpenRightMenu(getChildAdapterPosition(row));
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (menu == null && !swiping) {
            return super.onTouchEvent(e);
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP && !swiping) {
            if (clickListener != null && onMenu(downX, downY) && onMenu(e.getX(), e.getY())) {
                clickListener.onItemClick(new SwipeMenuBridge(this, openPosition));
            } else {
                closeMenu();
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            swiping = false;
        }
        return true;
    }
}
