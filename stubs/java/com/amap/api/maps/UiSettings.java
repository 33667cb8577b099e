package com.amap.api.maps;

/** Stand-in for AMap's map UI settings. */
public class UiSettings {
    private boolean myLocationButtonEnabled;

    /** setMyLocationButtonEnabled */
    public void d(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
