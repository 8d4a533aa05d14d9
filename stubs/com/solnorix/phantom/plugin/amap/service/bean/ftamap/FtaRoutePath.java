/** Stand-in for the map plug-in's API: a planned path ready for the map's own route drawing (id, points, traffic status per point stretch). */
package com.solnorix.phantom.plugin.amap.service.bean.ftamap;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.List;

public class FtaRoutePath {
    private final long pathId;
    private final List<MBLatLng> drawPathPoints;
    private final List<Integer> drawPathTrafficStatus;

    public FtaRoutePath(long pathId, List<MBLatLng> drawPathPoints, List<Integer> drawPathTrafficStatus) {
        this.pathId = pathId;
        this.drawPathPoints = drawPathPoints;
        this.drawPathTrafficStatus = drawPathTrafficStatus;
    }

    public long getPathId() {
        return pathId;
    }

    public List<MBLatLng> getDrawPathPoints() {
        return drawPathPoints;
    }

    /** One status per stretch between two points: 0 unknown, 1 smooth, 2 slow, 3 jammed, 4 badly jammed. */
    public List<Integer> getDrawPathTrafficStatus() {
        return drawPathTrafficStatus;
    }
}
