/** Stand-in for the map plug-in's API: where the car is during guidance: point, heading, speed, time, and its place on the path (step, link, point index). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapNaviLocation {
    private final MBNaviLatLng coord;
    private final float bearing;
    private final float speed;
    private final long time;
    private final int curStepIndex;
    private final int curLinkIndex;
    private final int curPointIndex;

    public MBAMapNaviLocation(MBNaviLatLng coord, float bearing, float speed, long time, int curStepIndex,
                              int curLinkIndex, int curPointIndex) {
        this.coord = coord;
        this.bearing = bearing;
        this.speed = speed;
        this.time = time;
        this.curStepIndex = curStepIndex;
        this.curLinkIndex = curLinkIndex;
        this.curPointIndex = curPointIndex;
    }

    public MBNaviLatLng getCoord() {
        return coord;
    }

    /** Heading in degrees clockwise from north. */
    public float getBearing() {
        return bearing;
    }

    /** Speed in km/h. */
    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    public int getCurStepIndex() {
        return curStepIndex;
    }

    public int getCurLinkIndex() {
        return curLinkIndex;
    }

    public int getCurPointIndex() {
        return curPointIndex;
    }

    /** How the position was found: the stand-in engine's positions count as satellite fixes (1). */
    public int getLocationType() {
        return 1;
    }
}
