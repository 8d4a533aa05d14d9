/**
 * Stand-in for the map plug-in's API: a camera move built fluently (target, zoom, and whether it
 * is a new position), handed to {@code IMapView.moveCamera/animateCamera}.
 */
package com.solnorix.phantom.plugin.amap.service.bean;

public class MBCameraUpdate {
    public MBLatLng target;
    /** Zoom to set, or null to keep the current zoom. */
    public Float zoom;
    public boolean newPosition;

    public static MBCameraUpdate build() {
        return new MBCameraUpdate();
    }

    public MBCameraUpdate setTarget(MBLatLng target) {
        this.target = target;
        return this;
    }

    public MBCameraUpdate setZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }

    public MBCameraUpdate isNewPosition(boolean newPosition) {
        this.newPosition = newPosition;
        return this;
    }
}
