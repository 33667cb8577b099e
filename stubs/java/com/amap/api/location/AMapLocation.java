package com.amap.api.location;

import android.location.Location;

/** Stand-in for AMap's location fix: a Location with the SDK's error code and address parts. */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String district;

    /**
     * AMap's class has no such constructor; it offers provider or Location constructors plus
     * setters.
     */
    public AMapLocation(double latitude, double longitude, int errorCode, String errorInfo, String city, String district) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
