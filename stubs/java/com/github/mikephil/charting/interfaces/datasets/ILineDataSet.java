package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart's line data set type; LineDataSet is the only implementation. */
public interface ILineDataSet {
}
