package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis (drawn at the bottom). */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public XAxisPosition position = XAxisPosition.BOTTOM;
    public boolean avoidFirstLastClipping;
    public float labelRotation;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** setAvoidFirstLastClipping */
    public void e(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }

    /** setLabelRotationAngle */
    public void d(float angle) {
        labelRotation = angle;
    }
}
