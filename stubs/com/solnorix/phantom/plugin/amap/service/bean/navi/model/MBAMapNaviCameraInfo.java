/** Stand-in for the map plug-in's API: a road camera ahead: type (0 speed camera), speed limit (km/h), distance (m), point. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapNaviCameraInfo {
    private final int cameraType;
    private final int cameraSpeed;
    private final int cameraDistance;
    private final MBNaviLatLng point;

    public MBAMapNaviCameraInfo(int cameraType, int cameraSpeed, int cameraDistance, MBNaviLatLng point) {
        this.cameraType = cameraType;
        this.cameraSpeed = cameraSpeed;
        this.cameraDistance = cameraDistance;
        this.point = point;
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getCameraSpeed() {
        return cameraSpeed;
    }

    public int getCameraDistance() {
        return cameraDistance;
    }

    public MBNaviLatLng getPoint() {
        return point;
    }
}
