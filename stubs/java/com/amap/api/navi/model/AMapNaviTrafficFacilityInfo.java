package com.amap.api.navi.model;

/** Stand-in for AMap navigation traffic facility information; only passed through listener methods. */
public class AMapNaviTrafficFacilityInfo {
}
