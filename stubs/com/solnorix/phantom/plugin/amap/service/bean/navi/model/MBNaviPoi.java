/** Stand-in for the map plug-in's API: a place given to route planning (its point and name). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

public class MBNaviPoi {
    private MBLatLng coordinate;
    private String name;

    public MBLatLng getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(MBLatLng coordinate) {
        this.coordinate = coordinate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
