package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart's ViewPortHandler: handed to value formatters, holds nothing. */
public class ViewPortHandler {
}
