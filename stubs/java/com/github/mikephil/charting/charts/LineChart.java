package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart: draws the data sets' lines, circles and values scaled to the view,
 * a left y axis, x labels from the axis formatter, legend and description; drags sideways when more x values
 * exist than setVisibleXRangeMaximum lets show. Other gesture settings are accepted and ignored.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float dp;
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float visibleXRangeMaximum;
    private float offset;
    private float maxOffset;
    private float pxPerX = 1f;
    private float lastTouchX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        offset = 0;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private List<LineDataSet> sets() {
        List<LineDataSet> list = new ArrayList<>();
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            if (!set.getValues().isEmpty()) {
                list.add(set);
            }
        }
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        List<LineDataSet> sets = sets();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * dp);
        paint.setPathEffect(null);
        if (sets.isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, w / 2f, h / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float yRange = yMax - yMin == 0 ? Math.max(1f, Math.abs(yMax)) : yMax - yMin;
        yMax += yRange * 0.1f;
        // Of the axis's range settings only axisMinimum is read, and the margin is fixed at a
        // tenth of the data range; MPAndroidChart takes the margins from the axis's spaceTop and
        // spaceBottom.
        yMin = axisLeft.axisMinimum != null ? axisLeft.axisMinimum : yMin - yRange * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        float span = xMax - xMin;
        if (visibleXRangeMaximum > 0 && span > visibleXRangeMaximum) {
            span = visibleXRangeMaximum;
        }
        maxOffset = xMax - xMin - span;
        offset = Math.max(0, Math.min(offset, maxOffset));
        float xStart = xMin + offset;

        // y labels: a rounded step giving about five intervals
        float step = niceStep((yMax - yMin) / 5);
        int digits = Math.max(0, (int) -Math.floor(Math.log10(step)));
        List<Float> yValues = new ArrayList<>();
        List<String> yLabels = new ArrayList<>();
        float labelWidth = 0;
        paint.setTextSize(10 * dp);
        for (double v = Math.ceil(yMin / step) * step; v <= yMax + step * 1e-3; v += step) {
            String s = String.format(java.util.Locale.US, "%." + digits + "f", v);
            yValues.add((float) v);
            yLabels.add(s);
            labelWidth = Math.max(labelWidth, paint.measureText(s));
        }
        boolean yLabelsShown = axisLeft.enabled && axisLeft.drawLabels;
        boolean xLabelsShown = xAxis.enabled && xAxis.drawLabels;
        float left = 8 * dp + (yLabelsShown ? labelWidth + 4 * dp : 0);
        float right = w - 16 * dp;
        float top = 20 * dp;
        float bottom = h - 24 * dp - (xLabelsShown ? 14 * dp : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        pxPerX = span > 0 ? (right - left) / span : 1f;
        float pxPerY = (bottom - top) / (yMax - yMin);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setStrokeWidth(dp);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yValues.size(); i++) {
            float py = bottom - (yValues.get(i) - yMin) * pxPerY;
            if (axisLeft.enabled && axisLeft.drawGridLines) {
                gridPaint(axisLeft);
                canvas.drawLine(left, py, right, py, paint);
            }
            if (yLabelsShown) {
                textPaint();
                canvas.drawText(yLabels.get(i), left - 4 * dp, py + 4 * dp, paint);
            }
        }
        if (axisLeft.enabled && axisLeft.drawZeroLine && yMin < 0 && yMax > 0) {
            linePaint();
            float py = bottom + yMin * pxPerY;
            canvas.drawLine(left, py, right, py, paint);
        }
        // x labels fall on whole x values, about eight across the view; MPAndroidChart places them
        // by the axis's label count and granularity.
        int xStep = Math.max(1, (int) Math.ceil(span / 8));
        for (int x = (int) Math.ceil(xStart); x <= xStart + span + 1e-3f; x += xStep) {
            float px = span > 0 ? left + (x - xStart) * pxPerX : (left + right) / 2;
            if (xAxis.enabled && xAxis.drawGridLines) {
                gridPaint(xAxis);
                canvas.drawLine(px, top, px, bottom, paint);
            }
            String s = xAxis.valueFormatter != null ? xAxis.valueFormatter.getFormattedValue(x, xAxis) : String.valueOf(x);
            if (xLabelsShown && s != null) {
                textPaint();
                paint.setTextAlign(Paint.Align.CENTER);
                if (xAxis.avoidFirstLastClipping) {
                    float half = paint.measureText(s) / 2;
                    px = Math.max(half, Math.min(w - half, px));
                }
                canvas.save();
                canvas.rotate(xAxis.labelRotation, px, bottom + 12 * dp);
                // Labels always go below the plot; MPAndroidChart puts the x axis at the top
                // unless its position is set.
                canvas.drawText(s, px, bottom + 14 * dp, paint);
                canvas.restore();
            }
        }
        linePaint();
        if (xAxis.enabled && xAxis.drawAxisLine) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (axisLeft.enabled && axisLeft.drawAxisLine) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        // Only the right axis line is drawn here; MPAndroidChart also draws the enabled right
        // axis's labels and grid lines.
        if (axisRight.enabled && axisRight.drawAxisLine) {
            canvas.drawLine(right, top, right, bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        canvas.save();
        canvas.clipRect(left - 6 * dp, 0, right + 6 * dp, bottom);
        for (int d = 0; d < sets.size(); d++) {
            LineDataSet set = sets.get(d);
            path.reset();
            List<Entry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float px = span > 0 ? left + (e.getX() - xStart) * pxPerX : (left + right) / 2;
                float py = bottom - (e.getY() - yMin) * pxPerY;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setPathEffect(null);
            paint.setColor(set.getColor());
            if (set.isDrawFilled() && values.size() > 1) {
                Path fill = new Path(path);
                fill.lineTo(left + (values.get(values.size() - 1).getX() - xStart) * pxPerX, bottom);
                fill.lineTo(left + (values.get(0).getX() - xStart) * pxPerX, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);

            IValueFormatter f = set.getValueFormatter();
            float r = set.getCircleRadius() * dp;
            for (Entry e : values) {
                if (e.getX() < xStart || e.getX() > xStart + span) {
                    continue;
                }
                float px = span > 0 ? left + (e.getX() - xStart) * pxPerX : (left + right) / 2;
                float py = bottom - (e.getY() - yMin) * pxPerY;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, r, paint);
                if (set.isDrawCircleHole()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, r / 2, paint);
                }
                // Values are drawn for every visible entry; MPAndroidChart leaves them out once
                // more entries show than its maximum visible count, 100 by default.
                String s = f != null ? f.getFormattedValue(e.getY(), e, d, viewPortHandler) : String.valueOf(e.getY());
                if (s != null) {
                    paint.setColor(Color.BLACK);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(set.getValueTextSize() * dp);
                    canvas.drawText(s, px, py - r - 3 * dp, paint);
                }
            }
        }
        canvas.restore();

        // legend at the bottom left, description at the bottom right
        float ly = h - 8 * dp;
        float lx = 8 * dp;
        textPaint();
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : sets) {
            if (set.getLabel() == null) {
                continue;
            }
            paint.setColor(set.getColor());
            canvas.drawRect(lx, ly - 8 * dp, lx + 8 * dp, ly, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(set.getLabel(), lx + 12 * dp, ly, paint);
            lx += 20 * dp + paint.measureText(set.getLabel());
        }
        if (description != null && description.getText() != null) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), w - 8 * dp, ly, paint);
        }
    }

    private static float niceStep(float raw) {
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / mag;
        return (float) ((n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * mag);
    }

    private void gridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        float[] g = axis.gridDash;
        paint.setPathEffect(g == null ? null : new DashPathEffect(new float[] {g[0] * dp, g[1] * dp}, g[2] * dp));
    }

    private void linePaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setPathEffect(null);
    }

    private void textPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setPathEffect(null);
        paint.setTextSize(10 * dp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !dragEnabled || maxOffset <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset, offset - (event.getX() - lastTouchX) / pxPerX));
                invalidate();
                break;
            default:
                break;
        }
        lastTouchX = event.getX();
        return true;
    }
}
