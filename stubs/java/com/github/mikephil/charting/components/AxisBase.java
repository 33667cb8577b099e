package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Stand-in for MPAndroidChart's AxisBase: axis settings the chart reads when drawing (obfuscated setters as called). */
public class AxisBase {
    public boolean enabled = true;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public float[] gridDash;
    public Float axisMinimum;
    public IAxisValueFormatter valueFormatter;

    /** setEnabled */
    public void d(boolean enabled) {
        this.enabled = enabled;
    }

    /** setDrawAxisLine */
    public void b(boolean draw) {
        drawAxisLine = draw;
    }

    /** setDrawGridLines */
    public void a(boolean draw) {
        drawGridLines = draw;
    }

    /** setDrawLabels */
    public void c(boolean draw) {
        drawLabels = draw;
    }

    /** enableGridDashedLine */
    public void a(float lineLength, float spaceLength, float phase) {
        gridDash = new float[] {lineLength, spaceLength, phase};
    }

    /** setAxisMinimum */
    public void a(float min) {
        axisMinimum = min;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        valueFormatter = f;
    }
}
