/*
 * A RecyclerView that scrolls itself sideways. scrollTask moves 2 px every 16 ms, which is about
 * 125 px a second, and jumps back to position 0 once it can scroll no further right. The
 * autoScroll flag remembers that scrolling was asked for, so detaching only pauses it and
 * reattaching resumes it.
 */
package com.example.administrator.learningdrops.controls;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自动横向滚动的RecyclerView，滚到末尾后回到第一项。
 */
public class SmoothRecyclerView extends RecyclerView {
    private boolean autoScroll = false;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (canScrollHorizontally(1)) {
                scrollBy(2, 0);
            } else {
                scrollToPosition(0);
            }
            postDelayed(this, 16);
        }
    };

    public SmoothRecyclerView(Context context) {
        super(context);
    }

    public SmoothRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated start calls from stacking several scroll loops.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, 16);
    }

    /**
     * Stops the loop but keeps autoScroll set, so onAttachedToWindow resumes it.
     */
    public void pauseAutoScroll() {
        removeCallbacks(scrollTask);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pauses rather than stops, so a view that is detached and attached again keeps scrolling.
        pauseAutoScroll();
        super.onDetachedFromWindow();
    }
}
