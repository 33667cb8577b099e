package com.amap.api.maps;

/** Stand-in for AMap's LocationSource. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    /**
     * Empty here; AMap's listener declares onLocationChanged(Location).
     */
    interface OnLocationChangedListener {
    }
}
