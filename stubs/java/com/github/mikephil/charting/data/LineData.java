package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's LineData: the data sets of a LineChart (obfuscated member names as called). */
public class LineData {
    private final List<ILineDataSet> sets;

    public LineData(List<ILineDataSet> sets) {
        this.sets = sets == null ? new ArrayList<ILineDataSet>() : sets;
    }

    /** getDataSetCount */
    public int d() {
        return sets.size();
    }

    /** getDataSetByIndex */
    public ILineDataSet a(int index) {
        return sets.get(index);
    }

    /** notifyDataChanged: the chart computes its bounds each time it draws, so nothing is cached here. */
    public void b() {
    }
}
