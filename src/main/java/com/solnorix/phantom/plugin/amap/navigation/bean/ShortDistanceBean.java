/*
 * Plain holder with no behaviour; both fields stay null until set.
 */
package com.solnorix.phantom.plugin.amap.navigation.bean;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.List;

/**
 * A point and the line (points) whose nearest point to it is sought.
 */
public class ShortDistanceBean {
    public MBLatLng point;
    public List<MBLatLng> points;
}
