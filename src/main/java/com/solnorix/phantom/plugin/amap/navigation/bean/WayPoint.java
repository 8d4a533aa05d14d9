/*
 * Plain data holder; the coordinates are doubles, and the name and type are strings.
 */
package com.solnorix.phantom.plugin.amap.navigation.bean;

/**
 * 算路途经点：坐标、名称和类型（"USER" 为用户添加的途经点）
 */
public class WayPoint {
    public double lat;
    public double lng;
    public String type;
    public String wayPointName;
}
