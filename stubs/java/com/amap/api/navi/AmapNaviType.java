package com.amap.api.navi;

/** Stand-in for AMap's navigation page travel type. */
public enum AmapNaviType {
    /**
     * AMap's enum has more types, such as WALK and RIDE.
     */
    DRIVER
}
