package com.amap.api.navi.model;

/** Stand-in for AMap navigation service area information; only passed through listener methods. */
public class AMapServiceAreaInfo {
}
