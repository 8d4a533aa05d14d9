/** Stand-in for the map plug-in's API: guidance progress on one of several routes followed at once (multi-route guidance). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBInnerNaviInfo {
    private final long pathId;
    private final int pathRetainDistance;
    private final int pathRetainTime;

    public MBInnerNaviInfo(long pathId, int pathRetainDistance, int pathRetainTime) {
        this.pathId = pathId;
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    public long getPathId() {
        return pathId;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }
}
