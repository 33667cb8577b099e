package com.amap.api.navi.model;

/** Stand-in for AMap navigation 3D junction view; only passed through listener methods. */
public class AMapModelCross {
}
