package com.amap.api.maps;

/** Stand-in for AMap's LocationSource (obfuscated names as the callers write them). */
public interface j {
    /** activate */
    void a(a_2 listener);

    /** deactivate */
    void a();

    /** OnLocationChangedListener */
    interface a_2 {
    }
}
