package com.amap.api.navi.model;

/** Stand-in for AMap navigation navigation position; only passed through listener methods. */
public class AMapNaviLocation {
}
