package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's LineData: the data sets of a LineChart. */
public class LineData {
    private final List<ILineDataSet> sets;

    public LineData(List<ILineDataSet> sets) {
        this.sets = sets == null ? new ArrayList<ILineDataSet>() : sets;
    }

    public int getDataSetCount() {
        return sets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return sets.get(index);
    }

    /** The chart computes its bounds each time it draws, so nothing is cached here. */
    public void notifyDataChanged() {
    }
}
