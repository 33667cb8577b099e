package com.amap.api.navi.model;

/** Stand-in for AMap navigation junction view; only passed through listener methods. */
public class AMapNaviCross {
}
