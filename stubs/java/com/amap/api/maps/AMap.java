package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Stand-in for the AMap map object; nothing is rendered. */
public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition;
    private LocationSource locationSource;

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    void destroy() {
        if (locationSource != null) {
            locationSource.deactivate();
            locationSource = null;
        }
    }
}
