/** Stand-in for the map plug-in's API: a backup path offered during guidance (id, length (m), time (s)). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBNaviPath {
    private final long pathId;
    private final int allLength;
    private final int allTime;

    public MBNaviPath(long pathId, int allLength, int allTime) {
        this.pathId = pathId;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public long getPathId() {
        return pathId;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }
}
