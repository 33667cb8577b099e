package com.amap.api.navi.model;

/** Stand-in for AMap navigation cruise-mode statistics; only passed through listener methods. */
public class AimLessModeStat {
}
