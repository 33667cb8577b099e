package com.amap.api.navi.model;

/** Stand-in for AMap navigation lane information; only passed through listener methods. */
public class AMapLaneInfo {
}
