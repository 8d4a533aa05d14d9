/** Stand-in for the map plug-in's API: the lanes at the next junction: lane count, the lanes' directions and which are advised (255: no lane). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapLaneInfo {
    public int laneCount;
    public int[] backgroundLane;
    public int[] frontLane;

    public MBAMapLaneInfo(int laneCount, int[] backgroundLane, int[] frontLane) {
        this.laneCount = laneCount;
        this.backgroundLane = backgroundLane;
        this.frontLane = frontLane;
    }
}
