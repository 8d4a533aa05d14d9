/** Stand-in for the map plug-in's API: a service area or toll gate ahead: name, type, distance (m). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapServiceAreaInfo {
    private final String name;
    private final int type;
    private final int remainDist;

    public MBAMapServiceAreaInfo(String name, int type, int remainDist) {
        this.name = name;
        this.type = type;
        this.remainDist = remainDist;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getRemainDist() {
        return remainDist;
    }
}
