/** Stand-in for the map plug-in's API: a stretch of a route step: its points, length (m), road class and traffic status. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

import java.util.List;

public class MBAMapNaviLink {
    private final List<MBNaviLatLng> coords;
    private final int length;
    private final int roadClass;
    private final int trafficStatus;

    public MBAMapNaviLink(List<MBNaviLatLng> coords, int length, int roadClass, int trafficStatus) {
        this.coords = coords;
        this.length = length;
        this.roadClass = roadClass;
        this.trafficStatus = trafficStatus;
    }

    public List<MBNaviLatLng> getCoords() {
        return coords;
    }

    public int getLength() {
        return length;
    }

    /** 0: highway, other values: lesser roads. */
    public int getRoadClass() {
        return roadClass;
    }

    /** 0: unknown, 1: smooth, 2: slow, 3: jammed, 4: badly jammed. */
    public int getTrafficStatus() {
        return trafficStatus;
    }
}
