package com.amap.api.location;

/** Stand-in for AMap's location options; the stand-in client reports one fix per startLocation whatever they say. */
public class AMapLocationClientOption {
    /**
     * The AMap enum also has Battery_Saving and Device_Sensors modes.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        return this;
    }
}
