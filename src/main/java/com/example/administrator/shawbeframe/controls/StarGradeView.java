/*
 * Draws STAR_COUNT circles across its width, each on or off by the rounded progress, and turns a
 * tap into a whole grade. setStarProgress clamps the value and redraws. onTouchEvent works out the
 * tapped cell, sets progress to that step and reports it. Without a listener, touches go to View's
 * default handling, so the view only displays.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a grade; a tap selects a grade when a listener is set.
 */
public class StarGradeView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private OnGradeSelectedListener listener;

    public StarGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(0xffffb400);
        offPaint.setColor(0xffdddddd);
    }

    public void setStarProgress(double progress) {
        // Clamped to 0..STAR_COUNT: 6.2 becomes 5 and -1 becomes 0.
        this.progress = (float) Math.max(0, Math.min(STAR_COUNT, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setStarGradeViewListener(OnGradeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 16 dp per star: at density 2 that is 160 x 32 px, unless the parent's spec
        // decides otherwise.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // The radius is 40% of the smaller of cell width and height, so neighbouring circles never
        // touch.
        float radius = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Math.round decides how many circles are on: 3.5 turns four on, and 3.4 turns three
            // on.
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, i < Math.round(progress) ? onPaint : offPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width, before layout, would make the cell width zero.
        if (listener == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: width 200 gives cells of 40; a tap at x 95 gives 95/40 = 2, plus 1 = 3. A
            // tap at x 200 would give 6, and min caps it at 5.
            int step = Math.min(STAR_COUNT, (int) (event.getX() / (getWidth() / (float) STAR_COUNT)) + 1);
            setStarProgress(step);
            listener.onGradeSelected(step);
        }
        // Consuming every event, including DOWN, is what lets the view receive the later UP.
        return true;
    }

    public interface OnGradeSelectedListener {
        void onGradeSelected(int step);
    }
}
