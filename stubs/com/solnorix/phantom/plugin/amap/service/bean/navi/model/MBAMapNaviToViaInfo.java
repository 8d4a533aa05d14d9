/** Stand-in for the map plug-in's API: the distance (m) and time (s) left to a way point. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapNaviToViaInfo {
    private final int distance;
    private final int time;

    public MBAMapNaviToViaInfo(int distance, int time) {
        this.distance = distance;
        this.time = time;
    }

    public int getDistance() {
        return distance;
    }

    public int getTime() {
        return time;
    }
}
