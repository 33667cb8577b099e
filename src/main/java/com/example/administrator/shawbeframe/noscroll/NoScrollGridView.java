/*
 * A GridView that, with the scrollbar flag off, measures itself at its full content height so it
 * can sit inside a scrolling parent; with the flag on it measures normally.
 */
package com.example.administrator.shawbeframe.noscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动滚动条的GridView
 */
public class NoScrollGridView extends GridView {

    /**
     * Defaults to true, so normal measuring applies until setHaveScrollbar(false) is called.
     */
    private boolean haveScrollbar = true;

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!haveScrollbar){
            // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's 30-bit size
            // field; AT_MOST with that size lets the grid grow to all its rows.
            int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, measureSpec);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setHaveScrollbar(boolean haveScrollbar){
        this.haveScrollbar = haveScrollbar;
    }

}
