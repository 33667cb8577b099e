package com.amap.api.navi.model;

/** Stand-in for AMap navigation cruise-mode congestion information; only passed through listener methods. */
public class AimLessModeCongestionInfo {
}
