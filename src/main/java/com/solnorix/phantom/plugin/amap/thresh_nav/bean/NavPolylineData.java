/*
 * Element of EventDataAddPolylines.polylines. Its tag is the key that PolylineHandler's remove,
 * show, highlight and lookup calls work with. Cap, join and dash types travel as plain strings,
 * and highlight is an int rather than a boolean.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.List;

/**
 * One line to draw: type "Color" (strokeColor) or "Route" (traffic textures indexed by
 * routeStates, or one orange style by routeType); widths in dp.
 */
public class NavPolylineData {
    public String tag;
    public String type;
    public List<MBLatLng> paths;
    public int zIndex;
    public int highlight;
    public float lineWidth;
    public boolean clickHighLight;
    public String lineCapType;
    public String lineJoinType;
    public String lineDashType;
    public String strokeColor;
    public String routeType;
    public List<Integer> routeStates;
}
