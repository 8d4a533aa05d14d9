package com.solnorix.phantom.plugin.amap.navigation.bean;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.List;

/**
 * 求最近点的输入：一个点和一条折线的点集
 */
public class ShortDistanceBean {
    public MBLatLng point;
    public List<MBLatLng> points;
}
