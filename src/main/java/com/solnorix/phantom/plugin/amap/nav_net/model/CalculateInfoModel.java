/*
 * Plain holder with no behaviour; all four numbers are whole ints.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

/**
 * 算路结果埋点中的一条路线：距离（米）、过路费（元）、时长（秒）和标签
 */
public class CalculateInfoModel {
    public int distance;
    public int fee;
    public int duration;
    public String title;
}
