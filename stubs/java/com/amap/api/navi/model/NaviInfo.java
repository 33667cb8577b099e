package com.amap.api.navi.model;

/** Stand-in for AMap navigation guidance information (old form); only passed through listener methods. */
public class NaviInfo {
}
