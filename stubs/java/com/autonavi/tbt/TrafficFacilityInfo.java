package com.autonavi.tbt;

/** Stand-in for the AMap navigation engine's traffic facility information; only passed through listener methods. */
public class TrafficFacilityInfo {
}
