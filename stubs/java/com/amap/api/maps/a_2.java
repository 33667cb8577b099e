package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Stand-in for the AMap map object (obfuscated names as called); nothing is rendered. */
public class a_2 {
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition;
    private j locationSource;

    /** moveCamera */
    public void a(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /** setLocationSource */
    public void a(j source) {
        locationSource = source;
    }

    /** getUiSettings */
    public UiSettings f() {
        return uiSettings;
    }

    void destroy() {
        if (locationSource != null) {
            locationSource.a();
            locationSource = null;
        }
    }
}
