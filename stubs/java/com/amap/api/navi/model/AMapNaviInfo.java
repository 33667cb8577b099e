package com.amap.api.navi.model;

/** Stand-in for AMap navigation guidance information; only passed through listener methods. */
public class AMapNaviInfo {
}
