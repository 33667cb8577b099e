package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis (drawn at the bottom). */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * Defaults to BOTTOM; the library's XAxis defaults to TOP.
     */
    public XAxisPosition position = XAxisPosition.BOTTOM;
    public boolean avoidFirstLastClipping;
    public float labelRotation;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setAvoidFirstLastClipping(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotation = angle;
    }
}
