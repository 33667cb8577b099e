package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Stand-in for MPAndroidChart's AxisBase: axis settings the chart reads when drawing. */
public class AxisBase {
    public boolean enabled = true;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public float[] gridDash;
    public Float axisMinimum;
    public IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // The library turns these into a DashPathEffect.
        gridDash = new float[] {lineLength, spaceLength, phase};
    }

    public void setAxisMinimum(float min) {
        // Stored only; the library also updates the axis range.
        axisMinimum = min;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        valueFormatter = f;
    }
}
