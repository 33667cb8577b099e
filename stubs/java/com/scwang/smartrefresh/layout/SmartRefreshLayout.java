/*
 * Works without header or footer views: the pull status is text painted into the gap the shifted
 * content leaves, unlike the library, which shows its states in RefreshHeader and RefreshFooter
 * views.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the SmartRefreshLayout library: wraps its content; pulling down at the top runs the
 * refresh listener, pulling up at the bottom runs the load-more listener, and each state holds
 * (content shifted, with a status line) until it is finished.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int slop;
    // height of the status gap, also the pull distance that triggers
    private final float gap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private float downX;
    private float downY;
    // content shift: > 0 pulled down, < 0 pulled up
    private float offset;
    // 1 pulling down, -1 pulling up, 0 not pulling
    private int drag;
    private ValueAnimator settle;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        gap = 60 * getResources().getDisplayMetrics().density;
        paint.setColor(0xFF999999);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    // enables or disables load-more
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    // finishes the refresh
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            settleTo(0);
        }
    }

    // finishes the load-more
    public void finishLoadMore() {
        if (loading) {
            loading = false;
            settleTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!track(ev)) {
            return true;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            float dy = (ev.getY() - downY) / 2;
            shift(drag > 0 ? Math.max(0, Math.min(dy, 3 * gap)) : Math.min(0, Math.max(dy, -3 * gap)));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int pulled = drag;
            boolean fire = action == MotionEvent.ACTION_UP && Math.abs(offset) >= gap;
            drag = 0;
            if (fire && pulled > 0) {
                refreshing = true;
            } else if (fire) {
                loading = true;
            }
            settleTo(fire ? pulled * gap : 0);
            if (fire && pulled > 0) {
                refreshListener.onRefresh(this);
            } else if (fire) {
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    // Follows the gesture; true once it has become a pull this layout takes over.
    private boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0 && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > slop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                if (dy > 0 && refreshListener != null && !canScroll(this, -1, downX, downY)) {
                    drag = 1;
                } else if (dy < 0 && loadMoreEnabled && loadMoreListener != null
                        && !canScroll(this, 1, downX, downY)) {
                    drag = -1;
                }
                downY = ev.getY();
            }
        }
        return drag != 0;
    }

    // Whether the view, or a descendant under (x, y), can still scroll in that direction.
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                float cx = x + group.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + group.getScrollY() - c.getTop() - c.getTranslationY();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth()
                        && cy < c.getHeight() && canScroll(c, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void shift(float y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
        invalidate();
    }

    private void settleTo(float target) {
        if (settle != null) {
            settle.cancel();
        }
        settle = ValueAnimator.ofFloat(offset, target).setDuration(250);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shift((Float) animation.getAnimatedValue());
            }
        });
        settle.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        String text;
        if (offset > 0) {
            text = refreshing ? "正在刷新..." : offset >= gap ? "释放立即刷新" : "下拉可以刷新";
        } else {
            text = loading ? "正在加载..." : -offset >= gap ? "释放立即加载" : "上拉加载更多";
        }
        float y = (offset > 0 ? offset : 2 * getHeight() + offset) / 2;
        // Paints the status line vertically centred in the gap, in place of a header or footer
        // view.
        canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
