package com.amap.api.navi.model;

/** Stand-in for AMap navigation road camera information; only passed through listener methods. */
public class AMapNaviCameraInfo {
}
