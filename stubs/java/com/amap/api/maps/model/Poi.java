package com.amap.api.maps.model;

/** Stand-in for AMap's Poi: a named point. */
public class Poi {
    /**
     * No getter here, unlike AMap's Poi.getName.
     */
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }
}
