package com.amap.api.navi.model;

/** Stand-in for AMap's planned route: length in metres, time in seconds. */
public class AMapNaviPath {
    private final String labels;
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(String labels, int allLength, int allTime) {
        this.labels = labels;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public String getLabels() {
        return labels;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }
}
